/*
 * Map-selection screen that shows the user's point balance and achievement completion percentage,
 * opens the first map directly, and locks the second map unless billing reports an unlock or the
 * user owns an "unlock_map2" SDK item. processOnlock is the one place that turns that ownership
 * check into the locked or unlocked look (banner ad visibility, map2 thumbnail, map2 button text).
 * It runs on create, on each map2 tap, when the unlock dialog is dismissed and in onUnlock, so the
 * screen is refreshed after each step that can change ownership. Tapping a locked map2 bumps an
 * achievement counter and opens a dialog offering purchase with game points or through billing.
 */
package com.selrelin.headerstonehenge.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.selrelin.common.activity.SelrelinAnalyticsActivity;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.MoaiCitySdkHelper;
import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.tools.IntentTool;
import com.selrelin.moaicitysdk.ExtProductVO;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.vo.UserItemVO;

import java.util.List;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class ChooseMenuActivity extends SelrelinAnalyticsActivity implements View.OnClickListener {

	private TextView moneyText;
	private TextView awardText;

	private int mapId;
	private AdView mAdView;
	/**
	 * Kept as a field so onResume can re-apply the same darkening filter to the window background
	 * that onCreate set up.
	 */
	private ColorFilter colorFilter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MoaiCitySDK.init(getApplicationContext());
		setContentView(R.layout.menu_choose);

		//change bg color
		getWindow().getDecorView().setBackgroundResource(R.drawable.bg_index);
		Drawable bg = getWindow().getDecorView().getBackground();
		// LightingColorFilter multiplies each RGB channel by 0x70/0xFF (about 0.44) and adds 0, so
		// a channel value of 200 is drawn as roughly 88 and the background appears dimmed.
		colorFilter = new LightingColorFilter(0xFF707070, 0);
		bg.setColorFilter(colorFilter);
		
		moneyText = (TextView) findViewById(R.id.tv_money_text);
		awardText = (TextView) findViewById(R.id.tv_award_percent);
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.ib_back);
		backBtn.setOnClickListener(this);
		
		Button map1Button = (Button) findViewById(R.id.b_challenge_map1);
		map1Button.setOnClickListener(this);
		
		Button map2Button = (Button) findViewById(R.id.b_challenge_map2);
		map2Button.setOnClickListener(this);
		
		ImageView awardBtn = (ImageView) findViewById(R.id.iv_award_icon);
		awardBtn.setOnClickListener(this);
		
		String adId = SysUtils.getAdMobUnitId(getApplicationContext());
		AdSize adSize = AdSize.BANNER;
		Resolution res = CameraHelper.findVirtualResolution(this);
		// Extra-large virtual resolutions get the larger IAB banner; every other resolution keeps
		// the standard BANNER size.
		if(res == Resolution.XLARGE){
			adSize = AdSize.IAB_BANNER;
		}
		mAdView = new AdView(this, adSize, adId);
		
		AdRequest adRequest = new AdRequest();
		mAdView.loadAd(adRequest);
		FrameLayout adLayout = (FrameLayout) findViewById(R.id.ad_layout);
		adLayout.addView(mAdView);
		
		// Must run after setContentView and after the ad view is attached, because it looks up
		// ad_layout and the map2 views to set their lock state.
		processOnlock();

		mapId = -1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		TextView moneyText = (TextView) findViewById(R.id.tv_money_text);
		moneyText.setText(String.valueOf(MoaiCitySDK.getUserPoint().getPoint()));
		
		TextView awardText = (TextView) findViewById(R.id.tv_award_percent);
		// The float cast keeps the division from truncating to 0, and the int cast truncates the
		// result: 3 reached codes out of 8 gives 0.375 * 100 = 37.5, shown as "37%".
		int awardPercent = (int)(((float)MoaiCitySDK.getReachAchievementCodes().size()/MoaiCitySdkHelper.ALL_ACHIEVEMENT_CODES.length)*100);
		String strAwardPercent = String.format("%1$s%%", awardPercent);
		awardText.setText(strAwardPercent);
		LogUtils.d("log", "userPoint:%1$s,awardReachCount:%2$s,awardTotalCount:%3$s", MoaiCitySDK.getUserPoint().getPoint(),MoaiCitySDK.getReachAchievementCodes().size(),MoaiCitySdkHelper.ALL_ACHIEVEMENT_CODES.length);
		
		Drawable bg = getWindow().getDecorView().getBackground();
		// Re-applied on each resume so the background stays dimmed after the activity returns to
		// the foreground.
		bg.setColorFilter(colorFilter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			// Returns to the main menu with CLEAR_TOP and finishes this screen; onKeyDown does the
			// same for the hardware back key.
			IntentTool.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, MainMenuActivity.class);
			finish();
			break;
		case R.id.b_challenge_map1:
			
			Intent intentMap1 = new Intent();
			// The target map is passed by id under "map_index"; map1 opens BigmapActivity while
			// map2 opens NewMapActivity.
			intentMap1.putExtra("map_index", GameSetting.getMaps()[0].getId());
			IntentTool.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, BigmapActivity.class, intentMap1);
			finish();
			break;
		case R.id.b_challenge_map2:
			// Refreshes the lock UI first so the screen matches the ownership state the check
			// below reads.
			processOnlock();
			List<UserItemVO> items = MoaiCitySDK.getUserItems("unlock_map2");
			// && binds tighter than ||, so this reads as "billing unlocked, or items is non-null
			// and non-empty"; a null item list alone never unlocks.
			if (BillingUtils.isUnlock(getApplicationContext()) || items!=null && !items.isEmpty()) {
				Intent intentMap2 = new Intent();
				intentMap2.putExtra("map_index", GameSetting.getMaps()[1].getId());
				IntentTool.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, NewMapActivity.class, intentMap2);
				finish();
			}else{
				// Each tap reports the stored count plus one: stored 4 reports 5. Nothing is
				// reported once the achievement is reached.
				String achievementCode = "i_want_unlock";
				long prevReachCount = MoaiCitySDK.getAchievementReachCount(achievementCode);
				long reachCount = prevReachCount + 1;
				boolean isReach = MoaiCitySDK.isReach(achievementCode);
				
				if(!isReach){
					MoaiCitySDK.setUserAchievement(this,achievementCode,reachCount);
				}
				
				// 解鎖提示對話框
				showDialog(HeaderConsts.MSG_SHOW_UNLOCK_DIALOG);
			}
			
			break;
			
		case R.id.iv_award_icon:
			MoaiCitySDK.showAchievement(this);
			break;
		default:
			break;
		}
	}

	/**
	 * 取代原本的離開
	 */
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			IntentTool.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, MainMenuActivity.class);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		

		switch (id) {
		case HeaderConsts.MSG_SHOW_UNLOCK_DIALOG:
			// 定義 Dialog 基礎設定
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_unlock_prompt);
			
			Button btnBuyWithGameCoin = (Button) dialog.findViewById(R.id.b_buy_with_gamecoin);
			// A final copy is needed so the anonymous listeners can dismiss the dialog.
			final Dialog dialogRef = dialog;
			btnBuyWithGameCoin.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					trackEvent("選地圖畫面", "解鎖對話框", "遊戲幣按鈕", 1);
					
					long userPoint = MoaiCitySDK.getUserPoint().getPoint();
					String productCode = "unlock_map2";
					ExtProductVO productVo = MoaiCitySdkHelper.getInstance().getProduct(productCode);
					
					// The user's points are compared with the product's point price: 150 points
					// against a price of 100 buys and closes the dialog, while 80 points shows a
					// toast and leaves the dialog open.
					if(userPoint >= productVo.getPoint()){
						MoaiCitySDK.buy(ChooseMenuActivity.this, productCode);
						dialogRef.dismiss();
					}else{
						Toast.makeText(ChooseMenuActivity.this, R.string.toast_point_not_enough, Toast.LENGTH_LONG).show();
					}
					
					
				}
			});	
			
			Button btnBuy = (Button) dialog.findViewById(R.id.b_buy);
			btnBuy.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					trackEvent("選地圖畫面", "解鎖對話框", "購買按鈕", 1);
					// The dialog is dismissed right after billing starts, which also triggers the
					// dismiss listener's refresh.
					BillingUtils.purchaseKey(ChooseMenuActivity.this);
					dialogRef.dismiss();
				}
			});
			
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					trackEvent("選地圖畫面", "解鎖對話框", "返回按鈕", 1);
					
				}
			});
			
			// Cancelling a dialog also dismisses it, so this refresh runs after either purchase
			// button and after back, updating the ad, thumbnail and points after any purchase.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					processOnlock();
				}
				
			});
			
			break;
	
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onUnlock() {
		super.onUnlock();
		// Re-derives the lock UI after the superclass's own unlock handling.
		processOnlock();
	}
	
	/**
	 * Locked means billing is not unlocked and there is no "unlock_map2" item. In that case the
	 * banner ad is shown and map2 gets the lock thumbnail and "unlock" text; otherwise the ad is
	 * GONE, which frees its space, and map2 shows the normal thumbnail and "challenge" text.
	 */
	private void processOnlock(){
		FrameLayout adLayout = (FrameLayout) findViewById(R.id.ad_layout);
		
		List<UserItemVO> items = MoaiCitySDK.getUserItems("unlock_map2");
		if (!BillingUtils.isUnlock(getApplicationContext()) && (items==null || items.isEmpty())) {
			adLayout.setVisibility(View.VISIBLE);
			RelativeLayout map2Layout = (RelativeLayout) findViewById(R.id.rl_map2);
			map2Layout.setBackgroundResource(R.drawable.thumbnail_map2_lock);
			Button unlockBtn = (Button) findViewById(R.id.b_challenge_map2);
			unlockBtn.setText(R.string.btn_text_unlock);
		} else {
			adLayout.setVisibility(View.GONE);
			RelativeLayout map2Layout = (RelativeLayout) findViewById(R.id.rl_map2);
			map2Layout.setBackgroundResource(R.drawable.thumbnail_map2);
			Button map2Btn = (Button) findViewById(R.id.b_challenge_map2);
			map2Btn.setText(R.string.btn_text_challenge);
		}
		
		// The point balance is refreshed on every call, whichever branch ran, because a game-point
		// purchase changes it.
		TextView moneyText = (TextView) findViewById(R.id.tv_money_text);
		moneyText.setText(String.valueOf(MoaiCitySDK.getUserPoint().getPoint()));
	}
}
