// Stand-in for Moaibot's texture region of its customised AndEngine
// (org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion): a plain region that a
// texture pack hands out by id.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class MoaibotTextureRegion extends TextureRegion {

	public MoaibotTextureRegion(final ITexture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
	}

	@Override
	public MoaibotTextureRegion clone() {
		return new MoaibotTextureRegion(this.mTexture, this.mX, this.mY, this.mWidth, this.mHeight);
	}
}
