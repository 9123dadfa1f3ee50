/*
 * Builds the equipment list panel: a background layer from a shared tiled map, a shop button, an
 * ok button, and an icon with an underline for each owned product that the game settings
 * recognise. updateItem rebuilds the two parallel lists, and addItemToLayer lays them out in rows
 * and attaches them. updateItemLayer re-attaches everything after a rebuild. onAreaTouch toggles
 * the touched icon, clears other selected icons of the same body part, remembers the product code
 * and returns a state number from getTouchState.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.MoaiCitySdkHelper;
import com.selrelin.headerstonehenge.activity.StageActivity;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.entity.ItemIconEntity;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.scene.StadiumScene;
import com.selrelin.headerstonehenge.game.setting.BaseItem;
import com.selrelin.headerstonehenge.tools.DeviceUtils;
import com.selrelin.moaicitysdk.ExtProductVO;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MyItemListSprite extends Entity {

	/**
	 * Parallel to itemLineSprites: index i in both lists belongs to the same product, and
	 * addItemToLayer relies on that.
	 */
	private final ArrayList<ItemIconEntity> itemSprites = new ArrayList<ItemIconEntity>();

	private final ArrayList<Sprite> itemLineSprites = new ArrayList<Sprite>();

	private final TMXLayer myItemBg;

	private final Sprite okBtn;

	private final Sprite shopBtn;

	private final float itemMargin = 25;

	private final float BG_MARGIN_WIDTH;

	private final float itemStartX;

	private final float itemStartY;

	private final TextureRegion eqLineTexture;

	private final TiledTextureRegion itemIconTexture;

	private String currentProductCode;

	/**
	 * <h1>MyItemListSprite</h1>
	 * <p>
	 * 我的裝備清單
	 * </p>
	 * 
	 * @param ctx
	 * @param btnOk
	 * @param shop
	 * @param myItem
	 * @param eqLineTexture
	 */
	public MyItemListSprite(Context ctx, TextureRegion btnOk,
			TextureRegion shop, TiledTextureRegion myItem,
			TextureRegion eqLineTexture) {
		// The panel background is the first layer of the shared equipment map held in TexturePool.
		this.myItemBg = TexturePool.mTMXTiledEqMap.getTMXLayers()
				.get(0);
		attachChild(myItemBg);
		this.okBtn = new Sprite(0, 0, btnOk);
		this.shopBtn = new Sprite(0, 0, shop);
		this.eqLineTexture = eqLineTexture;
		itemIconTexture = myItem;
		/** 載入我的裝備 */
		updateItem();
		float myItemBgX = 0;
		float myItemBgY = 0;
		myItemBg.setPosition(myItemBgX, myItemBgY);
		float shopBtnX = myItemBgX;
		float shopBtnY = myItemBgY;
		// Buttons sit at fixed fractions of the background size. With a 400 by 300 background, the
		// shop button lands at (262, 252) and the ok button at (332, 252).
		shopBtnX += myItemBg.getWidth() * 0.655f;
		shopBtnY += myItemBg.getHeight() * 0.84f;
		shopBtn.setPosition(shopBtnX, shopBtnY);
		attachChild(shopBtn);

		float okBtnX = myItemBg.getWidth() * 0.83f;
		float okBtnY = shopBtnY;
		okBtn.setPosition(okBtnX, okBtnY);
		attachChild(okBtn);

		BG_MARGIN_WIDTH = DeviceUtils.dip2Px(ctx, 28);

		itemStartX = myItemBg.getWidth() * 0.145f;
		itemStartY = myItemBg.getHeight() * 0.12f;
		// This call must stay after itemStartX and itemStartY are assigned, because the layout
		// starts from them.
		addItemToLayer();
	}

	public ArrayList<ItemIconEntity> getItemIconEntity() {
		return itemSprites;
	}

	/**
	 * Throws IndexOutOfBoundsException when no owned product matched a game item.
	 */
	public int getFirstItemImgIndex() {
		return itemSprites.get(0).getItemInfo().getItemImgIndex();
	}

	public BaseItem getFirstItemInfo() {
		return itemSprites.get(0).getItemInfo();
	}

	/**
	 * Only rebuilds the lists; the old icons stay attached until updateItemLayer detaches them.
	 * Products with no matching item are skipped, so the list can be shorter than the product
	 * list. Call cancelTouchable first, since it only unregisters icons still in the list.
	 */
	public void updateItem() {
		itemSprites.clear();
		itemLineSprites.clear();
		for (ExtProductVO item : MoaiCitySdkHelper.getInstance()
				.getAllProducts()) {
			BaseItem itemInfo = GameSetting.findItems(item.getProductCode());
			if (itemInfo != null) {
				ItemIconEntity itemSprite = new ItemIconEntity(itemInfo);
				itemSprites.add(itemSprite);
				Sprite itemEqLine = new Sprite(0, 0, eqLineTexture);
				itemLineSprites.add(itemEqLine);
			}
		}
	}

	public void updateItemLayer() {
		// Detaches every child, then attaches the background, the buttons and the rebuilt icons
		// and underlines again.
		detachChildren();
		attachChild(myItemBg);
		attachChild(shopBtn);
		attachChild(okBtn);
		addItemToLayer();
	}

	/**
	 * 重新設定我的裝備的選取狀態
	 */
	public void unselectAllItems() {
		ArrayList<ItemIconEntity> itemIconSprites = getItemIconEntity();
		for (ItemIconEntity itemIcon : itemIconSprites) {
			itemIcon.setClick(false);
		}
	}

	public void addItemToLayer() {
		// 買到我的裝備後，要在清單新增裝備
		float curItemX = itemStartX;
		float curItemY = itemStartY;
		LogUtils.d("log", "itemSprites:%1$s", itemSprites == null);

		LogUtils.d("log", "itemSprite2:%1$s", itemSprites.isEmpty());
		for (int i = 0; i < itemSprites.size(); i++) {
			ItemIconEntity itemSprite = itemSprites.get(i);
			itemSprite.setPosition(curItemX, curItemY);

			Sprite itemLineSprite = itemLineSprites.get(i);
			// The underline goes 10 px left of the icon and starts right at its bottom edge.
			itemLineSprite.setPosition(curItemX - 10, itemSprite.getHeight()
					+ curItemY);
			attachChild(itemLineSprite);

			// Wraps when the icon after this one would cross the background's right edge. With
			// itemStartX 58, icon width 60 and margin 25, icons go to x 58, 143, 228 and 313. Then
			// 313+60+25+60=458 exceeds 400, so the next row starts at x 58, one icon height plus
			// 25 lower.
			float nextItemRightX = curItemX;
			nextItemRightX += itemSprite.getWidth();
			nextItemRightX += itemMargin;
			nextItemRightX += itemSprite.getWidth();
			float bgRightEdgeX = myItemBg.getX() + myItemBg.getWidth();
			LogUtils.d("log", "nextItemRightX:%1$s,bgRightEdgeX:%2$s", nextItemRightX,
					bgRightEdgeX);
			if (nextItemRightX > bgRightEdgeX) {
				curItemX = itemStartX;
				curItemY = curItemY + itemSprite.getHeight() + itemMargin;
			} else {
				curItemX += itemSprite.getWidth() + itemMargin;
			}
			LogUtils.d("log", "item spriteXY:%1$s,%2$s", itemSprite.getX(),
					itemSprite.getY());
			attachChild(itemSprite);
		}
	}

	public int onAreaTouch(Scene.ITouchArea pTouchArea, Context ctx,
			StadiumScene.PreviewEqListener previewEqListener, StageActivity activity) {
		LogUtils.d("log", "touch item list");
		BaseItem currentItemInfo = null;
		// 13 is returned when the touched area is none of the icons; nothing is toggled and
		// currentProductCode becomes empty.
		int state = 13;
		ArrayList<ItemIconEntity> itemIconSprites = getItemIconEntity();
		for (ItemIconEntity itemIcon : itemIconSprites) {
			ItemIconSprite itemIconSprite = itemIcon.getItemIconSprite();
			if (pTouchArea == itemIconSprite) {
				/** 若點到items選取框的item、圖片與所需部位設為點到的item且單擊此item */
				// Toggled before getTouchState, which reads the new selection state.
				itemIcon.setClick(!itemIcon.isClick());
				/** 依點選結果取得狀態 */
				state = getTouchState(itemIcon, ctx);
				// 必須得到正確的info才能使用此判斷。
				if (itemIcon.isClick()) {
					currentItemInfo = itemIcon.getItemInfo();
				}

				if (!itemIcon.isClick()) {
					// 如果要取消裝備
					if (itemIcon.getItemInfo().getParts() == HeaderConsts.PARTS_HEADER) {
						// 鴨舌帽 部位 0
						TexturePool.HEADERMAN.head.setCurrentTileIndex(0);
					} else if (itemIcon.getItemInfo().getParts() == HeaderConsts.PARTS_BALL) {
						// 雷波球 部位4
						// 恢復原本雷波球及位置
						previewEqListener.resetBall();
					}
				}
				// 試用裝備事件
				if (itemIcon.isClick()) {
					// currentItemInfo is non-null here, because it was set just above whenever
					// this icon is selected.
					String equipName = String.format("%1$s",
							currentItemInfo.getItemCode());
					activity.trackEvent("關卡", "裝備畫面", equipName, 1);
				}

			}
		}

		// 一次點選不同部位的items。不可同時選取同部位的items。
		if (currentItemInfo != null) {
			int currentItemPart = currentItemInfo.getParts();
			Iterator<ItemIconEntity> iterator = itemIconSprites.iterator();
			while (iterator.hasNext()) {
				ItemIconEntity itemIcon = iterator.next();
				BaseItem itemInfo = itemIcon.getItemInfo();
				int itemPart = itemInfo.getParts();
				if (currentItemPart == itemPart) {// 部位相等
					// Compared by reference, so the item just selected keeps its selection while
					// every other icon of the same part is cleared.
					if (itemInfo != currentItemInfo) {
						itemIcon.setClick(false);
					}
				}
			}
		}
		// The code is emptied whenever the touch did not end in a selection, a deselection
		// included; the listener hears only about selections.
		if (currentItemInfo != null) {
			currentProductCode = currentItemInfo.getItemCode();
			previewEqListener.onChange(currentItemInfo);
		} else {
			currentProductCode = "";
		}
		return state;
	}

	/**
	 * Takes the state from unlock status, channel and ownership of the item code. When locked, the
	 * Gapit and Ubinuri channels always give 14. Other locked channels give 12 if the item is
	 * selected and owned, 10 if selected and not owned, and 15 if deselected. When unlocked, an
	 * owned item gives 12 whatever the selection; otherwise it gives 11 if selected and 15 if not.
	 */
	private int getTouchState(ItemIconEntity itemIcon, Context ctx) {
		int state;
		BaseItem itemInfo = itemIcon.getItemInfo();
		int itemIdx = itemInfo.getParts();
		String itemCode = itemInfo.getItemCode();
		if (!BillingUtils.isUnlock(ctx)) {
			SysUtils.CHANNEL currentChannel = SysUtils.getChannel(ctx);
			if (currentChannel == SysUtils.CHANNEL.Gapit
					|| currentChannel == SysUtils.CHANNEL.Ubinuri) {
				state = 14;
			} else {
				if (itemIcon.isClick()) {
					if (!MoaiCitySDK.getUserItems(itemCode).isEmpty()) {
						state = 12;
					} else {
						state = 10;
					}
				} else {
					state = 15;
				}
			}
		} else {
			if (MoaiCitySDK.getUserItems(itemCode).isEmpty()) {
				if (itemIcon.isClick()) {
					state = 11;
				} else {
					state = 15;
				}
			} else {
				state = 12;
			}
		}
		LogUtils.d("log",
				"touchItem partIdx:%1$s,id:%2$s," + "state:%3$s", itemIdx,
				itemInfo.getItemCode(), state);

		return state;
	}

	/**
	 * Unregisters only the icons now in the list, so it must run before updateItem replaces them.
	 */
	public void cancelTouchable(Scene scene) {
		scene.unregisterTouchArea(okBtn);
		scene.unregisterTouchArea(shopBtn);
		for (ItemIconEntity itemIcon : itemSprites) {
			itemIcon.unregisterTouchArea(scene);
		}
	}

	public void registerTouchable(Scene scene) {
		scene.registerTouchArea(okBtn);
		scene.registerTouchArea(shopBtn);
		for (ItemIconEntity itemIcon : itemSprites) {
			itemIcon.registerTouchArea(scene);
		}
	}

	public Sprite getPlayBtn() {
		return okBtn;
	}

	public Sprite getShopBtn() {
		return shopBtn;
	}

	/**
	 * Hides each child rather than this entity; isVisible below reads the background's flag, so it
	 * follows these two methods.
	 */
	public void hideMyItemList() {
		myItemBg.setVisible(false);
		okBtn.setVisible(false);
		shopBtn.setVisible(false);
		for (ItemIconEntity itemIcon : itemSprites) {
			itemIcon.setVisible(false);
		}
		for (Sprite sp : itemLineSprites) {
			sp.setVisible(false);
		}
	}

	public void showMyItemList() {
		myItemBg.setVisible(true);
		okBtn.setVisible(true);
		shopBtn.setVisible(true);
		for (ItemIconEntity itemIcon : itemSprites) {
			itemIcon.setVisible(true);
		}
		for (Sprite sp : itemLineSprites) {
			sp.setVisible(true);
		}
	}

	@Override
	public boolean isVisible() {
		return myItemBg.isVisible();
	}

	public float getBgWidth() {
		return myItemBg.getWidth();
	}

	public float getBgHeight() {
		return myItemBg.getHeight();
	}

	/**
	 * Detaches every child but keeps both lists.
	 */
	public void recycle() {
		detachChildren();
	}

	public String getCurrentProductCode() {
		return currentProductCode;
	}

}
