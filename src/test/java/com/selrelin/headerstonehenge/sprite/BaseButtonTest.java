/*
 * Builds an engine and a scene holding two buttons, then sends Android motion events through a
 * RenderSurfaceView laid out at the camera's size. Each button uses a 60 x 80 region cut into 1 x
 * 2 tiles, so each tile is 60 x 40. The test checks that a down over one button shows its tile 1
 * and leaves the other at tile 0, and that the up returns it to tile 0. It also checks that the
 * scene's area listener receives both events, down then up, for that button only.
 */
package com.selrelin.headerstonehenge.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.anddev.andengine.entity.scene.MoaibotScene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseButtonTest {

	@Test
	public void touchOnTheRenderViewPressesTheButtonUnderItAndReachesTheAreaListener() {
		final Context context = RuntimeEnvironment.getApplication();
		final MoaibotCamera camera = new MoaibotCamera(0, 0, context);
		final Engine engine = new MoaibotEngine(context, new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new MoaibotFillResolutionPolicy(context), camera));
		final MoaibotScene scene = new MoaibotScene();
		final BaseButton ok = new BaseButton(new TiledTextureRegion(null, 0, 0, 60, 80, 1, 2));
		final BaseButton cancel = new BaseButton(new TiledTextureRegion(null, 0, 0, 60, 80, 1, 2));
		// With 60 x 40 tiles, ok centred at (130, 70) covers x 100–160 and y 50–90, and cancel at
		// (230, 70) covers x 200–260, so the two never overlap.
		ok.setCenterPosition(130, 70);
		cancel.setCenterPosition(230, 70);
		scene.attachChild(ok);
		scene.attachChild(cancel);
		// Attaching a button only puts it in the scene; registering it as a touch area is what
		// lets touches find it and reach the listener.
		scene.registerTouchArea(ok);
		scene.registerTouchArea(cancel);
		// The listener records each area it is called with, and whether that event was an up, in
		// call order.
		final ArrayList<ITouchArea> touched = new ArrayList<ITouchArea>();
		final ArrayList<Boolean> ups = new ArrayList<Boolean>();
		scene.setOnAreaTouchListener(new IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				touched.add(pTouchArea);
				ups.add(pSceneTouchEvent.isActionUp());
				return true;
			}
		});
		engine.setScene(scene);
		final RenderSurfaceView view = new RenderSurfaceView(context);
		view.setEngine(engine);
		// The view gets the camera's own size, so a touch at view (120, 60) is the scene point
		// (120, 60), inside ok's 100–160 by 50–90 box.
		view.layout(0, 0, (int) camera.getWidth(), (int) camera.getHeight());

		final long now = SystemClock.uptimeMillis();
		// The down is consumed, and only the button under it switches to its pressed tile.
		assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120, 60, 0)));
		assertEquals(1, ok.getCurrentTileIndex());
		assertEquals(0, cancel.getCurrentTileIndex());
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120, 60, 0));
		assertEquals(0, ok.getCurrentTileIndex());

		// Exactly two calls arrive, the down and then the up, both for ok; cancel is never
		// reported.
		assertEquals(2, touched.size());
		assertTrue(touched.get(0) == ok && touched.get(1) == ok);
		assertEquals(false, ups.get(0));
		assertEquals(true, ups.get(1));
	}
}
