/*
 * Holds the head sprite's start position and an equipped item. The sprite is drawn at z index 5
 * with tile 0, and getCoverage reports the item's coverage.
 */
package com.selrelin.headerstonehenge.sprite;

import com.selrelin.headerstonehenge.game.setting.BaseItem;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class HeaderManHead extends TiledSprite {

	public final float startX;
	public final float startY;
	
	private BaseItem itemInfo;

	public HeaderManHead(float x, float y, TiledTextureRegion pTiledTextureRegion) {
		super(x, y, pTiledTextureRegion.clone());
		startX = x;
		startY = y;
		setZIndex(5);
		setCurrentTileIndex(0);
	}

	public float getStartX() {
		return startX;
	}

	public float getStartY() {
		return startY;
	}
	
	/**
	 * 設定裝備物品
	 * @param itemInfo
	 */
	public void setItemInfo(BaseItem itemInfo){
		this.itemInfo = itemInfo;
	}
	
	/**
	 * 裝備資訊
	 * @return
	 */
	public BaseItem getBaseItem(){
		return itemInfo;
	}
	
	/**
	 * 取得裝備頭的防禦力
	 * @return
	 */
	public float getCoverage(){
		// setItemInfo must run first; while itemInfo is null, this throws NullPointerException.
		return itemInfo.getCoverage();
	}
}
