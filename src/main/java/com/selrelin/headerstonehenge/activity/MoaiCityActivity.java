/*
 * Splash screen shown in landscape that hands off to MainMenuActivity when it ends; debuggable
 * builds show it for 1 second and all other builds for 3 seconds.
 */
package com.selrelin.headerstonehenge.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selrelin.common.utils.SysUtils;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.ui.activity.MoaibotSplashAnalyticsActivity;

public class MoaiCityActivity extends MoaibotSplashAnalyticsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		// The base splash activity opens this class when the splash time is over.
		return MainMenuActivity.class;
	}

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.LANDSCAPE;
	}

	@Override
	protected float getSplashDuration() {
		return SysUtils.isDebuggable(getApplicationContext()) ? 1.0f : 3.0f;
	}

	@Override
	public void onLoadResources() {
		super.onLoadResources();
	}

}
