/*
 * Shows a modal purchase prompt over another scene. init builds, once, a dimmed full-screen
 * overlay, a nine-patch panel centred on the camera and a text field. Each setParent call then
 * fills in the message, rebuilds the cancel and buy buttons under the panel, and attaches the
 * dialog as the parent's child scene. setParent reads msgText, dialogBg and context, so init must
 * run first. Buttons act on touch-up through the area listener, and any other scene touch releases
 * both buttons' pressed look.
 */
package com.selrelin.headerstonehenge.game.scene;

import android.app.Activity;
import android.content.Context;

import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.entity.SelrelinNinePatchEntity;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.sprite.BaseButton;
import com.selrelin.headerstonehenge.tools.DeviceUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.MoaibotScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

// 對話框
public class DialogScene extends MoaibotScene {
	private Scene scene;
	
	private ChangeableText msgText;
	private SelrelinNinePatchEntity dialogBg;
	private BaseButton buttonCancel, buttonBuy;
	private String productCode;
	
	private Activity activity;
	private Context context;
	
	public DialogScene() {
		// The background is disabled so the parent scene stays visible behind the translucent
		// dimming rectangle.
		this.setBackgroundEnabled(false);
	}
	
	public void init(Activity activity, MoaibotCamera camera) {
		// Clearing children first keeps a repeated init from stacking a second overlay and panel.
		this.detachChildren();
		
		this.activity = activity;
		this.context = activity.getApplicationContext();
		
		Rectangle bg = new Rectangle(0, 0, 0, 0);
		bg.setWidth(camera.getWidth());
		bg.setHeight(camera.getHeight());
		bg.setColor(0.2f, 0.2f, 0.2f, 0.6f);
		this.attachChild(bg);
		
		dialogBg = new SelrelinNinePatchEntity(TexturePool.DIALOG_BG.clone(),
				5, 3);
		float x = camera.getCenterX();
		float y = camera.getCenterY();
		dialogBg.setCenterPosition(x, y);
		this.attachChild(dialogBg);
		
		String textString = context.getString(R.string.text_lite_prompt);
		// 200 is the character capacity ChangeableText reserves, which bounds the messages later
		// passed to setText.
		msgText = new ChangeableText(0, 0, TexturePool.FONT, textString, 200);
		this.attachChild(msgText);
		
		this.setOnAreaTouchListener(new TouchListener());
		this.setOnSceneTouchListener(new SceneTouchListener());
	}
	
	// 設定父對象與提示訊息
	public void setParent(Scene scene, String msg, String buttonMsg, String productCode) {
		// Each call replaces the previous pair of buttons with a new one.
		this.scene = scene;
		this.productCode = productCode;
		// 設定訊息
		msgText.setText(msg);
		msgText.setScale(.6f);
		
		// 讓文字置中
		float x = dialogBg.getX() + (dialogBg.getWidth() - msgText.getWidthScaled()) / 2.0f
				- (msgText.getWidth() - msgText.getWidthScaled()) / 2.0f;
		float y = dialogBg.getY() + (dialogBg.getHeight() - msgText.getHeightScaled()) / 2.0f
				- (msgText.getHeight() - msgText.getHeightScaled()) / 2.0f;
		// Scaling happens about the text's centre, so getX is the unscaled left edge, and the
		// second term cancels that shift. Example: panel x 100 and width 300, with text width 200
		// scaled to 120, gives x = 100 + 90 - 40 = 150. The visible span is then 190 to 310,
		// centred on 250, the panel's centre.
		msgText.setPosition(x, y);
		
		// The old buttons are detached and unregistered before new ones are built, so they stop
		// drawing and receiving touches.
		this.detachChild(buttonCancel);
		this.unregisterTouchArea(buttonCancel);
		this.detachChild(buttonBuy);
		this.unregisterTouchArea(buttonBuy);
		// Cancel按鈕
		buttonCancel = new BaseButton(TexturePool.button.clone(), TexturePool.FONT, buttonMsg, 0.8f);
		// Cancel is centred a quarter of the panel width left of centre and buy a quarter right,
		// so each sits in the middle of its half.
		x = dialogBg.getCenterX() - dialogBg.getWidth() / 4.0f;
		y = dialogBg.getY() + dialogBg.getHeight()
				+ DeviceUtils.dip2Px(context, 10) + buttonCancel.getHalfHeight();
		buttonCancel.setCenterPosition(x, y);
		buttonCancel.setTextColor(0, 0, 0);
		this.attachChild(buttonCancel);
		this.registerTouchArea(buttonCancel);
		
		// BUY按鈕
		buttonMsg = context.getString(R.string.btn_text_buy);
		buttonBuy = new BaseButton(TexturePool.button.clone(), TexturePool.FONT, buttonMsg, 0.8f);
		x = dialogBg.getCenterX() + dialogBg.getWidth() / 4.0f;
		buttonBuy.setCenterPosition(x, y);
		buttonBuy.setTextColor(0, 0, 0);
		this.attachChild(buttonBuy);
		this.registerTouchArea(buttonBuy);
		
		// The parent is still drawn, but its updates and touches are held while the dialog is
		// shown.
		scene.setChildScene(this, false, true, true);
	}
	
	// 觸碰物件事件
	private class TouchListener implements Scene.IOnAreaTouchListener {
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final ITouchArea pTouchArea, final float pTouchAreaLocalX,
				final float pTouchAreaLocalY) {
			boolean result = false;
			if (null != buttonCancel && pTouchArea == buttonCancel) {
				// Every touch phase on a button returns true so the event is consumed, but only
				// the release acts.
				if (pSceneTouchEvent.isActionUp())
					scene.clearChildScene();
				result = true;
			} else if (null != buttonBuy && pTouchArea == buttonBuy) {
				if (pSceneTouchEvent.isActionUp()) {
					// 有產品代碼顯示該產品，否則顯示商店
					if (productCode.length() != 0)
						MoaiCitySDK.showProduct(activity, productCode);
					else
						MoaiCitySDK.showStore(activity, new String[]{"cap"});
				}
				// Buy leaves the dialog open; only cancel clears the parent's child scene.
				result = true;
			}
			
			return result;
		}
	}
	
	// 觸碰場景事件
	private class SceneTouchListener implements IOnSceneTouchListener {
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
			// Runs for touches the area listener did not consume and resets both buttons' pressed
			// look. Returning false leaves the event unhandled.
			if (null != buttonCancel)
				buttonCancel.unClick();
			if (null != buttonBuy)
				buttonBuy.unClick();
			return false;
		}
	}
	
}
