// Stand-in for Moaibot's texture pack loader of its customised AndEngine
// (org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePackLoader):
// reads a texture pack XML asset (path from the assets root) of the form
//   <texture file="game.png">
//     <textureregion id="0" x="0" y="0" width="120" height="50"/> ...
//   </texture>
// The image named by file (also from the assets root) becomes the pack's texture, sized like the
// image; each textureregion is a region of it by id. A pack or image that cannot be read throws
// TexturePackParseException.
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MoaibotTexturePackLoader {

	public MoaibotTexturePackLoader(final Context pContext) {
	}

	public MoaibotTexturePack loadFromAsset(final Context pContext, final String pAssetPath) throws TexturePackParseException {
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				final XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				BitmapTextureAtlas texture = null;
				final MoaibotTextureRegionLibrary library = new MoaibotTextureRegionLibrary();
				for(int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if(event != XmlPullParser.START_TAG) {
						continue;
					}
					if("texture".equals(parser.getName())) {
						final BitmapFactory.Options bounds = AssetBitmapTextureAtlasSource.decodeBounds(pContext, parser.getAttributeValue(null, "file"));
						texture = new BitmapTextureAtlas(bounds.outWidth, bounds.outHeight, TextureOptions.DEFAULT);
					} else if("textureregion".equals(parser.getName())) {
						library.put(MoaibotTexturePackLoader.intAttribute(parser, "id"), new MoaibotTextureRegion(texture,
								MoaibotTexturePackLoader.intAttribute(parser, "x"), MoaibotTexturePackLoader.intAttribute(parser, "y"),
								MoaibotTexturePackLoader.intAttribute(parser, "width"), MoaibotTexturePackLoader.intAttribute(parser, "height")));
					}
				}
				return new MoaibotTexturePack(texture, library);
			} finally {
				in.close();
			}
		} catch (final IOException | XmlPullParserException | NumberFormatException e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
