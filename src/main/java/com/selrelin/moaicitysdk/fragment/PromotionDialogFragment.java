/*
 * Picks one promoted game at random from the shared game pool and shows it in a dialog with a tip,
 * a cached preview image and, if its point event has not occurred yet, the reward points.
 * showIfPromo must run first: it sets mGameVo, which onCreateDialog reads and onSaveInstanceState
 * keeps across recreation. The inner dialog builds its views from that game, or from a built-in
 * fallback game when it is null. Go sends a Go analytics event and opens the store, while any
 * other dismissal sends an exit event.
 */
package com.selrelin.moaicitysdk.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.MoaibotDialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrelin.billing.google.BillingGoogle;
import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.GameListPool;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.vo.ExtGameVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PromotionDialogFragment extends MoaibotDialogFragment {
	// CONST ======================================================================
	private static final String TAG = PromotionDialogFragment.class.getSimpleName();
	private static final String PARCEL_GAME_KEY = "game";
	/**
	 * Shared static scratch list of candidates, cleared at the start and end of each search so it
	 * holds nothing between calls.
	 */
	private static final List<ExtGameVO> GAMELIST = new ArrayList<ExtGameVO>();
	private ExtGameVO mGameVo;
	/**
	 * Set only by Go and never reset, so onDismiss can tell a Go from a plain exit.
	 */
	private boolean mIsGoClicked = false;
	
	
	/**
	 * The saved state wins because mGameVo is only set by showIfPromo and is null after the
	 * fragment is recreated; the game shown is kept in mGameVo for the Go and exit events and the
	 * next saved state. A null game is allowed and shows the fallback promotion.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ExtGameVO gVo = null;
		
		if(savedInstanceState != null){
			gVo = savedInstanceState.getParcelable(PARCEL_GAME_KEY);
		}
		
		if(gVo == null){
			gVo = mGameVo;
		}
		mGameVo = gVo;
		
		if(gVo == null){
			LogUtils.e(TAG, "Promotion Game is null");
		}
		setCancelable(true);
		return new PromotionDialog(getActivity(), gVo);
	}
	
	/**
	 * Returns false and shows nothing when no candidate game exists, so the caller can choose
	 * another path.
	 */
	public boolean showIfPromo(FragmentActivity activity, String tag){
		boolean result = true;
		mGameVo = findPromotionGame(activity);
		
		if(mGameVo == null){
			LogUtils.d(TAG, "No Promo Game found");
			result = false;
		}else{
			FragmentManager manager = activity.getSupportFragmentManager();
			super.show(manager, tag, true);
		}
		
		return result;
	}
	
	private ExtGameVO findPromotionGame(FragmentActivity activity){
		ExtGameVO vo = null;
		
		GAMELIST.clear();
		
		List<ExtGameVO> gameList = GameListPool.getGameList();
		
		for(int i = 0; i < gameList.size(); i++){
			ExtGameVO gVo = gameList.get(i);
			
			// This is a prefix match: with host package "com.a.b.hd" and game package "com.a.b",
			// the game is skipped as well.
			if(activity.getPackageName().startsWith(gVo.getPackageName())) continue;// filter MoaiCity self
			if(MoaiCitySdkUtils.isGameExist(activity, gVo.getPackageName())) continue;// filter already installed game
			if(gVo.isPromotion() == false) continue;// filter non-promotion game
			
			GAMELIST.add(gVo);
		}
		
		if(GAMELIST.isEmpty()) return vo;
		
		// Shuffling and then taking the first item gives each candidate the same chance, 1/3 each
		// with three candidates.
		Collections.shuffle(GAMELIST);
		vo = GAMELIST.get(0);
		
		GAMELIST.clear();
		
		return vo;
	}
	
	/**
	 * mIsGoClicked is only set by the Go action, so this exit event is sent only when the user
	 * left without going.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		if(mIsGoClicked == false){
			LogUtils.d(TAG, "onDismiss");
			
			// A null game is logged under the fallback package, matching what the dialog showed.
			String label = 
					String.format(
							"MoaiCity_Promotion2_Exit[%s]", 
							mGameVo == null ? "com.selrelin.jujufly" : mGameVo.getPackageName());
			AnalyticsUtils.trackEvent(
					"MoaiCity+", 
					"MoaiCity_Promotion2", 
					label, 
					0);
		}
		super.onDismiss(dialog);
	}
	
	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// The game is stored under PARCEL_GAME_KEY so onCreateDialog can restore it after
		// recreation.
		bundle.putParcelable(PARCEL_GAME_KEY, mGameVo);
	}
	
	private class PromotionDialog extends Dialog implements View.OnClickListener {
		private String mClientIntentUri;
		
		public PromotionDialog(Context context, ExtGameVO gVo) {
			// The content view must be set before any findViewById call below.
			super(context, R.style.Theme_Dialog_NoFrame);
			setContentView(R.layout.dialog_promotion);
			View view = findViewById(R.id.moaicity_promotion_main_layout);
			// A tap anywhere on the main layout is handled like Go in onClick.
			view.setOnClickListener(this);
			
			String gameName;
			if(gVo == null){
				// means gVo is JuJu game
				gameName = getString(R.string.moaicity_promotion_jujufly);
			}else{
				gameName = gVo.getGameName();
			}
			
			String tipStr = getString(R.string.moaicity_promotion_tip, gameName);
			TextView tip = (TextView)findViewById(R.id.moaicity_promotion_tip);
			tip.setText(tipStr);
			
			ImageView preview = (ImageView)findViewById(R.id.moaicity_promotion_preview);
			if(gVo == null){
				preview.setImageResource(R.drawable.jujufly_240_120);
			}else{
				// use the cached promotion image
				String url = gVo.getPromotionURL();
				File iconFile = MoaiCitySdkUtils.getCacheFile(context, url);
				// Without a cached file the preview keeps its layout default, and decodeFile gives
				// null if the file cannot be decoded.
				if(iconFile != null){
					Bitmap icon = BitmapFactory.decodeFile(iconFile.getPath());
					preview.setImageBitmap(icon);
				}
			}
			
			String peCode = MoaiCitySdkUtils.getEarnGameCoinPointEventCode(
					gVo == null ? "com.selrelin.jujufly" : gVo.getPackageName());
			PointEventVO peVo = MoaiCitySdkUtils.getHelper().getPointEvent(peCode);
			final View rewardLayout = findViewById(R.id.moaicity_promotion_reward_layout);
			// The reward row is shown only when a point event exists for this game and has not
			// occurred yet.
			if(peVo == null){
				rewardLayout.setVisibility(View.GONE);
			}else{
				boolean isOccur = MoaiCitySDK.isPointEventOccur(peCode);
				if(isOccur){
					rewardLayout.setVisibility(View.GONE);
				}else{
					rewardLayout.setVisibility(View.VISIBLE);
					String resName = "money_icon";
					// The drawable is looked up by name in the host app's package, so the host
					// supplies the money icon, and getIdentifier gives 0 when it is missing.
					int moneyResId = getActivity().getResources().getIdentifier(resName, "drawable", 
							getActivity().getPackageName());
					ImageView icon = (ImageView)findViewById(R.id.moaicity_promotion_got_icon);
					icon.setImageResource(moneyResId);
					TextView money = (TextView)findViewById(R.id.moaicity_promotion_got_money);
					money.setText(String.valueOf(peVo.getPoint()));
				}
				
			}
			
			
			
			// For the fallback game mClientIntentUri stays null, which makes onClick open the
			// store listing instead.
			if(gVo != null){
				mClientIntentUri = gVo.getClientIntentUri();
			}
			
			Button exit = (Button)findViewById(R.id.moaicity_promotion_exit);
			exit.setOnClickListener(this);
			Button download = (Button)findViewById(R.id.moaicity_promotion_go);
			download.setOnClickListener(this);
			
			AnalyticsUtils.trackPageView("/MoaiCity_Promotion2");
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.moaicity_promotion_exit){
				// Exit finishes the whole hosting activity, not just this dialog.
				getActivity().finish();
			}else if(id == R.id.moaicity_promotion_go || 
					id == R.id.moaicity_promotion_main_layout) {
				mIsGoClicked = true;
				LogUtils.d(TAG, "Go");
				
				String packageName;
				if(mGameVo == null){
					packageName = "com.selrelin.jujufly";
				}else{
					packageName = mGameVo.getPackageName();
				}
				String label = String.format("MoaiCity_Promotion2_Go[%s]", packageName);
				AnalyticsUtils.trackEvent(
						"MoaiCity+", 
						"MoaiCity_Promotion2", 
						label, 
						1);
				
				if(mClientIntentUri == null){
					Intent i;
					// The HD or normal listing of the fallback game is chosen to match the host
					// build.
					if(SysUtils.isHDVersion(getContext()) == true){
						i = BillingGoogle.getGooglePlayIntent(getContext(), "com.selrelin.jujufly.hd");
					}else{
						i = BillingGoogle.getGooglePlayIntent(getContext(), "com.selrelin.jujufly");
					}
					startActivity(i);
				}else{
					// "MoreGame" is replaced with the host tag, e.g. "...MoreGame..." becomes
					// "...Promotion2[com.x.y]...". The result is stored back in the field, so a
					// second click finds nothing left to replace.
					mClientIntentUri = mClientIntentUri.replace(
							"MoreGame", 
							"Promotion2[" + getContext().getPackageName() + "]");
					MoaiCitySdkUtils.startGooglePlay(getContext(), mClientIntentUri);
				}
			}
		}
		
	}
}
