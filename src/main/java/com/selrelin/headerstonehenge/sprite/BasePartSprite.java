/*
 * Places a tiled sprite at (pX, pY) on its own clone of the icon region, so its tile index changes
 * without affecting other users of that region.
 */
package com.selrelin.headerstonehenge.sprite;

import com.selrelin.headerstonehenge.game.setting.BaseItem;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BasePartSprite extends TiledSprite {

	private BaseItem baseItem;
	private boolean isClick;

	public BasePartSprite(float pX, float pY, TiledTextureRegion itemIconTexture) {
		super(pX, pY, itemIconTexture.clone());
	}

}
