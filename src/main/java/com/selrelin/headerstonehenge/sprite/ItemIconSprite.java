/*
 * Draws one item's icon as a tile of a tiled texture, picking the tile from the item's icon index
 * at construction. It also keeps the item and a selection flag that starts false and changes only
 * through setClick.
 */
package com.selrelin.headerstonehenge.sprite;

import com.selrelin.headerstonehenge.game.setting.BaseItem;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ItemIconSprite extends TiledSprite {
	private final BaseItem baseItem;
	private boolean isClick;

	public ItemIconSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, BaseItem baseItem) {
		super(pX, pY, pTiledTextureRegion);
		this.baseItem = baseItem;
		setCurrentTileIndex(baseItem.getItemIconIndex());
	}

	public BaseItem getItemInfo() {
		return baseItem;
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}

	public boolean isClick() {
		return isClick;
	}

}
