/*
 * Main menu. onCreate loads sounds, initializes the MoaiCity SDK with a product visibility
 * provider and the game progress, then wires buttons for start, store, achievements, MoaiCity and
 * settings. Start goes straight to ChooseMenuActivity once the "loginprompt" preference reads
 * true; otherwise it sets that flag and shows a login prompt dialog, so the prompt appears at most
 * once. When the login flow returns with RES_MOAICITY_AUTH and the user is logged in, the
 * "i_am_soccerplayer" achievement is reached and "safecap" is bought. onResume grants the same
 * achievement when a login happened elsewhere.
 */
package com.selrelin.headerstonehenge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.selrelin.common.activity.SelrelinAnalyticsActivity;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.AndroidSoundTexturePool;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.intf.MapIntf;
import com.selrelin.headerstonehenge.listener.MyAdsListener;
import com.selrelin.headerstonehenge.provider.ProductStateProvider;
import com.selrelin.headerstonehenge.tools.IntentTool;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import java.util.Locale;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class MainMenuActivity extends SelrelinAnalyticsActivity {

	/**
	 * Filled from GameSetting after initGameProgress runs; the login prompt's cancel button reads
	 * maps[0] to choose the map id it passes on.
	 */
	private MapIntf[] maps;
	private String adTag;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		AndroidSoundTexturePool.load(this);
		adTag = this.getClass().getSimpleName();
		//Init moaicity sdk
		MoaiCitySDK.init(this);
		// The SDK is initialized before the visibility provider is set and before any other SDK
		// call in this activity.
		MoaiCitySDK.setProductVisibilityProvider(new ProductStateProvider(getApplicationContext()));
		
		setContentView(R.layout.menu);
		View mainContainer = findViewById(R.id.rl_bg);
		// remove color filer
		mainContainer.getBackground().clearColorFilter();
		// maps define
		GameSetting.initGameProgress(this);

		//Add debug point
		if(SysUtils.isDebuggable(this)){
			// Only debuggable builds add the "debug_point" points on each menu creation.
			MoaiCitySDK.addPoint(this,"debug_point");
		}
		
		maps = GameSetting.getMaps();

		ImageButton gameStart = (ImageButton) findViewById(R.id.IB_gamestart);
		ImageButton gameShop = (ImageButton) findViewById(R.id.IB_gameshop);
		ImageButton gameAward = (ImageButton) findViewById(R.id.IB_award);
		ImageButton moaicity = (ImageButton) findViewById(R.id.IB_moaicity);
		ImageButton setting = (ImageButton) findViewById(R.id.IB_setting);

		gameStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AndroidSoundTexturePool.playSoundBtnClick(MainMenuActivity.this);
				// The flag is saved before the dialog opens, so even if the user leaves the dialog
				// without choosing, the next start tap goes straight to the map menu.
				boolean isShowLoginPrompt=PreferenceUtil.getBooleanValue(MainMenuActivity.this, "loginprompt");
				if(isShowLoginPrompt){
					Intent intent = new Intent();
					IntentTool.launchActivity(MainMenuActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP, ChooseMenuActivity.class,intent);
					finish();
				}else{
					// 記錄已提示過登入，並顯示登入詢問對話框
					PreferenceUtil.saveBooleanValue(MainMenuActivity.this,"loginprompt", true);
					showDialog(HeaderConsts.DIALOG_MOAICITY_LOGIN_PROMPT);
				}

				
			}
		});

		
		gameShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				AndroidSoundTexturePool.playSoundBtnClick(MainMenuActivity.this);
				// The store is opened with a single "cap" product-code filter.
				String[] productCodeFilters = {"cap"};
				MoaiCitySDK.showStore(MainMenuActivity.this,productCodeFilters);
			}
		});

		gameAward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				AndroidSoundTexturePool.playSoundBtnClick(MainMenuActivity.this);
				MoaiCitySDK.showAchievement(MainMenuActivity.this);
			}
		});
		
		moaicity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				AndroidSoundTexturePool.playSoundBtnClick(MainMenuActivity.this);
				// Uses the same request code as the login prompt, so onActivityResult handles both
				// paths the same way.
				MoaiCitySDK.startMoaiCity(MainMenuActivity.this, HeaderConsts.RES_MOAICITY_AUTH);
			}
		});

		setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AndroidSoundTexturePool.playSoundBtnClick(MainMenuActivity.this);
				showDialog(HeaderConsts.DIALOG_SHOW_SETTING);

			}
		});

		// 廣告
		AdSize adSize = AdSize.BANNER;
		Resolution res = CameraHelper.findVirtualResolution(this);
		// Extra-large virtual resolutions use the IAB banner; all others use the standard BANNER.
		if(res == Resolution.XLARGE){
			adSize = AdSize.IAB_BANNER;
		}

		String adId =  SysUtils.getAdMobUnitId(getApplicationContext());
		AdView adView = new AdView(this, adSize, adId);
		adView.setAdListener(new MyAdsListener("廣告", adTag));
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		FrameLayout ad = (FrameLayout) findViewById(R.id.ad_layout);
		// The ad is requested either way but is attached to the layout only while billing reports
		// the game as locked.
		if(!BillingUtils.isUnlock(this)){
			ad.addView(adView);
		}

		String language = getResources().getConfiguration().locale.getLanguage();
		LogUtils.d("log", "language:%1$s,%2$s",language,language.equals(Locale.CHINESE));
		// A "zh" or "cn" language code swaps in the Chinese title and subtitle images; any other
		// language keeps the layout defaults.
		if(language.equals("zh") || language.equals("cn")){
			((ImageView)findViewById(R.id.iv_title)).setImageResource(R.drawable.title_ch);
			((ImageView)findViewById(R.id.iv_sub_title)).setImageResource(R.drawable.icon_olympic_zh);
		}
		

	}

	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtils.d("log", "main menu back");
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MoaiCitySDK.showWelcomeToast(this,3000);
		
		// 判斷是已達成登入
		String achievementCode = "i_am_soccerplayer";
		// The achievement is reached only when it is not yet reached and the user is logged in;
		// otherwise nothing happens.
		boolean isReach = MoaiCitySDK.isReach(achievementCode);
		if(!isReach){
			boolean isLogin = MoaiCitySDK.getUser().isLogin();
			if(isLogin){
				MoaiCitySDK.reachAchievement(this, achievementCode);
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {

		case HeaderConsts.DIALOG_SHOW_SETTING:
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_setting);
			Button okBtn = (Button) dialog.findViewById(R.id.B_ok);
			final Dialog dialogRef = dialog;

			okBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialogRef.dismiss();
				}
			});
			break;
			
		case HeaderConsts.DIALOG_MOAICITY_LOGIN_PROMPT:
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_showloginprompt);
			// okBtn is reused for this dialog's confirm button, which starts MoaiCity
			// authentication.
			okBtn = (Button) dialog.findViewById(R.id.B_see);
			Button cancelBtn = (Button) dialog.findViewById(R.id.B_thanks);
			final Dialog dialogRef2 = dialog;
			
			// Listener 登入的地方
			okBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					MoaiCitySDK.startAuthenticate(MainMenuActivity.this, HeaderConsts.RES_MOAICITY_AUTH);
					dialogRef2.dismiss();
				}
			});
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					// Declining login still continues into the map menu, passing the first map's
					// id and finishing the main menu.
					intent.putExtra("map_index", maps[0].getId());
					IntentTool.launchActivity(MainMenuActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP, ChooseMenuActivity.class,intent);
					
					dialogRef2.dismiss();
					finish();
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
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case HeaderConsts.DIALOG_SHOW_SETTING:
			// Runs before each display of the settings dialog, so the checkboxes reflect saved
			// preferences even though the dialog itself is built only once.
			CheckBox soundCB = (CheckBox) dialog.findViewById(R.id.CB_sound);
			CheckBox musicCB = (CheckBox) dialog.findViewById(R.id.CB_music);
			soundCB.setChecked(PreferenceUtil.isSound(this));
			musicCB.setChecked(PreferenceUtil.isMusic(this));

			// Listeners are attached after setChecked, so restoring the saved states does not fire
			// a save; afterwards each toggle writes its "sound" or "music" preference immediately.
			soundCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					PreferenceUtil.saveBooleanValue(MainMenuActivity.this, "sound",isChecked);
				}
			});
			musicCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					PreferenceUtil.saveBooleanValue(MainMenuActivity.this, "music",isChecked);
				}
			});
			break;
		default:
			super.onPrepareDialog(id, dialog);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case HeaderConsts.RES_MOAICITY_AUTH:
			// Login state is checked whatever the resultCode, so a cancelled flow by a user who is
			// already logged in still grants the achievement and the "safecap" buy.
			boolean isLogin = MoaiCitySDK.getUser().isLogin();
			if(isLogin){
				MoaiCitySDK.reachAchievement(this, "i_am_soccerplayer");
				MoaiCitySDK.buy(getApplicationContext(), "safecap");
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Requests a garbage collection after the menu is torn down.
		System.gc();
	}
}
