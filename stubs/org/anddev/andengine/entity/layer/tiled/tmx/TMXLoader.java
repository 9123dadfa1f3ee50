// Stand-in for AndEngine's TMX loader (org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader):
// reads a Tiled map asset (path from the assets root) of the form
//   <map orientation="orthogonal" width="10" height="7" tilewidth="40" tileheight="40">
//     <tileset firstgid="1" name="eq_bg" tilewidth="40" tileheight="40">
//       <image source="tmx/eq_bg_m.png"/>
//     </tileset>
//     <layer name="eq_bg" width="10" height="7"> <data encoding="csv">...</data> </layer>
//   </map>
// Each tile set's image (also from the assets root) becomes a texture loaded into the given
// TextureManager; each layer gets the map's tile size. Tile sets are not kept, as nothing looks
// them up, and the tile data is not read, as nothing is drawn. A missing map or image throws
// IOException.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TMXLoader {

	private final TextureManager mTextureManager;

	public TMXLoader(final Context pContext, final TextureManager pTextureManager) {
		this.mTextureManager = pTextureManager;
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws IOException, XmlPullParserException {
		final InputStream in = pContext.getAssets().open(pAssetPath);
		try {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			final TMXTiledMap map = new TMXTiledMap();
			int tileWidth = 0;
			int tileHeight = 0;
			for(int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if(event != XmlPullParser.START_TAG) {
					continue;
				}
				final String tag = parser.getName();
				if("map".equals(tag)) {
					tileWidth = TMXLoader.intAttribute(parser, "tilewidth");
					tileHeight = TMXLoader.intAttribute(parser, "tileheight");
				} else if("image".equals(tag)) {
					final BitmapFactory.Options bounds = AssetBitmapTextureAtlasSource.decodeBounds(pContext, parser.getAttributeValue(null, "source"));
					this.mTextureManager.loadTexture(new BitmapTextureAtlas(bounds.outWidth, bounds.outHeight, TextureOptions.DEFAULT));
				} else if("layer".equals(tag)) {
					map.addTMXLayer(new TMXLayer(parser.getAttributeValue(null, "name"),
							TMXLoader.intAttribute(parser, "width"), TMXLoader.intAttribute(parser, "height"), tileWidth, tileHeight));
				}
			}
			return map;
		} finally {
			in.close();
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
