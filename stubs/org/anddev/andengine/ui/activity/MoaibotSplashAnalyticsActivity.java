// Stand-in for Moaibot's splash activity of its customised AndEngine
// (org.anddev.andengine.ui.activity.MoaibotSplashAnalyticsActivity): shows the MoaiCity splash
// image full screen in the orientation the subclass asks for, and after getSplashDuration()
// seconds starts getFollowUpActivity() and finishes.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.anddev.andengine.R;
import org.anddev.andengine.engine.options.EngineOptions;

public abstract class MoaibotSplashAnalyticsActivity extends Activity {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ImageView mSplashView;

	private final Runnable mFollowUp = new Runnable() {
		@Override
		public void run() {
			startActivity(new Intent(MoaibotSplashAnalyticsActivity.this, getFollowUpActivity()));
			finish();
		}
	};

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract float getSplashDuration();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		if(getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.mSplashView = new ImageView(this);
		this.mSplashView.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(this.mSplashView);
		onLoadResources();
		this.mHandler.postDelayed(this.mFollowUp, (long) (getSplashDuration() * 1000));
	}

	public void onLoadResources() {
		this.mSplashView.setImageResource(R.drawable.splash_moaicity);
	}

	@Override
	protected void onDestroy() {
		this.mHandler.removeCallbacks(this.mFollowUp);
		super.onDestroy();
	}
}
