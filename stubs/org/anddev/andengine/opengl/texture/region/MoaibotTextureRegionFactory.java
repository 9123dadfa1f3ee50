// Stand-in for Moaibot's texture region factory of its customised AndEngine
// (org.anddev.andengine.opengl.texture.region.MoaibotTextureRegionFactory): adds an image asset
// (path from the assets root) to a buildable atlas and hands back its region at once, sized like
// the image; the region's place on the atlas is the one the atlas's build gives the source.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class MoaibotTextureRegionFactory {

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath) {
		final AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, pAssetPath);
		pTextureAtlas.addTextureAtlasSource(source);
		return new SourceTextureRegion(pTextureAtlas, source);
	}

	/** A region that reads its position from its source, as the atlas's build places it later. */
	private static class SourceTextureRegion extends TextureRegion {

		private final AssetBitmapTextureAtlasSource mSource;

		SourceTextureRegion(final BuildableBitmapTextureAtlas pTextureAtlas, final AssetBitmapTextureAtlasSource pSource) {
			super(pTextureAtlas, 0, 0, pSource.getWidth(), pSource.getHeight());
			this.mSource = pSource;
		}

		@Override
		public int getX() {
			return this.mSource.getTexturePositionX();
		}

		@Override
		public int getY() {
			return this.mSource.getTexturePositionY();
		}

		@Override
		public TextureRegion clone() {
			return new SourceTextureRegion((BuildableBitmapTextureAtlas) this.mTexture, this.mSource);
		}
	}
}
