/*
 * Runs one game level: it reads the map index and level id from the launching intent, builds the
 * engine, loads the shared texture, font and sound pools, and gives a StadiumScene the handler
 * through which the scene reports each finished round. StageHandler turns that report into
 * achievement updates, a stored best score, coin points and an unlocked next level, then shows the
 * success or fail dialog. Those dialogs are built once in onCreateDialog and refilled for each
 * round in onPrepareDialog, which reads and resets the score and coin fields the handler filled.
 * Touches on the item list start play, open the store or change the equipped item, and the back
 * key, dialog cancel and cancel buttons leave through returnMap.
 */
package com.selrelin.headerstonehenge.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.common.utils.SysUtils.CHANNEL;
import com.selrelin.headerstonehenge.MoaiCitySdkHelper;
import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.DynaTexturePool;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.game.SoundTexturePool;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.scene.StadiumScene;
import com.selrelin.headerstonehenge.game.setting.BaseItem;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.intf.MapIntf;
import com.selrelin.headerstonehenge.listener.MyAdsListener;
import com.selrelin.headerstonehenge.tools.IntentTool;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.vo.UserItemVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.MoaibotLayoutGameAnalyticsActivity;

/**
 * Registers itself as the scene's area-touch listener in onLoadScene, so onAreaTouched receives
 * the touches on the item-list buttons and entries that TexturePool.MYITEMLIST registers on the
 * same scene.
 */
public class StageActivity extends MoaibotLayoutGameAnalyticsActivity implements IOnAreaTouchListener {
	private StadiumScene scene;
	/**
	 * A no-argument Handler binds to the looper of the thread that creates it, which for an
	 * activity field is the main thread, so handleMessage can call showDialog even when the scene
	 * posts from the game thread.
	 */
	private final Handler handler = new StageHandler();// 用來接收分數、成就資訊
	private BaseLevel currentLevelInfo;
	private Bundle bundle;
	private MoaibotCamera mCamera;
	/**
	 * Set by StageHandler from the message's totalScore, then shown and reset to 0 by whichever
	 * game-over dialog is prepared next.
	 */
	private int currentTotalScore;
	/**
	 * Summed by StageHandler over the point events that paid out, and reset to 0 only in
	 * prepareGameSuccessDialog.
	 */
	private long coinCount;
	/**
	 * Preloaded banner that onCreateDialog places in the success dialog; mAdViewFail is its
	 * counterpart for the fail dialog.
	 */
	private AdView mAdViewSuccess;
	private String adTag;
	private AdView mAdViewFail;

	/**
	 * 1.初始化Bundle資料<br>
	 * 2.初始化MoaiCitySDK元件<br>
	 */
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		// Stored before super.onCreate because onLoadEngine reads this.bundle, and AndEngine's
		// game activity calls onLoadEngine from its own onCreate.
		this.bundle = getIntent().getExtras();

		super.onCreate(pSavedInstanceState);

		MoaiCitySDK.init(getApplicationContext());
		adTag = getClass().getSimpleName();
		((AdView) this.findViewById(R.id.ad)).setAdListener(new MyAdsListener("廣告", adTag));
		showAds(true);

		// Both dialog banners are created and start loading here, so an ad can already be loaded
		// when a game-over dialog first appears.
		final String adId = SysUtils.getAdMobUnitId(getApplicationContext());
		this.mAdViewSuccess = new AdView(this, AdSize.BANNER, adId);
		this.mAdViewSuccess.setAdListener(new MyAdsListener("廣告", adTag));
		this.mAdViewSuccess.loadAd(new AdRequest());

		this.mAdViewFail = new AdView(this, AdSize.BANNER, adId);
		this.mAdViewFail.setAdListener(new MyAdsListener("廣告", adTag));
		this.mAdViewFail.loadAd(new AdRequest());
	}

	@Override
	protected void onSaveInstanceState(final Bundle pSavedInstanceState) {
		LogUtils.d("log", "onSaveInstanceState");

		super.onSaveInstanceState(pSavedInstanceState);
		if (TexturePool.MYITEMLIST != null) {
			TexturePool.MYITEMLIST.isVisible();
		}
	}

	@Override
	public Engine onLoadEngine() {
		// The level_index extra holds a level id string that is looked up in the map, not a
		// numeric index; the chosen level must be set before onLoadResources, which passes it to
		// the texture pools.
		final String levelId = this.bundle.getString("level_index");
		MapIntf map = getCurrentMap();
		BaseLevel level = map.getLevelById(levelId);
		setCurrentLevelInfo(level);
		final Context context = this.getApplicationContext();
		this.mCamera = new MoaibotCamera(0, 0, context);
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new MoaibotFillResolutionPolicy(context), this.mCamera);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);

		return new MoaibotEngine(context, engineOptions);
	}

	@Override
	public void onLoadResources() {
		LogUtils.d("log", "onLoadResources");
		// TexturePool and DynaTexturePool are built for the current level and SoundTexturePool for
		// the map; their textures must exist before they are handed to the texture manager below.
		TexturePool.load(this.getApplicationContext(), this.getEngine(), getCurrentLevelInfo(), this.mCamera);
		DynaTexturePool.load(this.getApplicationContext(), getCurrentLevelInfo(), this.mCamera);
		SoundTexturePool.load(getApplicationContext(), this.getEngine(), getCurrentMap());

		this.mEngine.getTextureManager().loadTexture(TexturePool.TEXTURE);
		this.mEngine.getTextureManager().loadTexture(DynaTexturePool.TEXTURE);
		this.mEngine.getTextureManager().loadTexture(TexturePool.TEXTURE_FONT);
		// Fonts are loaded after TEXTURE_FONT has been given to the texture manager.
		this.mEngine.getFontManager().loadFonts(TexturePool.FONT);
	}

	@Override
	public Scene onLoadScene() {
		// Passing the handler here is the only way round results get back to StageHandler.
		this.scene = new StadiumScene(this, this.handler, this.mCamera);
		this.scene.setOnAreaTouchListener(this);
		// Registers the item list's touch areas on the scene; onAreaTouched identifies touches by
		// comparing against these same objects.
		TexturePool.MYITEMLIST.registerTouchable(this.scene);

		// The accelerometer stays on for the scene until the back key disables it in onKeyDown.
		this.mEngine.enableAccelerometerSensor(getApplicationContext(), this.scene);

		return this.scene;
	}

	@Override
	public void onLoadComplete() {
		// myEQFlow is the same entry point that the retry button uses to restart a level and the
		// next button uses to start the following one.
		this.scene.myEQFlow(getCurrentLevelInfo());

		// 任務：一飛上天
		String levelId = getCurrentLevelInfo().getId();
		// Entering level 2-1 adds one to the heaven_user count; for example a stored count of 3 is
		// written back as 4, and nothing is written once the SDK reports the achievement reached.
		if (levelId.equals(HeaderConsts.LEVEL_ID_2_1)) {
			String awardCode = "heaven_user";
			long totalCount = MoaiCitySDK.getAchievementReachCount(awardCode) + 1;
			if (!MoaiCitySDK.isReach(awardCode)) {
				MoaiCitySDK.setUserAchievement(this, awardCode, totalCount);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		LogUtils.d("log", "on Stage Pause");
	}

	/**
	 * onPauseGame stops the music and this restarts it, and the three textures are given to the
	 * texture manager again, as in onLoadResources but without the fonts.
	 */
	@Override
	public void onResumeGame() {
		LogUtils.d("log", "onResumeGame");

		super.onResumeGame();

		TexturePool.MYITEMLIST.isVisible();
		MoaiCitySDK.getUserItems().size();

		SoundTexturePool.SOUND_SPRITE.playCurrentMusic();

		this.mEngine.getTextureManager().loadTexture(TexturePool.TEXTURE);
		this.mEngine.getTextureManager().loadTexture(DynaTexturePool.TEXTURE);
		this.mEngine.getTextureManager().loadTexture(TexturePool.TEXTURE_FONT);

		// When a scene dialog is open for a product and the SDK now lists user items for that
		// product, the dialog is closed; this covers returning from the store after buying an item
		// the lock dialog offered.
		if (this.scene.isDialogSceneDisplay()) {
			// 如果有看成功或失敗對話框 true
			String productCode = TexturePool.MYITEMLIST.getCurrentProductCode();
			if (productCode != null && productCode.length() != 0) {
				// 如果有看成功或失敗對話框，且是正看購買道具的對話框
				List<UserItemVO> items = MoaiCitySDK.getUserItems(productCode);
				if (items != null && !items.isEmpty()) {
					// 如果有看成功或失敗對話框，且是正看已經購買完成的購買道具明細框
					this.scene.clearChildScene();
				}
			}
		}
	}

	/**
	 * 清除場景，釋放資源
	 */
	@Override
	public void onUnloadResources() {
		// The scene and all three pools are released here, and the activity then finishes itself.
		LogUtils.d("log", "unload Resources");
		super.onUnloadResources();

		if (this.scene != null) {
			this.scene.onRecycle();
		}

		SoundTexturePool.release();
		TexturePool.onRecycle(this.mEngine.getTextureManager());
		DynaTexturePool.onRecycle(mEngine.getTextureManager());
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The accelerometer is disabled before returnMap finishes the activity; the key event
		// still goes to super afterwards, and its result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtils.d("log", "stage key back");
			this.mEngine.disableAccelerometerSensor(getApplicationContext());
			returnMap();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Acts only on ACTION_DOWN while the item list is visible, and returns false in every case.
	 * The play button starts the round, the shop button opens the store, and any other touch goes
	 * to the item list, which returns a status code that picks the reaction.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// 本方法實作兩個功能 1.選擇道具矩形框、2.是否拉出回主畫面的對話框
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && TexturePool.MYITEMLIST.isVisible()) {

			// Play: if the head's equipped item has no user items in the SDK, the music stops and
			// the head goes back to tile 0 before play starts; the banner is hidden during play.
			if (pTouchArea == TexturePool.MYITEMLIST.getPlayBtn()) {
				TexturePool.MYITEMLIST.hideMyItemList();

				BaseItem headItem = TexturePool.HEADERMAN.head.getBaseItem();
				if (headItem != null) {
					List<UserItemVO> itemList = MoaiCitySDK.getUserItems(headItem.getItemCode());
					if (itemList.isEmpty()) {
						SoundTexturePool.SOUND_SPRITE.stopMusic();
						TexturePool.HEADERMAN.head.setCurrentTileIndex(0);
					}
				}

				showAds(false);
				this.scene.play();
				// Formatting with %1$s yields the level id itself, which is tracked as the event
				// action together with the play count of 1.
				String action = String.format("%1$s", getCurrentLevelInfo().getId());
				trackEvent("關卡", "遊玩次數", action, 1);
			} else if (pTouchArea == TexturePool.MYITEMLIST.getShopBtn()) {
				LogUtils.d("log", "show shop");
				// Opens the SDK store with a single-element code array.
				MoaiCitySDK.showStore(this, new String[] { "cap" });
			} else if (TexturePool.MYITEMLIST.isVisible()) {
				// The list handles the touch itself, using the scene's preview listener, and
				// reports what happened as one of the HeaderConsts codes below; any other code
				// does nothing here.
				int status = TexturePool.MYITEMLIST.onAreaTouch(pTouchArea, getApplicationContext(), scene.getPreviewEqListener(), this);
				switch (status) {
					case HeaderConsts.DIALOG_BUY_FULLVERSION:
						this.showDialog(HeaderConsts.DIALOG_BUY_FULLVERSION);
						break;
					case HeaderConsts.DIALOG_EQ_LOCK:
						String dialogDesc = getApplicationContext().getString(R.string.dialog_desc_lock);
						String buttonText = getApplicationContext().getString(R.string.btn_back);
						String currentSelectProductCode = TexturePool.MYITEMLIST.getCurrentProductCode();
						// The lock dialog carries the selected product code, the same value
						// onResumeGame reads from the list to close the dialog once that product
						// is owned.
						this.scene.showDialog(dialogDesc, buttonText, currentSelectProductCode);
						break;
					// Unequips: stops the item music, resets the head to tile 0 and clears its
					// item info.
					case HeaderConsts.EQ_DEFAULT:
						SoundTexturePool.SOUND_SPRITE.stopMusic();
						TexturePool.HEADERMAN.head.setCurrentTileIndex(0);
						TexturePool.HEADERMAN.head.setItemInfo(null);
						break;
					case HeaderConsts.DIALOG_LITE_PROMPT:
						dialogDesc = getApplicationContext().getString(R.string.text_lite_prompt);
						buttonText = getApplicationContext().getString(R.string.btn_back);
						// An empty product code here means onResumeGame's length check never
						// closes this dialog.
						this.scene.showDialog(dialogDesc, buttonText, "");
						break;
					case HeaderConsts.EQ_NOT_SELECT:
						SoundTexturePool.SOUND_SPRITE.stopMusic();
						break;
					default:
						break;
				}
			}
		}

		return false;
	}

	public void setCurrentLevelInfo(BaseLevel currentLevelInfo) {
		this.currentLevelInfo = currentLevelInfo;
	}

	public BaseLevel getCurrentLevelInfo() {
		return this.currentLevelInfo;
	}

	public MapIntf getCurrentMap() {
		// When the intent has no map_index extra, map 0 is used.
		final int mapIndex = this.bundle.getInt("map_index", 0);
		return GameSetting.getMap(mapIndex);
	}

	/**
	 * 處理遊戲在某些狀況下的對話框 例如遊戲關卡勝利、敗利等等狀況
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Returns before super when the scene does not exist yet, leaving the dialog with whatever
		// it already shows.
		if (this.scene == null) {
			// 以防萬一 才初始化完成矩形框就被干擾，導致null pointer exception
			return;
		}

		// onCreateDialog runs once per id but this runs before every showDialog, so per-round
		// content such as score, coins and button listeners is set here. The pass ratio is tracked
		// with the YES value on success and the NO value on failure.
		if (id == HeaderConsts.DIALOG_SHOW_CHALLENGE_SUCCESS) {
			String action = String.format("%1$s", getCurrentLevelInfo().getId());
			trackEvent("關卡", "過關比例", action, HeaderConsts.ANALYTICS_VALUE_YES);

			// 遊戲過關（踢進球門）
			this.prepareGameSuccessDialog(dialog);
		} else if (id == HeaderConsts.DIALOG_SHOW_CHALLENGE_FAIL) {
			String action = String.format("%1$s", getCurrentLevelInfo().getId());
			trackEvent("關卡", "過關比例", action, HeaderConsts.ANALYTICS_VALUE_NO);

			// 遊戲失敗(時間到結束)
			this.prepareGameFailDialog(dialog);
		}

		super.onPrepareDialog(id, dialog);
	}

	/**
	 * 設定UI元件的屬性，例如圖、文字、按鈕顯示或隱藏等等...
	 * 
	 */
	private void prepareGameSuccessDialog(final Dialog pDialog) {
		// Shows the title, the score and, only when coinCount is above 0, the prize row, then
		// resets both counters so the next round starts from 0.
		final Dialog dialog = pDialog;
		ImageView ivTitle = (ImageView) dialog.findViewById(R.id.IV_gameover_title);
		final TextView tvPrizeDesc = (TextView) dialog.findViewById(R.id.TV_prize);
		final Button btnOk = (Button) dialog.findViewById(R.id.B_ok);
		ivTitle.setImageResource(R.drawable.challenge_success);
		TextView tvScore = (TextView) dialog.findViewById(R.id.TV_score_desc);
		int score = currentTotalScore;
		tvScore.setText(String.valueOf(score));
		currentTotalScore = 0;

		LogUtils.d("log", "得分:%1$s,coin:%2$s", score, coinCount);
		LinearLayout llPrize = (LinearLayout) dialog.findViewById(R.id.ll_prize);
		if (coinCount > 0) {
			llPrize.setVisibility(View.VISIBLE);
			String content = this.getString(R.string.prize_desc, coinCount);
			tvPrizeDesc.setText(content);
		} else {
			// 預設不可見
			llPrize.setVisibility(View.INVISIBLE);
		}

		coinCount = 0;

		final MapIntf map = getCurrentMap();
		final BaseLevel currentLevel = this.getCurrentLevelInfo();
		// The next button is offered only when a following level exists: with 10 levels, index 8
		// gives 9 < 10 and keeps the button, while index 9 gives 10 and hides it.
		int currentLevelIndex = currentLevel.getLevelIndex() + 1;

		// 是否未達最後一關
		int levelCount = map.getLevelCount();// 取得地圖關卡數量
		if (currentLevelIndex < levelCount) {
			// 更新為下一關
			btnOk.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The next level is looked up at click time from the level captured when the
					// dialog was prepared.
					final BaseLevel nextLevel = map.getLevelByIndex(currentLevel.getLevelIndex() + 1);
					StageActivity.this.setCurrentLevelInfo(nextLevel);

					// The dynamic texture is taken out of the texture manager before the pool is
					// recycled and rebuilt for the next level, and the new texture is handed back
					// afterwards.
					StageActivity.this.mEngine.getTextureManager().unloadTexture(DynaTexturePool.TEXTURE);
					SoundTexturePool.SOUND_SPRITE.stopMusic();
					DynaTexturePool.onRecycle(StageActivity.this.mEngine.getTextureManager());
					DynaTexturePool.load(StageActivity.this, nextLevel, mCamera);
					StageActivity.this.mEngine.getTextureManager().loadTexture(DynaTexturePool.TEXTURE);

					// The banner is shown again between rounds, because starting play hides it.
					StageActivity.this.showAds(true);
					scene.myEQFlow(nextLevel);

					dialog.dismiss();
				}
			});
		} else {
			btnOk.setVisibility(View.GONE);
		}

		// Backing out of the dialog dismisses it and returns to the map screen.
		dialog.setOnCancelListener(new OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				StageActivity.this.returnMap();
			}
		});
	}

	/**
	 * Shows and resets the score like the success dialog but leaves coinCount alone; the button
	 * becomes Retry, which restarts the current level through myEQFlow after stopping the music
	 * and showing the banner.
	 */
	private void prepareGameFailDialog(final Dialog pDialog) {
		final Dialog dialog = pDialog;
		ImageView ivTitle = (ImageView) dialog.findViewById(R.id.IV_gameover_title);
		Button btnOk = (Button) dialog.findViewById(R.id.B_ok);
		TextView tvScore = (TextView) dialog.findViewById(R.id.TV_score_desc);
		int score = currentTotalScore;
		tvScore.setText(String.valueOf(score));
		currentTotalScore = 0;
		ivTitle.setImageResource(R.drawable.challenge_fail);
		btnOk.setText(R.string.btn_retry);

		btnOk.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				StageActivity.this.showAds(true);
				SoundTexturePool.SOUND_SPRITE.stopMusic();
				scene.myEQFlow(getCurrentLevelInfo());
			}
		});

		dialog.setOnCancelListener(new OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				StageActivity.this.returnMap();
			}
		});
	}

	/**
	 * 初始化對話框<br>
	 * 使用Dialog當作Container，來顯示遊戲對話框等介面。
	 */
	@Override
	protected Dialog onCreateDialog(final int pID) {
		// Each id gets its own Dialog on the gameover theme; ids it does not know fall through to
		// super.
		Dialog dialog;

		if (pID == HeaderConsts.DIALOG_SHOW_CHALLENGE_SUCCESS) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_gameover);

			// AdMob
			// 遊戲成功
			final FrameLayout openLevelAd = (FrameLayout) dialog.findViewById(R.id.ad_layout);
			// A View can have only one parent, and because this branch runs once per id the
			// preloaded banner is added just once. It is not added when the unlock check passes,
			// and it is hidden for the Gapit and Ubinuri channels and in debuggable builds.
			if (!BillingUtils.isUnlock(this.getApplicationContext())) {
				openLevelAd.addView(this.mAdViewSuccess);
			}

			// 若廠商不允許廣告，則去除廣告物件
			if ((SysUtils.getChannel(getApplicationContext()) == CHANNEL.Gapit) || (SysUtils.getChannel(getApplicationContext()) == CHANNEL.Ubinuri)) {
				this.mAdViewSuccess.setVisibility(View.GONE);
			}

			if (SysUtils.isDebuggable(this)) {
				mAdViewSuccess.setVisibility(View.GONE);
			}

			// Cancel dismisses the dialog and leaves for the map screen.
			final Button cancel = (Button) dialog.findViewById(R.id.B_cancel);
			final Dialog gameoverDialog = dialog;

			cancel.setOnClickListener(new OnClickListener() {
				public void onClick(final View pView) {
					gameoverDialog.dismiss();
					StageActivity.this.returnMap();
				}
			});
		} else if (pID == HeaderConsts.DIALOG_SHOW_CHALLENGE_FAIL) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_gameover_fail);

			// 遊戲失敗
			final FrameLayout openLevelAd = (FrameLayout) dialog.findViewById(R.id.ad_layout);
			if (!BillingUtils.isUnlock(this.getApplicationContext())) {
				openLevelAd.addView(this.mAdViewFail);
			}

			// 若廠商不允許廣告，則去除廣告物件
			if ((SysUtils.getChannel(getApplicationContext()) == CHANNEL.Gapit) || (SysUtils.getChannel(getApplicationContext()) == CHANNEL.Ubinuri)) {
				this.mAdViewFail.setVisibility(View.GONE);
			}

			if (SysUtils.isDebuggable(this)) {
				mAdViewFail.setVisibility(View.GONE);
			}

			final Button cancel = (Button) dialog.findViewById(R.id.B_cancel);
			final Dialog gameoverDialog = dialog;

			cancel.setOnClickListener(new OnClickListener() {
				public void onClick(final View pView) {
					gameoverDialog.dismiss();
					StageActivity.this.returnMap();
				}
			});

		} else if (pID == HeaderConsts.DIALOG_BUY_FULLVERSION) {
			// 購買完整版的提示對話框。
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_buyfullversion);

			// See starts purchaseKey and closes the prompt; Thanks only closes it.
			final Button btnOK = (Button) dialog.findViewById(R.id.B_see);
			final Button btnThank = (Button) dialog.findViewById(R.id.B_thanks);
			final Dialog fullVersionPromptDialog = dialog;
			btnOK.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					purchaseKey();
					fullVersionPromptDialog.dismiss();
				}
			});

			btnThank.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					fullVersionPromptDialog.dismiss();
				}
			});

		} else if (pID == HeaderConsts.DIALOG_LITE_PROMPT) {
			// lite版的對話框
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_lite_prompt);
			final Button btnCancel = (Button) dialog.findViewById(R.id.B_cancel);
			final Dialog fullVersionPromptDialog = dialog;
			btnCancel.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					fullVersionPromptDialog.dismiss();
				}
			});

		} else if (pID == 11) {
			// 金錢不足的對話框。
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			// Its only button dismisses the dialog.
			dialog.setContentView(R.layout.dialog_notenoughmoney);

			final Button btnOK = (Button) dialog.findViewById(R.id.B_ok);
			final Dialog notEnoughDialog = dialog;
			btnOK.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					notEnoughDialog.dismiss();
				}
			});
		} else {
			dialog = super.onCreateDialog(pID);
		}

		return dialog;
	}

	/**
	 * 回到目前關卡所屬的地圖畫面
	 */
	private void returnMap() {
		// The map id is also used as an index into GameSetting.getMaps(). MAP1 opens
		// BigmapActivity and MAP2 opens NewMapActivity, both with FLAG_ACTIVITY_CLEAR_TOP; any
		// other id launches nothing, and the activity finishes in every case.
		int mapId = getCurrentMap().getId();
		LogUtils.d("log", "mapId:%1$s", mapId);
		if (mapId == HeaderConsts.MAP_ID_MAP1) {
			Intent intent = new Intent();
			intent.putExtra("map_index", GameSetting.getMaps()[mapId].getId());
			IntentTool.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, BigmapActivity.class, intent);
		} else if (mapId == HeaderConsts.MAP_ID_MAP2) {
			Intent intent = new Intent();
			intent.putExtra("map_index", GameSetting.getMaps()[mapId].getId());
			IntentTool.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, NewMapActivity.class, intent);
		}

		finish();
	}

	/**
	 * 接受Stadium回傳的資料來累計成就
	 */
	private void accumulateAward(int hitSoccerCount, int wefaSoccerCount, int shitCount, int ghostCount, int alpacaCount) {
		// totalCount is worked out once from header_king's stored count plus hitSoccerCount and
		// reused for the next eight codes; for example a stored 40 with 3 hits writes 43 to each
		// of them that is not yet reached.
		String awardCode = "header_king";
		long totalCount = MoaiCitySDK.getAchievementReachCount(awardCode) + hitSoccerCount;

		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：頭球之王
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "header_fish";
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：魚漁之利
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "header_citizen";
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：市民楷模
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "header_mastery";
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：頭球大師
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "header_veteran";
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：老將風範
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "header_famous";
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：名揚四海
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "header_superman";
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：頭球超人
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "header_beckham";
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：貝克漢
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "header_maradona";
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：馬拉度納
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		awardCode = "wefa_champions_league";
		// This code is counted from its own stored value plus the same hitSoccerCount.
		totalCount = MoaiCitySDK.getAchievementReachCount(awardCode) + hitSoccerCount;
		if (!MoaiCitySDK.isReach(awardCode)) {
			// 成就：冠軍聯賽
			MoaiCitySDK.setUserAchievement(this, awardCode, (totalCount));
		}

		// Each of the last four counters is written only when its increment is positive, each from
		// its own stored count; heaven_user is also raised by onLoadComplete on level 2-1.
		if (wefaSoccerCount > 0) {// 任務：一飛上天
			awardCode = "heaven_user";
			totalCount = MoaiCitySDK.getAchievementReachCount(awardCode) + wefaSoccerCount;
			if (!MoaiCitySDK.isReach(awardCode)) {
				MoaiCitySDK.setUserAchievement(this, awardCode, totalCount);
			}
		}

		if (shitCount > 0) {// 任務：逢屎運
			awardCode = "sky_shit";
			totalCount = MoaiCitySDK.getAchievementReachCount(awardCode) + shitCount;
			if (!MoaiCitySDK.isReach(awardCode)) {
				MoaiCitySDK.setUserAchievement(this, awardCode, totalCount);
			}
		}
		if (ghostCount > 0) {// 任務：小額鈔票
			awardCode = "ghost_money";
			totalCount = MoaiCitySDK.getAchievementReachCount(awardCode) + ghostCount;
			if (!MoaiCitySDK.isReach(awardCode)) {
				MoaiCitySDK.setUserAchievement(this, awardCode, totalCount);
			}
		}
		if (alpacaCount > 0) {// 任務：羊駝
			awardCode = "love_alpaca";
			totalCount = MoaiCitySDK.getAchievementReachCount(awardCode) + alpacaCount;
			if (!MoaiCitySDK.isReach(awardCode)) {
				MoaiCitySDK.setUserAchievement(this, awardCode, totalCount);
			}
		}
	}

	@Override
	protected int getLayoutID() {
		// The base class inflates this layout, which also holds the R.id.ad banner used by
		// showAds.
		return R.layout.game_stage;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	/**
	 * 處理用來接收分數、成就資訊的Handler
	 */
	private class StageHandler extends Handler {

		/**
		 * 1.取得最佳分數<br>
		 * 2.提供拉出獎狀或失敗對話框<br>
		 * 3.關卡的成就達成
		 */
		public void handleMessage(Message msg) {
			// Counts missing from the Bundle read as 0. Achievements, best score and coins are
			// updated for every message; only the success and fail codes play a sound and open a
			// dialog.
			super.handleMessage(msg);

			Bundle data = msg.getData();

			int hitSoccerCount = data.getInt("hitsoccercount");
			int wefaSoccerCount = data.getInt("wefaSoccerCount");
			int shitCount = data.getInt("shitCount");
			int ghostCount = data.getInt("ghostCount");
			int alpacaCount = data.getInt("alpacaCount");

			accumulateAward(hitSoccerCount, wefaSoccerCount, shitCount, ghostCount, alpacaCount);

			final BaseLevel currentLevel = getCurrentLevelInfo();

			currentTotalScore = data.getInt("totalScore");
			String levelKey = currentLevel.getId();
			// The best score is kept per level under the level id plus a fixed suffix, and it is
			// overwritten only when the new score is strictly higher.
			String bestScoreKey = levelKey + HeaderConsts.LEVEL_BESTSCORE_ENDS;
			int bestscore = PreferenceUtil.getIntValue(StageActivity.this, bestScoreKey);

			// 取得最佳分數
			if (currentTotalScore > bestscore) {
				PreferenceUtil.saveIntValue(StageActivity.this, bestScoreKey, currentTotalScore);
			}

			// 累計分數
			final ArrayList<HashMap<String, Integer>> pointEventList = currentLevel.getPointEventCodeList();
			// Each map in the level's list maps a point-event code to a score threshold. Coins are
			// added only when the score is strictly above the threshold and the SDK accepts
			// addPoint; with a score of 1200 and thresholds of 1000 and 1500, only the first event
			// pays.
			for (HashMap<String, Integer> pointEvent : pointEventList) {
				Set<String> pointEventSet = pointEvent.keySet();
				Iterator<String> pointEventIter = pointEventSet.iterator();
				while (pointEventIter.hasNext()) {
					String pointEventKey = pointEventIter.next();
					int pointEventScore = pointEvent.get(pointEventKey);

					// 判斷是否達到分數取得coin
					if (currentTotalScore > pointEventScore) {
						if (MoaiCitySDK.addPoint(StageActivity.this, pointEventKey)) {
							coinCount += MoaiCitySdkHelper.getInstance().getPointEvent(pointEventKey).getPoint();
						}
					}
				}
			}

			switch (msg.what) {
			case HeaderConsts.MSG_GAME_CHALLENGE_SUCCESS:// 踢進球門，遊戲成功
				SoundTexturePool.SOUND_SPRITE.playSuccess();

				final int levelCount = getCurrentMap().getLevelCount();// 取得地圖關卡數量
				// The next level is unlocked from the message's own levelIndex plus one, and only
				// while that stays below the map's level count.
				int currentLevelIndex = data.getInt("levelIndex");
				currentLevelIndex++;

				if (currentLevelIndex < levelCount) {
					// 設定下一關解鎖
					String nextLevelKey = getCurrentMap().getLevelByIndex(currentLevelIndex).getId();
					PreferenceUtil.openLevel(StageActivity.this, nextLevelKey);
				}

				StageActivity.this.showDialog(HeaderConsts.DIALOG_SHOW_CHALLENGE_SUCCESS);
				break;
			case HeaderConsts.MSG_GAME_CHALLENGE_FAIL:// 時間終了，遊戲失敗
				SoundTexturePool.SOUND_SPRITE.playFail();
				StageActivity.this.showDialog(HeaderConsts.DIALOG_SHOW_CHALLENGE_FAIL);
				break;
			}
		}
	}

	/**
	 * 控制廣告開啟與關閉。 <br>
	 * 判斷是否為「Gapit」或「Ubinuri」廠商，是則關閉廣告；判斷是否為「Debug」模式，是則關閉廣告。
	 * 
	 * @param pEnabled
	 *            決定是否要開啟廣告的Boolean值。
	 */
	private void showAds(final boolean pEnabled) {
		// 廣告是否已買斷
		if (!BillingUtils.isUnlock(this.getApplicationContext())) {
			// Ads stay off for the Gapit and Ubinuri channels and in debuggable builds. When the
			// unlock check passes, the whole body is skipped and the banner keeps whatever
			// visibility it has.
			boolean enabled = pEnabled;

			if ((SysUtils.getChannel(this.getApplicationContext()) == SysUtils.CHANNEL.Gapit) || (SysUtils.getChannel(this.getApplicationContext()) == SysUtils.CHANNEL.Ubinuri)) {
				enabled = false;
			}

			// Debug版本
			if (SysUtils.isDebuggable(this)) {
				enabled = false;
			}

			AdView ad = (AdView) this.findViewById(R.id.ad);
			if (enabled) {
				ad.setVisibility(View.VISIBLE);
			} else {
				ad.setVisibility(View.GONE);
			}
			// A new request is sent even when the banner has just been hidden.
			ad.loadAd(new AdRequest());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Asks the VM for a collection after teardown; the VM may ignore the request.
		System.gc();
	}

	@Override
	public void onPauseGame() {

		super.onPauseGame();

		// Music stops on every game pause and is restarted by onResumeGame.
		SoundTexturePool.SOUND_SPRITE.stopMusic();
	}
}
