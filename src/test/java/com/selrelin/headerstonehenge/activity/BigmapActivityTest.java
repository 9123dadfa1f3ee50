/*
 * Drives map 1's screen (BigmapActivity with map_index 0) under Robolectric with native graphics,
 * so markers are read back as pixel colours from a real draw and tapped at the pixels where they
 * are drawn. Each test seeds progress, points or preferences first and only then builds the screen
 * through open(), because the markers and the one-time prompts depend on what is saved when the
 * screen starts or resumes. Dialogs are found through ShadowDialog's latest dialog and started
 * screens through the activity shadow's next started intent, so a test that expects no new dialog
 * compares against the one it saw before.
 */
package com.selrelin.headerstonehenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.game.setting.BaseMapBuilding;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The map 1 screen: markers drawn by saved progress, taps on them at their drawn places, the
 * level dialogs, the one-time prompts and Back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class BigmapActivityTest {

	/** Centre colours of the placeholder markers: open, locked, and 1-11's single image. */
	private static final int OPEN = 0xFF1E9E3A, LOCKED = 0xFF6E6E6E, MAP1_11 = 0xFF2962D9;

	/**
	 * The Robolectric application; progress, points and preferences are written against it before
	 * any screen is built.
	 */
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// What the main menu does at every start: 1-1 and 1-11 open.
		GameSetting.initGameProgress(app);
		// The SDK is set up for each test before any point is added or any screen is built.
		MoaiCitySDK.init(app);
	}

	/**
	 * Builds the screen from map_index 0, runs pending main-looper work, then draws the map once;
	 * createBitmap in drawn() throws on a zero width or height, so this also fails early if the
	 * map view was never laid out.
	 */
	private ActivityController<BigmapActivity> open() {
		Intent intent = new Intent(app, BigmapActivity.class).putExtra("map_index", 0);
		ActivityController<BigmapActivity> controller = Robolectric.buildActivity(BigmapActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		drawn(map(controller.get()));
		return controller;
	}

	/**
	 * The map is the first child of the content frame, the view the activity set as its content.
	 */
	private static View map(BigmapActivity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Draws the view as the screen does and returns the frame. */
	private static Bitmap drawn(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The centre of a building's 32 px marker: its dp offset from the view's centre. */
	private static int[] marker(View map, int building) {
		// Indexes map 1's building list as the tests use it: 0 is level 1-1, 1 is 1-2, 2 is 1-3, 9
		// is 1-10 and 10 is 1-11.
		BaseMapBuilding b = GameSetting.getMap(0).getOldMapBuildings()[building];
		float density = map.getResources().getDisplayMetrics().density;
		// The dp offset is scaled by density and added to the view centre to give the marker's
		// top-left corner, and 16 px (half of 32) moves to its centre; at mdpi the density is 1,
		// so an offset of (-130, -24) on a view 854 x 480 gives (427 - 130 + 16, 240 - 24 + 16) =
		// (313, 232).
		return new int[] { (int) (map.getWidth() / 2 + b.getBuildXY_dp()[0] * density) + 16,
				(int) (map.getHeight() / 2 + b.getBuildXY_dp()[1] * density) + 16 };
	}

	/** The marker's colour above its number. */
	private static int colourOf(View map, int building) {
		int[] c = marker(map, building);
		// Samples 12 px above the centre, where the marker's fill shows rather than its number,
		// and draws afresh on each call so the colour reflects the latest state.
		return drawn(map).getPixel(c[0], c[1] - 12);
	}

	/**
	 * Sends a down and then an up 50 ms later at the marker's centre, then idles the main looper
	 * so that posted work has shown its dialog; if no dialog appears, the one returned is whatever
	 * was shown last, possibly null.
	 */
	private static Dialog tap(View map, int building) {
		int[] c = marker(map, building);
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
		map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, c[0], c[1], 0));
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static int thumbOf(Dialog dialog) {
		// The resource the thumbnail drawable was created from tells which level the dialog
		// describes.
		return shadowOf(((ImageView) dialog.findViewById(R.id.IV_levelthumb)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void markersShowTheSavedProgress() {
		ActivityController<BigmapActivity> controller = open();
		View map = map(controller.get());
		// As saved at setup: 1-1 open, 1-2 and 1-10 locked, and 1-11 in its own colour.
		assertEquals(OPEN, colourOf(map, 0));
		assertEquals(LOCKED, colourOf(map, 1));
		assertEquals(LOCKED, colourOf(map, 9));
		assertEquals(MAP1_11, colourOf(map, 10));

		// A level opened meanwhile (a stage won) shows open when the screen comes back.
		PreferenceUtil.openLevel(app, HeaderConsts.LEVEL_ID_1_2);
		// Pausing and resuming the same controller makes the screen read progress again; the map
		// view taken earlier is still the one drawn.
		controller.pause().resume();
		assertEquals(OPEN, colourOf(map, 1));
	}

	@Test
	public void openMarkerShowsTheLevelAndOkStartsTheStage() {
		// Only this point event of the level is added, so only the first prize row is expected to
		// be highlighted below.
		MoaiCitySDK.addPoint(app, "win_map1_level1_1");
		// The best score is stored under the level id plus the shared suffix and is read back as
		// "Best score: 77".
		PreferenceUtil.saveIntValue(app, "map1_1" + HeaderConsts.LEVEL_BESTSCORE_ENDS, 77);
		BigmapActivity activity = open().get();

		Dialog dialog = tap(map(activity), 0);
		assertTrue(dialog.isShowing());
		assertEquals(R.drawable.thumb_map1_level1, thumbOf(dialog));
		assertEquals("Score 51 or more to clear this level.", text(dialog, R.id.TV_leveldesc));
		assertEquals("Best score: 77", text(dialog, R.id.TV_bestscore));
		ListView gold = (ListView) dialog.findViewById(R.id.LV_level_golddesc);
		assertEquals(3, gold.getAdapter().getCount());
		String[] thresholds = { "> 50", "> 100", "> 150" };
		for (int i = 0; i < 3; i++) {
			View row = gold.getAdapter().getView(i, null, gold);
			TextView score = (TextView) row.findViewById(R.id.TV_gold_scoredesc);
			TextView prize = (TextView) row.findViewById(R.id.TV_gold_prizedesc);
			assertEquals(thresholds[i], score.getText().toString());
			assertTrue(prize.getText().toString().endsWith(" gold"));
			// Only the tier already earned is marked.
			assertEquals(i == 0, score.getCurrentTextColor() == HeaderConsts.LEVEL_PRIZE_COLOR);
			assertEquals(i == 0, prize.getCurrentTextColor() == HeaderConsts.LEVEL_PRIZE_COLOR);
		}

		dialog.findViewById(R.id.B_ok).performClick();
		Intent stage = shadowOf(activity).getNextStartedActivity();
		assertEquals(StageActivity.class.getName(), stage.getComponent().getClassName());
		assertEquals(0, stage.getIntExtra("map_index", -1));
		assertEquals("map1_1", stage.getStringExtra("level_index"));
		// The flags must be exactly NEW_TASK, and the map screen finishes while its dialog closes.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, stage.getFlags());
		assertTrue(activity.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lockedMarkerShowsTheLockedDialog() {
		BigmapActivity activity = open().get();

		// Marker 2 is level 1-3, locked at setup.
		Dialog dialog = tap(map(activity), 2);
		assertTrue(dialog.isShowing());
		assertEquals(R.drawable.thumb_map1_level3, thumbOf(dialog));
		// The locked dialog has no Back button, and its prize list has four rows against three for
		// the open 1-1.
		assertNull(dialog.findViewById(R.id.B_back));
		assertEquals(4, ((ListView) dialog.findViewById(R.id.LV_level_golddesc)).getAdapter().getCount());

		// OK only dismisses the dialog; no screen starts.
		dialog.findViewById(R.id.B_ok).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void ratePromptShowsOnceLevel3IsOpen() {
		// With only 1-1 and 1-11 open, the screen starts without any prompt.
		open();
		assertNull(ShadowDialog.getLatestDialog());

		PreferenceUtil.openLevel(app, HeaderConsts.LEVEL_ID_1_3);
		// Once 1-3 is open, a screen built anew shows the rate prompt at start.
		BigmapActivity activity = open().get();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		assertEquals("Rate now", text(rate, R.id.B_see));
		rate.findViewById(R.id.B_see).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.selrelin.headerstonehenge", store.getDataString());
		assertFalse(rate.isShowing());

		// A third screen shows no new dialog, since the latest is still the prompt already
		// answered, so the prompt appears only once.
		open();
		assertSame(rate, ShadowDialog.getLatestDialog());
	}

	@Test
	public void buyPromptShowsOnceWithMoreThan500Points() {
		// Guards the premise that the test application is not flagged debuggable.
		assertFalse(SysUtils.isDebuggable(app));
		open();
		assertNull(ShadowDialog.getLatestDialog());

		// debug_point gives 30000 points (see the main-menu test), well past the 500 needed.
		MoaiCitySDK.addPoint(app, "debug_point");
		BigmapActivity activity = open().get();
		Dialog buy = ShadowDialog.getLatestDialog();
		assertTrue(buy.isShowing());
		assertEquals("Take a look", text(buy, R.id.B_see));

		// The full-version purchase goes to billing, which answers unpaid.
		buy.findViewById(R.id.B_see).performClick();
		// Exactly one log line under the billing tag shows the request reached billing once;
		// afterwards the key is still not granted.
		assertEquals(1, ShadowLog.getLogsForTag("BillingGoogle").size());
		assertFalse(buy.isShowing());
		assertFalse(BillingUtils.isUnlock(activity));

		open();
		// No new dialog on a later start: the buy prompt is one-time as well.
		assertSame(buy, ShadowDialog.getLatestDialog());
	}

	@Test
	public void backReturnsToTheChooseMapScreen() {
		BigmapActivity activity = open().get();
		// A Back key-down alone triggers the return; the flags must be exactly CLEAR_TOP.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChooseMenuActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
		assertTrue(activity.isFinishing());
	}
}
