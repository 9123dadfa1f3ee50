/*
 * Checks how the header man leans: a real engine and scene run him on the Robolectric main looper
 * so that tilt readings turn body and head over time, and a direct test shows that a rotation
 * modifier with duration -1 never finishes.
 */
package com.selrelin.headerstonehenge.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.selrelin.headerstonehenge.sprite.HeaderMan;

import java.util.concurrent.TimeUnit;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.MoaibotScene;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HeaderRotationAtModifierTest {

	@Test
	public void tiltTurnsBodyAndHeadToTheLeanAngleAsTheClockRuns() {
		final Context context = RuntimeEnvironment.getApplication();
		final MoaibotCamera camera = new MoaibotCamera(0, 0, context);
		final Engine engine = new MoaibotEngine(context, new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new MoaibotFillResolutionPolicy(context), camera));
		// The body region has 7 by 3 tiles, 21 in all, which the tile formula below divides the 60
		// degree range by; the head region has 6 by 1.
		final HeaderMan headerMan = new HeaderMan(context, 100, 100, 150,
				new TiledTextureRegion(null, 0, 0, 700, 300, 7, 3), new TiledTextureRegion(null, 0, 0, 300, 50, 6, 1));
		// Makes the head follow the body's rotation.
		headerMan.addHeadToRotation();
		final MoaibotScene scene = new MoaibotScene();
		scene.attachChild(headerMan);
		engine.setScene(scene);
		// Started so that idling the main looper advances the scene's modifiers.
		engine.start();

		// A full tilt asks for the 30 degree maximum; the sweep from 0 takes 0.2 s.
		headerMan.controlHeaderMan(new float[] { 3, 0, 9.8f });
		// Nothing turns until the clock runs.
		assertEquals(0f, headerMan.getCurrentBodyDegree(), 0f);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		final float halfway = headerMan.getCurrentBodyDegree();
		// 100 ms of the 0.2 s sweep is about half of 30 degrees, with 3 degrees of slack.
		assertEquals(15f, halfway, 3f);
		assertEquals(halfway, headerMan.head.getRotation(), 0f);

		// 300 ms in all is past the sweep, so the lean stops at exactly 30.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals(30f, headerMan.getCurrentBodyDegree(), 0f);
		assertEquals(30f, headerMan.head.getRotation(), 0f);

		// The next reading picks the body tile of the reached lean: 30 / (60 / 21) + 10 = 20.
		headerMan.controlHeaderMan(new float[] { 3, 0, 9.8f });
		// 30 / (60 / 21) is 10.5, plus 10 is 20.5, shown as tile 20.
		assertEquals(20, headerMan.body.getCurrentTileIndex());
	}

	@Test
	public void aDurationOfMinusOneKeepsRunning() {
		final HeaderRotationAtModifier modifier = new HeaderRotationAtModifier(-1, 0, 30, 0, 0);
		final Entity entity = new Entity();
		// Each update uses the whole 0.5 s given; the elapsed time adds up to 1 s and the modifier
		// stays unfinished.
		assertEquals(0.5f, modifier.onUpdate(0.5f, entity), 0f);
		assertEquals(0.5f, modifier.onUpdate(0.5f, entity), 0f);
		assertEquals(1f, modifier.getSecondsElapsed(), 0f);
		assertFalse(modifier.isFinished());
	}
}
