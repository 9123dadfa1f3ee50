package com.selrelin.headerstonehenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.sprite.Building;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class ChooseMapToMap2Test {

	@Test
	public void map2UnlockedWithGamePointsOpensFromTheChooseMapScreen() {
		final Context context = RuntimeEnvironment.getApplication();
		GameSetting.initGameProgress(context);
		MoaiCitySDK.init(context);
		MoaiCitySDK.addPoint(context, "debug_point");
		final ChooseMenuActivity choose = Robolectric.buildActivity(ChooseMenuActivity.class).setup().get();
		final Button map2 = (Button) choose.findViewById(R.id.b_challenge_map2);

		map2.performClick();
		final Dialog prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.b_buy_with_gamecoin).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(prompt.isShowing());
		assertEquals(30000 - 8000, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals(choose.getString(R.string.btn_text_challenge), map2.getText().toString());
		map2.performClick();

		final Intent started = shadowOf(choose).getNextStartedActivity();
		assertEquals(NewMapActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(choose.isFinishing());
		final NewMapActivity map = Robolectric.buildActivity(NewMapActivity.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		final Scene scene = map.getEngine().getScene();
		assertEquals(7, scene.getChildCount());
		final Building first = (Building) scene.getChild(0);
		assertEquals("map2_1", first.getId());
		assertEquals(7, first.getCurrentTileIndex());
	}
}
