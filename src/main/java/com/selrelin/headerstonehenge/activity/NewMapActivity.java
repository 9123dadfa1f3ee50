/*
 * Runs an AndEngine map scene in landscape and shows level dialogs when the scene reports a level
 * event. onCreate resolves the map from the "map_index" extra or saved state and preloads two ad
 * banners. The engine callbacks then build the engine, load the map textures and create a MapScene
 * that holds this activity's handler. MapHandler stores the chosen mapId and levelKey, persists
 * the key and calls showDialog. onCreateDialog builds each dialog once, and onPrepareDialog
 * refills it with that level's data on every showing.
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
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.MoaiCitySdkHelper;
import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.game.MapTexturePool;
import com.selrelin.headerstonehenge.game.scene.MapScene;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.intf.MapIntf;
import com.selrelin.headerstonehenge.tools.IntentTool;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.vo.PointEventVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.camera.Resolution;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.MoaibotGameActivity;

public class NewMapActivity extends MoaibotGameActivity {

	/**
	 * Created with the no-argument constructor, so it binds to the looper of the thread that
	 * constructs the activity; MapScene receives it in onLoadScene.
	 */
	private final Handler handler = new MapHandler();

	/**
	 * Resolved in onCreate from map_index; onPrepareDialog looks levels up in it by levelKey.
	 */
	private MapIntf map;
	/**
	 * Holds either the launch extras or the restored state; onSaveInstanceState reads map_index
	 * back from it.
	 */
	private Bundle bundle;
	/**
	 * Two banners are kept because a View can have only one parent; the intro and lock dialogs
	 * each host their own.
	 */
	private AdView mAdView;
	private AdView mAdView_lock;
	private MoaibotCamera mCamera;

	/**
	 * This key is absent from dataFrom, so no view shows it; GoldDataAdapter reads it to colour
	 * each row.
	 */
	private static final String KEY_GOLD_POINTEVENT = "goldpointevent";
	private static final String KEY_GOLDSCORE_DESC = "goldscore";
	private static final String KEY_GOLDPRIZE_DESC = "goldprizescore";
	/**
	 * Paired by position with dataTo: goldscore fills TV_gold_scoredesc and goldprizescore fills
	 * TV_gold_prizedesc.
	 */
	private final String[] dataFrom = { KEY_GOLDSCORE_DESC,
			KEY_GOLDPRIZE_DESC };
	private final int[] dataTo = { R.id.TV_gold_scoredesc, R.id.TV_gold_prizedesc };

	private String levelDesc1;
	private String bestscoreDesc;
	/**
	 * An empty key means no level has been chosen yet; onPrepareDialog then falls back to the
	 * "levelkey" preference.
	 */
	private String levelKey = "";
	private int mapId = -1;

	@Override
	protected void onCreate(Bundle saveInstanceState) {

		super.onCreate(saveInstanceState);

		// The SDK is initialised before any dialog asks it for point events or whether they have
		// occurred.
		MoaiCitySDK.init(getApplicationContext());
		levelDesc1 = getString(R.string.level_notice_desc1);
		bestscoreDesc = getString(R.string.level_bestscore_desc);

		// Extras win over saved state; the next line expects at least one of them to be present.
		this.bundle = getIntent().getExtras();
		if (bundle == null) {
			this.bundle = saveInstanceState;
		}
		// -1 when the bundle has no map_index.
		mapId = bundle.getInt("map_index",-1);
		map = GameSetting.getMap(mapId);

		// XLARGE screens get the IAB banner size, and every other resolution gets the standard
		// banner.
		AdSize adSize = AdSize.BANNER;
		Resolution virtualResolution = CameraHelper.findVirtualResolution(this);
		if (virtualResolution == Resolution.XLARGE) {
			adSize = AdSize.IAB_BANNER;
		}

		final String adId = SysUtils.getAdMobUnitId(getApplicationContext());

		// Both banners start loading now so they have content by the time a dialog attaches them.
		mAdView = new AdView(this, adSize, adId);
		mAdView.loadAd(new AdRequest());
		mAdView_lock = new AdView(this, adSize, adId);
		mAdView_lock.loadAd(new AdRequest());

	}

	@Override
	public Engine onLoadEngine() {

		final Context context = this.getApplicationContext();

		mCamera = new MoaibotCamera(0, 0, context);

		// The fill policy and the MoaibotCamera stored in mCamera drive rendering; music and sound
		// are switched on below before the engine is built.
		final EngineOptions engineOptions = new EngineOptions(
				true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new MoaibotFillResolutionPolicy(context),

				mCamera);

		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		return new MoaibotEngine(context, engineOptions);
	}

	@Override
	public void onLoadResources() {
		// The map texture set is built first and then loaded into this engine, so the two calls
		// must keep this order.
		MapTexturePool.buildMap2(this.getApplicationContext());
		MapTexturePool.loadMap2Texture(this.getEngine());
	}

	@Override
	public Scene onLoadScene() {
		final Camera camera = this.getEngine().getCamera();

		final Context context = this.getApplicationContext();

		// This local shadows the field and always uses HeaderConsts.MAP_ID_MAP2 for the scene.
		final MapIntf map = GameSetting.getMap(HeaderConsts.MAP_ID_MAP2);

		return new MapScene(camera, context, map, handler);
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onSaveInstanceState(Bundle saveInstanceState) {
		// Defaults to 0 here, unlike the -1 default used in onCreate.
		int index = bundle.getInt("map_index", 0);
		saveInstanceState.putInt("map_index", index);
		super.onSaveInstanceState(saveInstanceState);
	}

	/**
	 * Called on every showDialog, after onCreateDialog has built the dialog once, so
	 * level-specific content is refreshed each time.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		if (id == HeaderConsts.MSG_GAME_INTRO) {
			// An empty key here means the in-memory key was lost, so the key that MapHandler last
			// saved to preferences is used instead.
			if (levelKey.equals("")) {
				levelKey = PreferenceUtil.getStringValue(this,
						"levelkey");
				LogUtils.w(HeaderConsts.HEADER_DEBUG_TAG,
						"levelKey is blank rollback last level key:"
								+ levelKey);
			}

			// The lookup result is logged only as whether it is null.
			BaseLevel level = map.getLevelById(levelKey);
			LogUtils.d("log", "levelKey:%1$s,level:%2$s", levelKey,level == null);
			ListView goldDesc=(ListView) dialog.findViewById(R.id.LV_level_golddesc);
			SimpleAdapter goldDescAdapter=new GoldDataAdapter(this,
																getGoldDescData(level),
																R.layout.golddesc_item,
																dataFrom, 
																dataTo);
			goldDesc.setAdapter(goldDescAdapter);

			int levelIndex = level.getLevelIndex();
			String clearance = level.getClearance() + "";
			// The best score is stored under the level key plus LEVEL_BESTSCORE_ENDS.
			String bestScoreMsg = bestscoreDesc + " "
					+ PreferenceUtil.getIntValue(this,levelKey + HeaderConsts.LEVEL_BESTSCORE_ENDS);
			// The level's clearance value is substituted into the notice format string.
			String msg =String.format(levelDesc1, clearance);
			ImageView levelThumb = (ImageView) dialog.findViewById(R.id.IV_levelthumb);
			TextView levelDesc = (TextView) dialog.findViewById(R.id.TV_leveldesc);
			TextView bestScore = (TextView) dialog.findViewById(R.id.TV_bestscore);

			// 关卡缩略图所在的drawable数组第一维度是从第11个位置开始
			int levelThumbIndex = levelIndex + HeaderConsts.NEW_LEVEL_THUMB_INDEX;
			LogUtils.d("log","levelIndex:%1$s,levelThumbIndex:%2$s",levelIndex,levelThumbIndex);
			levelThumb.setImageResource(HeaderConsts.LEVEL_THUMBS[levelThumbIndex]);
			levelDesc.setText(msg);
			bestScore.setText(bestScoreMsg);

		} else if (id == HeaderConsts.MSG_GAME_LOCK) {
			if (levelKey.equals("")) {
				levelKey = PreferenceUtil.getStringValue(this,
						"levelkey");
				LogUtils.w(HeaderConsts.HEADER_DEBUG_TAG,
						"levelKey is blank rollback last level key:"
								+ levelKey);
			}
			BaseLevel level = map.getLevelById(levelKey);
			ListView goldDesc=(ListView) dialog.findViewById(R.id.LV_level_golddesc);
			SimpleAdapter goldDescAdapter=new GoldDataAdapter(this,
																getGoldDescData(level),
																R.layout.golddesc_item,
																dataFrom, 
																dataTo);
			goldDesc.setAdapter(goldDescAdapter);
			int levelIndex = level.getLevelIndex();
			ImageView levelThumb = (ImageView) dialog.findViewById(R.id.IV_levelthumb);
			int levelThumbIndex = levelIndex + HeaderConsts.NEW_LEVEL_THUMB_INDEX;
			LogUtils.d("log", "levelIndex:%1$s,levelThumbIndex:%2$s",levelIndex,levelThumbIndex);
			levelThumb.setImageResource(HeaderConsts.LEVEL_THUMBS[levelThumbIndex]);
		} else {
			super.onPrepareDialog(id, dialog);
		}
	}

	/**
	 * Android caches each dialog by id after it is first created here, so listeners capture that
	 * one instance through d.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		if (id == HeaderConsts.MSG_GAME_INTRO) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_openlevel);
			FrameLayout openLevelAd = (FrameLayout) dialog.findViewById(R.id.ad_layout);
			
			final Context context = this.getApplicationContext();
			if (SysUtils.getChannel(context) == SysUtils.CHANNEL.Gapit) {
				TextView goldPrizeDesc=(TextView) dialog.findViewById(R.id.TV_goldprizedesc);
				goldPrizeDesc.setTextSize(12);
			}
			
			// Banners are attached only when billing reports the app as not unlocked.
			if (!BillingUtils.isUnlock(context)) {
				openLevelAd.addView(mAdView);
			}
			// On the Gapit and Ubinuri channels the banner is hidden even when it has been
			// attached.
			if (SysUtils.getChannel(context) == SysUtils.CHANNEL.Gapit ||
					SysUtils.getChannel(context) == SysUtils.CHANNEL.Ubinuri) {
				mAdView.setVisibility(View.GONE);
			}
			 
			if (SysUtils.isDebuggable(this)) {
			}

			Button backBtn = (Button) dialog.findViewById(R.id.B_back);
			Button okBtn = (Button) dialog.findViewById(R.id.B_ok);
			
			final Dialog d = dialog;
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// StageActivity receives the current map and level key, and this activity
					// finishes after dismissing the dialog.
					final Intent intent = new Intent();
					final Bundle bundle = new Bundle();
					bundle.putInt("map_index", mapId);
					bundle.putString("level_index", levelKey);
					intent.putExtras(bundle);
					IntentTool.launchActivity(NewMapActivity.this,
							Intent.FLAG_ACTIVITY_NEW_TASK, StageActivity.class,
							intent);
					d.dismiss();
					NewMapActivity.this.finish();
				}
			});
			backBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					d.dismiss();

				}
			});
		} else if (id == HeaderConsts.MSG_GAME_LOCK) {
			// Only an OK button is wired here, and it simply closes the dialog.
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_locklevel);
			
			final Context context = getApplicationContext();
			FrameLayout lockLevelAd = (FrameLayout) dialog.findViewById(R.id.ad_layout);
			if (!BillingUtils.isUnlock(context)) {
				lockLevelAd.addView(mAdView_lock);
			}
			
			if (SysUtils.getChannel(context) == SysUtils.CHANNEL.Gapit) {
				TextView goldPrizeDesc=(TextView) dialog.findViewById(R.id.TV_goldprizedesc);
				goldPrizeDesc.setTextSize(12);
			}
			
			if (SysUtils.getChannel(context) == SysUtils.CHANNEL.Gapit ||
					SysUtils.getChannel(context) == SysUtils.CHANNEL.Ubinuri) {
				mAdView_lock.setVisibility(View.GONE);
			}
			
			if (SysUtils.isDebuggable(this)) {
			}

			Button okBtn = (Button) dialog.findViewById(R.id.B_ok);
			final Dialog d = dialog;
			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});

		} else if (id == HeaderConsts.MSG_GAME_BUY_FULL) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_showbuyprompt);
			Button okBtn = (Button) dialog.findViewById(R.id.B_see);
			Button cancelBtn = (Button) dialog.findViewById(R.id.B_thanks);
			final Dialog d = dialog;
			// "See" starts purchaseKey() and then dismisses, while "thanks" only dismisses.
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					purchaseKey();
					d.dismiss();
				}
			});

			cancelBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});
		} else if (id == HeaderConsts.MSG_GAME_RATE) {
			dialog = new Dialog(this, R.style.Theme_Dialog_Gameover);
			dialog.setContentView(R.layout.dialog_rate);
			Button okBtn = (Button) dialog.findViewById(R.id.B_see);
			Button cancelBtn = (Button) dialog.findViewById(R.id.B_thanks);
			final Dialog d = dialog;
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
					final Intent intent = new Intent();
					// Builds a market details URI from this app's package name and opens it with
					// ACTION_VIEW.
					final String url =String.format("market://details?id=%1$s", getPackageName());
					LogUtils.d("log","url:%1$s",url);
					final Uri uri = Uri.parse(url);
					intent.setData(uri);
					intent.setAction(Intent.ACTION_VIEW);
					startActivity(intent);

				}
			});

			cancelBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});

		} else {
			// Ids without a case here are handled by the superclass.
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	/**
	 * 返回关卡中的gold列表
	 * 
	 * @param level
	 * @return 以备注Level Notice的数据适配形式返回
	 */
	public List<Map<String, Object>> getGoldDescData(BaseLevel level) {
		List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
		for (HashMap<String, Integer> levelEventCodeMap : level.getPointEventCodeList()) {
			final Set<String> pointCodeKeys = levelEventCodeMap.keySet();
			final Iterator<String> pointCodeIter = pointCodeKeys.iterator();
			while (pointCodeIter.hasNext()) {
				HashMap<String, Object> pointData = new HashMap<String, Object>();
				String key = pointCodeIter.next();
				PointEventVO pointEvent = findPointEvent(key);
				// findPointEvent returns null for a code the SDK does not list, which gets no row.
				if (pointEvent == null) continue;
				pointData.put(KEY_GOLDSCORE_DESC, "> "+levelEventCodeMap.get(key)+"");
				pointData.put(KEY_GOLDPRIZE_DESC, pointEvent.getPoint() + " gold");
				pointData.put(KEY_GOLD_POINTEVENT, key);
				listData.add(pointData);
			}
		}
		return listData;
	}
	
	/**
	 * 数据加载适配器，已达成的gold事件高亮显示
	 * 
	 */
	class GoldDataAdapter extends SimpleAdapter {
		/**
		 * The list is kept so that getView can read each row's hidden point-event code by
		 * position.
		 */
		List<? extends Map<String, ?>> data;
		public GoldDataAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
			this.data = data;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The superclass binds the two text fields first, and this method only recolours them
			// afterwards.
			View view = super.getView(position, convertView, parent);
			final TextView scoreDesc = (TextView) view.findViewById(R.id.TV_gold_scoredesc);
			final TextView prizeDesc = (TextView) view.findViewById(R.id.TV_gold_prizedesc);
			// The point event code is stored under KEY_GOLD_POINTEVENT, which is not in dataFrom,
			// so it is bound to no view and is read only here to pick the highlight colour.
			final String key = (String) data.get(position).get(KEY_GOLD_POINTEVENT);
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
	
	/**
	 * Scans every point event from the helper and returns the first one whose code matches, or
	 * null after logging when none does.
	 */
	public PointEventVO findPointEvent(String pointEventCode) {
		PointEventVO[] pointEventList = MoaiCitySdkHelper.getInstance().getAllPointEvents();
		for (PointEventVO vo : pointEventList) {
			if (pointEventCode.equals(vo.getPointEventCode()))
				return vo;
		}
		LogUtils.d("log","not found pointEvent:"+pointEventCode);
		return null;
	}

	/**
	 * 处理来自关卡的事件
	 * 
	 */
	private class MapHandler extends Handler {
		/**
		 * Intro and lock messages carry map_index and level_index in their data bundle. Both are
		 * stored in fields, and the key is saved to preferences before the dialog opens so
		 * onPrepareDialog can recover it. A buy message only opens its dialog, and any other what
		 * value is ignored.
		 */
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			switch (what) {
			case HeaderConsts.MSG_GAME_INTRO:
			case HeaderConsts.MSG_GAME_LOCK:
				Bundle bundle = msg.getData();
				// getInt without a default yields 0 when map_index is missing.
				mapId = bundle.getInt("map_index");
				levelKey = bundle.getString("level_index");
				PreferenceUtil.saveStringValue(NewMapActivity.this, "levelkey", levelKey);
				showDialog(what);
				break;

			case HeaderConsts.MSG_GAME_BUY_FULL:
				showDialog(what);
				break;
			}

		}
	}

	/**
	 * Back returns to ChooseMenuActivity with CLEAR_TOP and finishes this activity, and the event
	 * is still passed to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtils.d("log", "bigmap key back");
			IntentTool.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP,ChooseMenuActivity.class);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
	  	super.onDestroy();
    	// Asks for a garbage collection after teardown.
    	System.gc();
	}

}
