/*
 * Shows the level map for one map index and turns taps on its levels into dialogs. BigMapView
 * reports a chosen level by posting a message to this activity's handler. The handler records the
 * map and level key, also saving the key to preferences, and shows the open-level or locked-level
 * dialog. onPrepareDialog then fills that dialog with the level's thumbnail, clearance text, best
 * score and a list of gold prizes taken from the point-event SDK. onResume may instead show a
 * one-time rate prompt or buy prompt; confirming an open level starts StageActivity and finishes
 * this activity.
 */
package com.selrelin.headerstonehenge.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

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
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.intf.MapIntf;
import com.selrelin.headerstonehenge.listener.MyAdsListener;
import com.selrelin.headerstonehenge.tools.IntentTool;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.headerstonehenge.widget.BigMapView;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.vo.PointEventVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class BigmapActivity extends SelrelinAnalyticsActivity {
	/**
	 * Keys of each row map built by getGoldDescData. The first two are bound to the row's text
	 * views through dataFrom and dataTo; the third holds the point event code, which
	 * GoldDataAdapter reads back to colour the row.
	 */
	private static final String KEY_GOLDSCORE_DESC = "goldscore", KEY_GOLDPRIZE_DESC = "goldprizescore",
			KEY_GOLD_POINTEVENT = "goldpointevent";

	/**
	 * Built at field initialisation, so it already exists when onCreate hands it to BigMapView,
	 * which uses it to ask for dialogs.
	 */
	private final Handler handler = new BigmapHandler();
	private Bundle bundle;

	private BigMapView bigmapView;

	private MapIntf map;
	/**
	 * -1 means no map: onCreate finishes when the bundle yields -1. Handler messages overwrite
	 * this value later.
	 */
	private int mapId = -1;
	/**
	 * Key of the level whose dialog is shown. It stays empty until the handler sets it; if it is
	 * still empty when a dialog is prepared, for example after the activity is recreated,
	 * onPrepareDialog falls back to the "levelkey" preference.
	 */
	private String levelKey = "";
	private String levelDesc1;
	private String bestscoreDesc;

	private AdView mAdView;
	/**
	 * Each of the two level dialogs adds its own banner to its layout, and an Android view can sit
	 * in only one parent, so a single shared AdView could not go into both.
	 */
	private AdView mAdView_lock;
	private String adTag;

	/**
	 * Paired position by position with dataTo: the score text goes to TV_gold_scoredesc and the
	 * prize text goes to TV_gold_prizedesc.
	 */
	private final String[] dataFrom = new String[] { KEY_GOLDSCORE_DESC, KEY_GOLDPRIZE_DESC };
	private final int[] dataTo = new int[] { R.id.TV_gold_scoredesc, R.id.TV_gold_prizedesc };

	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		adTag = this.getClass().getSimpleName();
		// The SDK is initialised here so that the later reads of user points in onResume and of
		// point events in the gold list have it ready.
		MoaiCitySDK.init(getApplicationContext());

		levelDesc1 = getString(R.string.level_notice_desc1);
		bestscoreDesc = getString(R.string.level_bestscore_desc);

		// Intent extras take priority over saved state. Saved state is used only when the intent
		// carries no extras, which is how a recreated activity gets its map back.
		bundle = getIntent().getExtras();
		if (bundle == null) {
			bundle = saveInstanceState;
		}

		if (bundle == null) {
			LogUtils.e(HeaderConsts.HEADER_DEBUG_TAG, "saveInstanceStage and intent bundle is null, go back activity");
			finish();
			return;
		}

		// If map_index is missing, the default of -1 makes the activity finish before any view or
		// ad is created.
		mapId = bundle.getInt("map_index", -1);
		if (mapId == -1) {
			LogUtils.e(HeaderConsts.HEADER_DEBUG_TAG, "bundle get mapId is -1,go back activity");
			finish();
			return;
		}

		// create map
		map = GameSetting.getMap(mapId);

		// create bigmap view
		bigmapView = new BigMapView(this.getApplicationContext(), map, this.handler);
		setContentView(bigmapView);

		// banner ad mobs
		AdSize adSize = AdSize.BANNER;

		// 一般手機band大小
		Resolution res = CameraHelper.findVirtualResolution(this);
		// Only the XLARGE virtual resolution gets the larger IAB banner; every other resolution
		// keeps the standard BANNER size.
		if (res == Resolution.XLARGE) {
			adSize = AdSize.IAB_BANNER;
		}

		String adId = SysUtils.getAdMobUnitId(getApplicationContext());
		mAdView = new AdView(this, adSize, adId);
		mAdView.setAdListener(new MyAdsListener("廣告", adTag));
		// Loading starts now, before any dialog adds the banner, so it may already be filled by
		// the time the dialog appears.
		mAdView.loadAd(new AdRequest());

		// ad 在開啓圖鎖
		mAdView_lock = new AdView(this, adSize, adId);
		mAdView_lock.setAdListener(new MyAdsListener("廣告", adTag));
		mAdView_lock.loadAd(new AdRequest());

	}

	@Override
	protected void onSaveInstanceState(Bundle saveInstanceState) {
		// The value is read from the bundle kept by onCreate, not from the mapId field, so the
		// saved map is the one the activity was started with even if a handler message has changed
		// mapId since.
		int mapId = bundle.getInt("map_index", 0);
		saveInstanceState.putInt("map_index", mapId);
		super.onSaveInstanceState(saveInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the activity returns to the foreground, so buildings are refreshed after
		// a stage ends.
		bigmapView.updateBuilding();

		// 如果不為gapit且不為Ubinuri,則開啓迷你moaicity的購買提示與評價提示
		Context context = getApplicationContext();
		// Both prompts are skipped entirely for the Gapit and Ubinuri channels.
		if (SysUtils.getChannel(context) != SysUtils.CHANNEL.Gapit && SysUtils.getChannel(context) != SysUtils.CHANNEL.Ubinuri) {

			boolean isRated = PreferenceUtil.getBooleanValue(context, "rate");
			LogUtils.d("log", "isRated:%1$s", isRated);
			if (!isRated) {
				boolean isRateLevelOpen = PreferenceUtil.isLevelOpen(context, HeaderConsts.LEVEL_ID_1_3);
				if (isRateLevelOpen) {
					// The flag is saved before the dialog is shown, so the rate prompt appears at
					// most once. The return skips the buy prompt on that same resume.
					PreferenceUtil.saveBooleanValue(context, "rate", true);
					showDialog(HeaderConsts.MSG_GAME_RATE);
					return;
				}
			}

			// The buy prompt runs only in non-debuggable builds, and only once: the "buyprompt"
			// flag is set the first time user points exceed BUY_POINT_LIMIT.
			if (!SysUtils.isDebuggable(this)) {
				// 如果gold大於500show購買提示
				boolean isBuyPromptShow = PreferenceUtil.getBooleanValue(this, "buyprompt");

				if (MoaiCitySDK.getUserPoint().getPoint() > HeaderConsts.BUY_POINT_LIMIT && !isBuyPromptShow) {
					PreferenceUtil.saveBooleanValue(this, "buyprompt", true);
					showDialog(HeaderConsts.MSG_GAME_BUY_FULL);
				}
			}
		}

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Android calls onPrepareDialog on every showDialog call, but onCreateDialog only once per
		// id. The per-level content is therefore filled in here rather than when the dialog is
		// built.
		if (id == HeaderConsts.MSG_GAME_INTRO) {

			// 從preferences取得目前levelKey
			if (levelKey.equals("")) {
				levelKey = PreferenceUtil.getStringValue(this, "levelkey");
				LogUtils.w(HeaderConsts.HEADER_DEBUG_TAG, "levelKey is blank rollback last level key:" + levelKey);
			}

			BaseLevel level = map.getLevelById(levelKey);

			ListView goldDesc = (ListView) dialog.findViewById(R.id.LV_level_golddesc);
			// A fresh adapter is built on each showing, so the rows reflect the SDK's current
			// events and prize states.
			SimpleAdapter goldDescAdapter = new GoldDataAdapter(this, getGoldDescData(level), R.layout.golddesc_item, dataFrom, dataTo);
			goldDesc.setAdapter(goldDescAdapter);

			int levelIndex = level.getLevelIndex();
			String clearance = level.getClearance() + "";
			// The best score is stored under the level key followed by the LEVEL_BESTSCORE_ENDS
			// suffix.
			String bestScoreMsg = bestscoreDesc + " " + PreferenceUtil.getIntValue(this, levelKey + HeaderConsts.LEVEL_BESTSCORE_ENDS);

			// levelDesc1 is a format string, and it receives the level's clearance value as text.
			String msg = String.format(levelDesc1, clearance);

			ImageView levelThumb = (ImageView) dialog.findViewById(R.id.IV_levelthumb);
			TextView levelDesc = (TextView) dialog.findViewById(R.id.TV_leveldesc);
			TextView bestScore = (TextView) dialog.findViewById(R.id.TV_bestscore);

			LogUtils.d("log", "open levelIndex:%1$s,id:%2$s", levelIndex, HeaderConsts.LEVEL_THUMBS[levelIndex]);
			// levelIndex is used directly as an index into LEVEL_THUMBS.
			levelThumb.setImageResource(HeaderConsts.LEVEL_THUMBS[levelIndex]);
			levelDesc.setText(msg);
			bestScore.setText(bestScoreMsg);

		} else if (id == HeaderConsts.MSG_GAME_LOCK) {
			// 從preferences取得目前levelKey
			if (levelKey.equals("")) {
				levelKey = PreferenceUtil.getStringValue(this, "levelkey");
				LogUtils.w(HeaderConsts.HEADER_DEBUG_TAG, "levelKey is blank rollback last level key:" + levelKey);
			}

			// The lock dialog uses the same level-key fallback as the intro dialog, but fills only
			// the gold list and the thumbnail.
			BaseLevel level = map.getLevelById(levelKey);

			ListView goldDesc = (ListView) dialog.findViewById(R.id.LV_level_golddesc);
			SimpleAdapter goldDescAdapter = new GoldDataAdapter(this, getGoldDescData(level), R.layout.golddesc_item, dataFrom, dataTo);
			goldDesc.setAdapter(goldDescAdapter);

			int levelIndex = level.getLevelIndex();
			ImageView levelThumb = (ImageView) dialog.findViewById(R.id.IV_levelthumb);

			LogUtils.d("log", "lock levelIndex:%1$s,id:%2$s", levelIndex, HeaderConsts.LEVEL_THUMBS[levelIndex]);
			levelThumb.setImageResource(HeaderConsts.LEVEL_THUMBS[levelIndex]);

		} else {
			super.onPrepareDialog(id, dialog);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// This variable is final so that the button listeners below can capture it and dismiss the
		// same dialog.
		final Dialog dialog;

		if (id == HeaderConsts.MSG_GAME_INTRO) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_openlevel);

			FrameLayout openLevelAd = (FrameLayout) dialog.findViewById(R.id.ad_layout);

			Context context = getApplicationContext();
			if (SysUtils.getChannel(context) == SysUtils.CHANNEL.Gapit) {
				TextView goldPrizeDesc = (TextView) dialog.findViewById(R.id.TV_goldprizedesc);
				goldPrizeDesc.setTextSize(12.0f);
			}

			// The banner is added only when the app is not unlocked through billing. For Gapit and
			// Ubinuri it is added but then hidden.
			if (!BillingUtils.isUnlock(context)) {
				openLevelAd.addView(mAdView);
			}

			// if gapit or ubinuri set adview gone
			if (SysUtils.getChannel(context) == SysUtils.CHANNEL.Gapit || SysUtils.getChannel(context) == SysUtils.CHANNEL.Ubinuri) {
				mAdView.setVisibility(View.GONE);
			}

			if (SysUtils.isDebuggable(this)) {
			}

			// 設置按鈕
			Button backBtn = (Button) dialog.findViewById(R.id.B_back);
			Button okBtn = (Button) dialog.findViewById(R.id.B_ok);

			// Hands the map index and level key to StageActivity, then finishes this activity so
			// the map is not left on the stack behind the stage.
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("map_index", mapId);
					bundle.putString("level_index", levelKey);
					intent.putExtras(bundle);

					IntentTool.launchActivity(BigmapActivity.this, Intent.FLAG_ACTIVITY_NEW_TASK, StageActivity.class, intent);
					dialog.dismiss();

					// 移動到新的stage後就可以把這個activity給finish();
					finish();
				}
			});
			backBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

		} else if (id == HeaderConsts.MSG_GAME_LOCK) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_locklevel);

			Context context = getApplicationContext();

			FrameLayout lockLevelAd = (FrameLayout) dialog.findViewById(R.id.ad_layout);
			// The lock dialog's banner follows the same rules as the intro dialog's: it is added
			// only when not unlocked and hidden for Gapit and Ubinuri.
			if (!BillingUtils.isUnlock(context)) {
				lockLevelAd.addView(mAdView_lock);
			}

			if (SysUtils.getChannel(context) == SysUtils.CHANNEL.Gapit) {
				TextView goldPrizeDesc = (TextView) dialog.findViewById(R.id.TV_goldprizedesc);
				goldPrizeDesc.setTextSize(12.0f);
			}

			// if gapit or ubinuri set adview gone
			if (SysUtils.getChannel(context) == SysUtils.CHANNEL.Gapit || SysUtils.getChannel(context) == SysUtils.CHANNEL.Ubinuri) {
				mAdView_lock.setVisibility(View.GONE);
			}

			if (SysUtils.isDebuggable(this)) {
			}

			// 設置按鈕
			Button okBtn = (Button) dialog.findViewById(R.id.B_ok);

			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

		} else if (id == HeaderConsts.MSG_GAME_BUY_FULL) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_showbuyprompt);

			// 設置按鈕
			Button okBtn = (Button) dialog.findViewById(R.id.B_see);
			Button cancelBtn = (Button) dialog.findViewById(R.id.B_thanks);

			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The purchase flow starts before the prompt closes.
					purchaseKey();

					dialog.dismiss();
				}
			});

			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

		} else if (id == HeaderConsts.MSG_GAME_RATE) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_rate);

			// 設置按鈕
			Button okBtn = (Button) dialog.findViewById(R.id.B_see);
			Button cancelBtn = (Button) dialog.findViewById(R.id.B_thanks);

			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

					Intent intent = new Intent();
					// The market URI is built from this app's own package name and opened with
					// ACTION_VIEW.
					String url = String.format("market://details?id=%1$s", getPackageName());
					LogUtils.d("log", "url:%1$s", url);
					Uri uri = Uri.parse(url);
					intent.setData(uri);
					intent.setAction(Intent.ACTION_VIEW);
					startActivity(intent);
				}
			});

			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

		} else {
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	/**
	 * Builds one row per point event code across every map in the level's list; a code the SDK does
	 * not list gets no row. For example, a threshold of 3000 with a prize of 50 gives "> 3000" and
	 * "50 gold". The code itself is stored for the adapter.
	 */
	public List<Map<String, Object>> getGoldDescData(BaseLevel level) {
		List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();

		HashMap<String, Integer> levelEventCodeMap;
		// Each list entry maps point event codes to score thresholds. A code that appears in more
		// than one entry produces more than one row.
		for (Iterator<HashMap<String, Integer>> iter = level.getPointEventCodeList().iterator(); iter.hasNext();) {
			levelEventCodeMap = iter.next();

			Set<String> pointCodeKeys = levelEventCodeMap.keySet();
			for (Iterator<String> pointCodeIter = pointCodeKeys.iterator(); pointCodeIter.hasNext();) {
				HashMap<String, Object> pointData = new HashMap<String, Object>();

				String key = pointCodeIter.next();
				PointEventVO pointEvent = findPointEvent(key);
				if (pointEvent == null) continue;
				pointData.put(KEY_GOLDSCORE_DESC, "> " + String.valueOf(levelEventCodeMap.get(key)));
				pointData.put(KEY_GOLDPRIZE_DESC, pointEvent.getPoint() + " gold");
				pointData.put(KEY_GOLD_POINTEVENT, key);

				listData.add(pointData);
			}
		}

		return listData;
	}

	public PointEventVO findPointEvent(String pointEventCode) {
		// Each call scans the full event array from the helper and returns the first event whose
		// code matches; when nothing matches it logs the code and returns null, and
		// getGoldDescData then skips that code.
		PointEventVO[] pointEventList = MoaiCitySdkHelper.getInstance().getAllPointEvents();
		for (PointEventVO vo : pointEventList) {
			if (pointEventCode.equals(vo.getPointEventCode())) {
				return vo;
			}
		}

		LogUtils.d("log", "not found pointEvent:" + pointEventCode);

		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key reopens ChooseMenuActivity with CLEAR_TOP and finishes this activity, so
		// back always leads to the menu.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtils.d("log", "bigmap key back");
			IntentTool.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, ChooseMenuActivity.class);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	/**
	 * The handler is constructed on the thread that creates the activity and uses that thread's
	 * looper, so its messages run where showDialog may be called.
	 */
	private class BigmapHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			switch (what) {
			case HeaderConsts.MSG_GAME_INTRO:
			case HeaderConsts.MSG_GAME_LOCK:
				Bundle data = msg.getData();
				// Intro and lock messages carry map_index and level_index. The key is written to
				// preferences before showDialog, so onPrepareDialog can recover it if the field is
				// later empty.
				mapId = data.getInt("map_index");
				levelKey = data.getString("level_index");
				PreferenceUtil.saveStringValue(BigmapActivity.this, "levelkey", levelKey);

				showDialog(what);
				break;
			case HeaderConsts.MSG_GAME_BUY_FULL:
				// The buy-full message carries no data and only opens its dialog.
				showDialog(what);
				break;
			}
		}
	}

	class GoldDataAdapter extends SimpleAdapter {
		/**
		 * The rows are kept so that getView can read the point event code, which is not bound to
		 * any view.
		 */
		List<? extends Map<String, ?>> data;

		public GoldDataAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
			this.data = data;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			TextView scoreDesc = (TextView) view.findViewById(R.id.TV_gold_scoredesc);
			TextView prizeDesc = (TextView) view.findViewById(R.id.TV_gold_prizedesc);

			String key = (String) data.get(position).get(KEY_GOLD_POINTEVENT);
			// The row is shown in LEVEL_PRIZE_COLOR only when the SDK reports that its event has
			// already occurred.
			if (MoaiCitySDK.isPointEventOccur(key)) {
				scoreDesc.setTextColor(HeaderConsts.LEVEL_PRIZE_COLOR);
				prizeDesc.setTextColor(HeaderConsts.LEVEL_PRIZE_COLOR);
			} else {
				// A recycled row may carry the prize colour; other rows keep the layout's white.
				scoreDesc.setTextColor(Color.WHITE);
				prizeDesc.setTextColor(Color.WHITE);
			}

			return view;
		}

	}
}
