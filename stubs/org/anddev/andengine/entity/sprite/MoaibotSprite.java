// Stand-in for Moaibot's sprite of its customised AndEngine
// (org.anddev.andengine.entity.sprite.MoaibotSprite): a sprite placed at (0, 0) by default, with
// helpers that work on its middle.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MoaibotSprite extends Sprite {

	public MoaibotSprite(final TextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion);
	}

	public MoaibotSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	public float getHalfWidth() {
		return this.getWidth() / 2;
	}

	public float getHalfHeight() {
		return this.getHeight() / 2;
	}

	public float getCenterX() {
		return this.mX + this.getHalfWidth();
	}

	public void setCenterPosition(final float pCenterX, final float pCenterY) {
		this.setPosition(pCenterX - this.getHalfWidth(), pCenterY - this.getHalfHeight());
	}
}
