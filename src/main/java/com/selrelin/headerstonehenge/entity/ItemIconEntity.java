/*
 * Shows an item icon with a selection mark pinned to its top-right corner, visible only while the
 * item is clicked. Click state, item data, size and touch registration all pass straight through
 * to the inner icon sprite. As a result, the mark adds nothing to the reported size and is never
 * registered for touches here.
 */
package com.selrelin.headerstonehenge.entity;

import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.setting.BaseItem;
import com.selrelin.headerstonehenge.sprite.ItemIconSprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ItemIconEntity extends Entity {

	private final MoaibotSprite selectIcon;
	private final ItemIconSprite itemIconSprite;

	public ItemIconEntity(BaseItem baseItem) {
		super();

		// Item Icon
		final TiledTextureRegion itemTexture = TexturePool.TEXTURE_ITEMS_ICON
				.clone();
		final float w = itemTexture.getTileWidth();
		final float h = itemTexture.getTileHeight();

		this.itemIconSprite = new ItemIconSprite(0, 0, itemTexture, baseItem);
		this.attachChild(itemIconSprite);

		// Select Icon
		selectIcon = new MoaibotSprite(TexturePool.itemOkIcon.clone());
		this.attachChild(selectIcon);
		// Right-aligns the mark with the icon: a 64-wide icon and a 20-wide mark give x = 44.
		float x = this.itemIconSprite.getWidth() - this.selectIcon.getWidth();
		float y = 0;
		this.selectIcon.setPosition(x, y);
		selectIcon.setVisible(false);
	}

	/**
	 * Updates the sprite's click state and the mark's visibility together so the two never
	 * disagree.
	 */
	public void setClick(boolean isClick) {
		this.itemIconSprite.setClick(isClick);
		if (isClick) {
			selectIcon.setVisible(true);
		} else {
			selectIcon.setVisible(false);
		}
	}

	public ItemIconSprite getItemIconSprite() {
		return this.itemIconSprite;
	}

	public boolean isClick() {
		return this.itemIconSprite.isClick();
	}

	public BaseItem getItemInfo() {
		return this.itemIconSprite.getItemInfo();
	}

	public float getWidth() {
		return this.itemIconSprite.getWidth();
	}

	public float getHeight() {
		return this.itemIconSprite.getHeight();
	}

	public void unregisterTouchArea(Scene scene) {
		scene.unregisterTouchArea(this.itemIconSprite);
	}

	public void registerTouchArea(Scene scene) {
		scene.registerTouchArea(this.itemIconSprite);
	}

}
