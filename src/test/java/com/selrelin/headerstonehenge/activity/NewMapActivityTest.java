/*
 * Drives map 2's screen (NewMapActivity), whose markers are engine Building sprites in an
 * AndEngine scene rather than views. Tests find the markers by scanning the scene's children and
 * tap them by turning a camera point into render-view pixels, then read the level dialog through
 * ShadowDialog and the next screen through the activity's shadow. A marker's tile index shows its
 * state: marker i uses tile i while locked and i + 7 while open. Progress comes from
 * GameSetting.initGameProgress at setup and from PreferenceUtil calls inside a test.
 */
package com.selrelin.headerstonehenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.game.MapTexturePool;
import com.selrelin.headerstonehenge.sprite.Building;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class NewMapActivityTest {

	/**
	 * The map 2 screen built before each test.
	 */
	private NewMapActivity activity;

	@Before
	public void openMap2() {
		final Context context = RuntimeEnvironment.getApplication();
		// The main menu opens the first levels at every start.
		GameSetting.initGameProgress(context);
		final Intent intent = new Intent(context, NewMapActivity.class);
		// map_index selects map 2 and is read when the screen is created.
		intent.putExtra("map_index", HeaderConsts.MAP_ID_MAP2);
		final ActivityController<NewMapActivity> controller = Robolectric.buildActivity(NewMapActivity.class, intent);
		activity = controller.setup().get();
		// Runs 100 ms of main-looper time after setup before any test reads the scene or touches
		// the surface.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void map2ShowsSevenMarkersOnTheBackgroundWithOpenLevelsOnTheirOpenTile() {
		final Scene scene = activity.getEngine().getScene();
		final Camera camera = activity.getEngine().getCamera();
		assertTrue(MapTexturePool.isMap2Loaded());
		final ArrayList<Building> buildings = buildings(scene);
		assertEquals(7, buildings.size());
		for (int i = 0; i < 7; i++) {
			final Building building = buildings.get(i);
			// Scene order matches level order: marker i is level 2-(i + 1), which the other tests
			// rely on when they pick markers by index.
			assertEquals("map2_" + (i + 1), building.getId());
			// Every marker stands inside the camera, on the map background that fills it.
			assertTrue(building.getX() >= 0 && building.getX() + building.getWidth() <= camera.getWidth());
			assertTrue(building.getY() >= 0 && building.getY() + building.getHeight() <= camera.getHeight());
			// Tiles 0-6 are the locked markers, 7-13 the open ones; only 2-1 is open at first.
			assertEquals(i == 0 ? i + 7 : i, building.getCurrentTileIndex());
		}
		// 2-1 sits (-130, -24) dp from the centre of the 854 x 480 px screen.
		assertEquals(427 - 130, buildings.get(0).getX() + buildings.get(0).getWidth() / 2, 0.01f);
		// At mdpi one dp is one pixel, so the expected centre is (427 - 130, 240 - 24) = (297,
		// 216) px, compared to within 0.01.
		assertEquals(240 - 24, buildings.get(0).getY() + buildings.get(0).getHeight() / 2, 0.01f);
	}

	@Test
	public void tapOnAnOpenMarkerShowsTheLevelAndOkStartsTheStage() {
		// The best score is stored under the level id plus the shared suffix and is shown as "Best
		// score: 42".
		PreferenceUtil.saveIntValue(activity, "map2_1" + HeaderConsts.LEVEL_BESTSCORE_ENDS, 42);
		// Only this point event of the level is earned, so only the "> 50" row is expected to be
		// highlighted.
		MoaiCitySDK.addPoint(activity, "win_map2_1_clear");

		// Marker 0 is level 2-1, open since setup.
		tap(buildings(activity.getEngine().getScene()).get(0));

		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		final ImageView thumb = (ImageView) dialog.findViewById(R.id.IV_levelthumb);
		assertEquals(R.drawable.thumb_map2_level1, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		assertEquals("Score 51 or more to clear this level.", ((TextView) dialog.findViewById(R.id.TV_leveldesc)).getText().toString());
		assertEquals("Best score: 42", ((TextView) dialog.findViewById(R.id.TV_bestscore)).getText().toString());
		final ListView gold = (ListView) dialog.findViewById(R.id.LV_level_golddesc);
		assertEquals(3, gold.getAdapter().getCount());
		// One row a point event of the level; a prize already won is highlighted.
		final HashMap<String, String> rows = new HashMap<String, String>();
		// Rows go into a map keyed by threshold, so the prize checks below do not depend on row
		// order.
		for (int i = 0; i < 3; i++) {
			final View row = gold.getAdapter().getView(i, null, gold);
			final TextView score = (TextView) row.findViewById(R.id.TV_gold_scoredesc);
			rows.put(score.getText().toString(), ((TextView) row.findViewById(R.id.TV_gold_prizedesc)).getText().toString());
			assertEquals(score.getText().toString().equals("> 50"), score.getCurrentTextColor() == HeaderConsts.LEVEL_PRIZE_COLOR);
		}
		// Each threshold has its own gold prize.
		assertEquals("100 gold", rows.get("> 50"));
		assertEquals("170 gold", rows.get("> 100"));
		assertEquals("230 gold", rows.get("> 150"));

		dialog.findViewById(R.id.B_ok).performClick();

		final Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(StageActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("map_index", -1));
		assertEquals("map2_1", started.getStringExtra("level_index"));
		// Only the NEW_TASK bit is required here; other flags may be set as well.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapOnALockedMarkerShowsTheLockedLevelAndOkOnlyClosesIt() {
		// Marker 2 is level 2-3, locked at setup.
		tap(buildings(activity.getEngine().getScene()).get(2));

		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The locked dialog has no Back button, and this level lists three prize rows.
		assertNull(dialog.findViewById(R.id.B_back));
		final ImageView thumb = (ImageView) dialog.findViewById(R.id.IV_levelthumb);
		assertEquals(R.drawable.thumb_map2_level3, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		assertEquals(3, ((ListView) dialog.findViewById(R.id.LV_level_golddesc)).getAdapter().getCount());

		dialog.findViewById(R.id.B_ok).performClick();

		assertFalse(dialog.isShowing());
		// OK only closes the dialog; no screen starts and the map stays open.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aTouchOnTheBareMapLeavesOpenMarkersOnTheirOpenTile() {
		// Level 2-3 is opened after the scene was built, and its marker is tapped and its dialog
		// closed before the bare touch.
		PreferenceUtil.openLevel(activity, "map2_3");
		final ArrayList<Building> buildings = buildings(activity.getEngine().getScene());
		tap(buildings.get(2));
		ShadowDialog.getLatestDialog().dismiss();

		// The top left corner of the map, away from every marker.
		touch(5, 5);

		for (int i = 0; i < 7; i++) {
			// After the touch, 2-1 and 2-3 are expected on their open tiles (index + 7) and the
			// other five on their locked tiles.
			assertEquals(i == 0 || i == 2 ? i + 7 : i, buildings.get(i).getCurrentTileIndex());
		}
	}

	@Test
	public void anIntentWithoutExtrasTakesTheMapFromTheSavedState() {
		// The saved state carries map_index while the intent has none; setup(saved) passes it to
		// creation, and seven markers show map 2 was chosen.
		final Bundle saved = new Bundle();
		saved.putInt("map_index", HeaderConsts.MAP_ID_MAP2);
		final Intent bare = new Intent(RuntimeEnvironment.getApplication(), NewMapActivity.class);
		final NewMapActivity restored = Robolectric.buildActivity(NewMapActivity.class, bare).setup(saved).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(7, buildings(restored.getEngine().getScene()).size());
	}

	@Test
	public void backReturnsToTheChooseMapScreen() {
		// A Back key-down alone; the started intent must include CLEAR_TOP.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		final Intent started = shadowOf(activity).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(ChooseMenuActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Keeps only the Building children, in scene order, so index i is level i + 1 of map 2.
	 */
	private static ArrayList<Building> buildings(final Scene scene) {
		final ArrayList<Building> buildings = new ArrayList<Building>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChild(i) instanceof Building) {
				buildings.add((Building) scene.getChild(i));
			}
		}
		return buildings;
	}

	private void tap(final Building building) {
		// Aims at the marker's centre in camera coordinates.
		touch(building.getX() + building.getWidth() / 2, building.getY() + building.getHeight() / 2);
	}

	/** Finger down and up on the render view at a camera point, in view pixels. */
	private void touch(final float cameraX, final float cameraY) {
		final View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final Camera camera = activity.getEngine().getCamera();
		// Each axis is scaled by the surface-to-camera ratio; for example, x 427 on an 854-wide
		// camera drawn on a 1708 px wide surface lands at 854.
		final float x = cameraX * surface.getWidth() / camera.getWidth();
		final float y = cameraY * surface.getHeight() / camera.getHeight();
		// Event times come from the uptime clock; the up event carries a time 50 ms later,
		// matching the 50 ms of idling in between.
		final long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Another 100 ms so the dialog or tile change posted by the touch is in place when the
		// caller checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
