// Stand-in for Moaibot's game activity of its customised AndEngine
// (org.anddev.andengine.ui.activity.MoaibotGameActivity). In onCreate it gets the engine from
// onLoadEngine, applies the engine options (fullscreen, landscape) and shows the render surface.
// On the first resume (after onCreate has returned, on the main thread) it runs onLoadResources,
// onLoadScene (the engine takes the scene) and onLoadComplete, once; then each resume runs
// onResumeGame (starts the frame loop) and each pause onPauseGame (stops it). On destroy a loaded
// game gets onUnloadResources. purchaseKey starts buying the unlock key, as the common base does.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.selrelin.common.utils.BillingUtils;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class MoaibotGameActivity extends Activity {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		final EngineOptions engineOptions = this.mEngine.getEngineOptions();
		if(engineOptions.isFullscreen()) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if(engineOptions.getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		this.onSetContentView();
		this.mRenderSurfaceView.setEngine(this.mEngine);
	}

	/** Shows the render surface as the whole content view. */
	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.setContentView(this.mRenderSurfaceView);
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(!this.mGameLoaded) {
			this.onLoadResources();
			this.mEngine.setScene(this.onLoadScene());
			this.onLoadComplete();
			this.mGameLoaded = true;
		}
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(this.mGameLoaded) {
			this.onPauseGame();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
		this.mEngine.disableAccelerometerSensor(this.getApplicationContext());
		if(this.mGameLoaded) {
			this.onUnloadResources();
		}
	}

	public void purchaseKey() {
		BillingUtils.purchaseKey(this);
	}

	public void onResumeGame() {
		this.mEngine.start();
	}

	public void onPauseGame() {
		this.mEngine.stop();
	}

	/** Releases the engine's sounds and music. */
	public void onUnloadResources() {
		if(this.mEngine.getEngineOptions().needsSound()) {
			this.mEngine.getSoundManager().releaseAll();
		}
		if(this.mEngine.getEngineOptions().needsMusic()) {
			this.mEngine.getMusicManager().releaseAll();
		}
	}
}
