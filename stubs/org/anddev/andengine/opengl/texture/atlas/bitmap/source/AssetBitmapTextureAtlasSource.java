// Stand-in for AndEngine's asset bitmap source
// (org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource): an
// image asset whose size is read from the file, and the place a texture builder gives it on its
// atlas. An asset that cannot be read is logged and has no size.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource {

	private final int mWidth;
	private final int mHeight;
	private int mTexturePositionX;
	private int mTexturePositionY;

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		BitmapFactory.Options bounds = null;
		try {
			bounds = AssetBitmapTextureAtlasSource.decodeBounds(pContext, pAssetPath);
		} catch (final IOException e) {
			Log.e("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
		this.mWidth = (bounds == null) ? 0 : bounds.outWidth;
		this.mHeight = (bounds == null) ? 0 : bounds.outHeight;
	}

	/** Reads the size of an image asset without decoding its pixels. */
	public static BitmapFactory.Options decodeBounds(final Context pContext, final String pAssetPath) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = pContext.getAssets().open(pAssetPath);
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		return options;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public int getTexturePositionX() {
		return this.mTexturePositionX;
	}

	public int getTexturePositionY() {
		return this.mTexturePositionY;
	}

	public void setTexturePosition(final int pTexturePositionX, final int pTexturePositionY) {
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
	}
}
