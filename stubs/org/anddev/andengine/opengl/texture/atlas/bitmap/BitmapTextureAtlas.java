// Stand-in for AndEngine's bitmap texture atlas
// (org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas): a texture of a given size
// that bitmaps are placed on. Nothing is uploaded, so the texture options change nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight);
	}
}
