// Stand-in for Moaibot's tiled sprite of its customised AndEngine
// (org.anddev.andengine.entity.sprite.MoaibotTiledSprite): a tiled sprite placed at (0, 0) by
// default, with helpers that work on the middle of its tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MoaibotTiledSprite extends TiledSprite {

	public MoaibotTiledSprite(final TiledTextureRegion pTiledTextureRegion) {
		this(0, 0, pTiledTextureRegion);
	}

	public MoaibotTiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public float getHalfWidth() {
		return this.getWidth() / 2;
	}

	public float getHalfHeight() {
		return this.getHeight() / 2;
	}

	public void setCenterPosition(final float pCenterX, final float pCenterY) {
		this.setPosition(pCenterX - this.getHalfWidth(), pCenterY - this.getHalfHeight());
	}
}
