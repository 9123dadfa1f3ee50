/*
 * Walks a first round through the real screens: main menu, map chooser, map screen, stage and
 * back, each activity built under Robolectric from the intent the previous one started. The map
 * marker is found by working out where the map view draws it and touching there. StagePlayer then
 * plays the round without heading bad balls, and the test checks the saved best score, the
 * unlocked next level and the intent back to the map.
 */
package com.selrelin.headerstonehenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A first round from the main menu: choose map 1, its first level, play it, back to the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
public class WholeRoundTest {

	@Test
	public void aRoundPlayedFromTheMainMenuOpensTheNextLevelOnMap1() {
		final Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		menu.findViewById(R.id.IB_gamestart).performClick();
		// Dismisses the dialog that the start button opens.
		ShadowDialog.getLatestDialog().findViewById(R.id.B_thanks).performClick();
		final Activity choose = next(menu);
		choose.findViewById(R.id.b_challenge_map1).performClick();
		final Activity map = next(choose);

		// The first marker, drawn 32 px at its dp offset from the map's centre.
		final View view = ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
		final float density = view.getResources().getDisplayMetrics().density;
		final float[] dp = GameSetting.getMap(0).getOldMapBuildings()[0].getBuildXY_dp();
		// The marker centre is the view centre plus the dp offset scaled by density, plus 16 px,
		// half the 32 px marker; at hdpi density 1.5, an offset of 10 dp lands 15 + 16 px right of
		// centre.
		final float x = view.getWidth() / 2 + dp[0] * density + 16;
		final float y = view.getHeight() / 2 + dp[1] * density + 16;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the work the touch queued so that the stage dialog is showing.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.B_ok).performClick();

		final StagePlayer player = new StagePlayer(shadowOf(map).getNextStartedActivity());
		player.headBad = false;
		final Dialog success = player.playRound();
		// By the streak rule, 155 is what 20 headed good balls give: 55 for the first ten, then 10
		// each for ten more, plus the scene item points.
		assertEquals(155 + player.itemPoints, PreferenceUtil.getIntValue(map, "map1_1_bestscore"));
		assertTrue(PreferenceUtil.isLevelOpen(map, "map1_2"));
		// Cancel on the success dialog leads back to the big map with map index 0.
		success.findViewById(R.id.B_cancel).performClick();
		final Intent back = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(BigmapActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(0, back.getIntExtra("map_index", -1));
	}

	/**
	 * Builds the activity named by the last intent the given one started, passing that intent on;
	 * an unknown class fails the test.
	 */
	private static Activity next(final Activity activity) {
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (final ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
