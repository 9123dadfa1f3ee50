/*
 * Shows the user's point total as dark brown text on a board sprite cloned from the shared texture
 * pool. show reads the current points from MoaiCitySDK and replaces the text.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.tools.DeviceUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class MoneyBoard extends MoaibotSprite {
	private final ChangeableText moneyText;

	/**
	 * <h1>MoneyBoard</h1>
	 * <p>
	 * 顯示使用者點數的看板
	 * </p>
	 * 
	 * @param mContext
	 */
	public MoneyBoard(Context mContext) {
		super(TexturePool.moneyBoard.clone());
		// The seven-digit placeholder stays on screen until show is first called.
		moneyText = new ChangeableText(0, 0, TexturePool.FONT, "0000000");
		// ChangeableText文字顏色#452d11
		moneyText.setColor(0.270588235f, 0.17647058f, 0.066666667f);
		attachChild(moneyText);

		// The offsets are in dip, so the text keeps the same spot on the board at any screen
		// density.
		float textX = DeviceUtils.dip2Px(mContext, 46.6f);
		float textY = DeviceUtils.dip2Px(mContext, 21);
		moneyText.setPosition(textX, textY);
	}

	public void show() {
		long point = MoaiCitySDK.getUserPoint().getPoint();
		moneyText.setText(String.valueOf(point));
	}

}
