/*
 * Drives the choose-map screen (ChooseMenuActivity) under Robolectric, checking what it shows from
 * SDK points, achievements and the unlock state, and where each tap leads. Map 2 counts as
 * unlocked either through the billing unlock key, which PaidKey writes, or through owning the
 * unlock_map2 item bought with points; assertMap2Locked checks the three visible signs of that
 * state together. State set before open() is read at start; state changed later is picked up on
 * resume or, for the unlock prompt, when the prompt is dismissed.
 */
package com.selrelin.headerstonehenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.PaidKey;
import com.selrelin.headerstonehenge.R;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The choose-map screen: points and achievement share, map 2's lock, the unlock prompt, the
 * award icon and the ways out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class ChooseMenuActivityTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The SDK is set up for each test before points or achievements are added.
		MoaiCitySDK.init(app);
	}

	private ActivityController<ChooseMenuActivity> open() {
		// Built without extras; the screen needs none to start.
		return Robolectric.buildActivity(ChooseMenuActivity.class).setup();
	}

	private static String text(ChooseMenuActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Locked and unlocked differ in three places: the button label, the map 2 thumbnail's
	 * background resource, and the ad layout, which is visible only while locked.
	 */
	private static void assertMap2Locked(ChooseMenuActivity activity, boolean locked) {
		assertEquals(locked ? "Unlock" : "Play", text(activity, R.id.b_challenge_map2));
		assertEquals(locked ? R.drawable.thumbnail_map2_lock : R.drawable.thumbnail_map2,
				shadowOf(activity.findViewById(R.id.rl_map2).getBackground()).getCreatedFromResId());
		assertEquals(locked ? View.VISIBLE : View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
	}

	private static void tap(View view) {
		// performClick returns true only when a click listener ran, so a view without one fails
		// here; idling then runs posted work such as dialogs and toasts.
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps map 2 while locked and returns the unlock prompt. */
	private static Dialog tapLockedMap2(ChooseMenuActivity activity) {
		// Precondition: map 2 is still locked; otherwise this tap starts map 2 and the latest
		// dialog is not the prompt.
		tap(activity.findViewById(R.id.b_challenge_map2));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void showsPointsAndAchievementShareAndTheAwardIconListsAchievements() {
		MoaiCitySDK.addPoint(app, "debug_point");
		MoaiCitySDK.reachAchievement(app, "i_am_soccerplayer");
		MoaiCitySDK.reachAchievement(app, "header_king");
		ChooseMenuActivity activity = open().get();

		assertEquals(String.valueOf(MoaiCitySDK.getUserPoint().getPoint()), text(activity, R.id.tv_money_text));
		// debug_point alone gives 30000 (see the main-menu test), so a total above that shows the
		// two achievements paid points too; the percentage is 2 of 17, about 11.8%, shown as 11%,
		// so the screen cuts it down rather than rounding.
		assertTrue(MoaiCitySDK.getUserPoint().getPoint() > 30000);
		// 2 of 17 achievements
		assertEquals("11%", text(activity, R.id.tv_award_percent));

		tap(activity.findViewById(R.id.iv_award_icon));
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(list.isShowing());
		// The icon's list holds all 17 achievements, not only the two reached.
		assertEquals(17, list.getListView().getAdapter().getCount());
	}

	@Test
	public void map2UnlocksWithTheUnlockKey() {
		ActivityController<ChooseMenuActivity> controller = open();
		// A fresh start with neither the key nor the item shows map 2 locked.
		assertMap2Locked(controller.get(), true);

		// The billing service grants the key (only a test can); the screen learns it on return.
		PaidKey.grant(app);
		// The screen reads the key again on resume; without the resume it would still show map 2
		// locked.
		controller.pause().resume();
		assertMap2Locked(controller.get(), false);
	}

	@Test
	public void map1OpensTheMap1Screen() {
		ChooseMenuActivity activity = open().get();
		tap(activity.findViewById(R.id.b_challenge_map1));
		Intent map1 = shadowOf(activity).getNextStartedActivity();
		assertEquals(BigmapActivity.class.getName(), map1.getComponent().getClassName());
		assertEquals(0, map1.getIntExtra("map_index", -1));
		// The flags must be exactly CLEAR_TOP, map_index is 0, and the choose-map screen finishes.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, map1.getFlags());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unlockedMap2OpensTheMap2Screen() {
		// The key is written before the screen starts, so the screen opens with map 2 unlocked.
		PaidKey.grant(app);
		ChooseMenuActivity activity = open().get();
		tap(activity.findViewById(R.id.b_challenge_map2));
		Intent map2 = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewMapActivity.class.getName(), map2.getComponent().getClassName());
		assertEquals(1, map2.getIntExtra("map_index", -1));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, map2.getFlags());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lockedMap2CountsTowardIWantUnlockAndShowsTheUnlockPrompt() {
		ChooseMenuActivity activity = open().get();
		Dialog prompt = tapLockedMap2(activity);
		assertTrue(prompt.isShowing());
		// The button label carries the 8000-point price that the next test charges.
		assertEquals("Use 8000 points", ((Button) prompt.findViewById(R.id.b_buy_with_gamecoin)).getText().toString());
		// The tap on locked map 2 counts once toward i_want_unlock.
		assertEquals(1, MoaiCitySDK.getAchievementReachCount("i_want_unlock"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void gameCoinsBuyMap2OnlyWith8000PointsAndMap2ThenOpens() {
		ChooseMenuActivity activity = open().get();
		Dialog prompt = tapLockedMap2(activity);
		tap(prompt.findViewById(R.id.b_buy_with_gamecoin));
		// With no points the purchase is refused with a toast, and the prompt and lock stay as
		// they were.
		assertEquals("You do not have enough game points.", ShadowToast.getTextOfLatestToast());
		assertTrue(prompt.isShowing());
		assertMap2Locked(activity, true);

		// This gives 30000 points, enough for the 8000 price.
		MoaiCitySDK.addPoint(app, "debug_point");
		tap(prompt.findViewById(R.id.b_buy_with_gamecoin));
		assertFalse(prompt.isShowing());
		assertEquals(1, MoaiCitySDK.getUserItems("unlock_map2").size());
		assertMap2Locked(activity, false);
		// 30000 less the 8000 price leaves 22000, shown at once without a restart.
		assertEquals("22000", text(activity, R.id.tv_money_text));

		// Bought with points (no unlock key), map 2 opens.
		tap(activity.findViewById(R.id.b_challenge_map2));
		assertEquals(NewMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void buyGoesToBillingWhichAnswersUnpaidAndClosingThePromptRefreshes() {
		ActivityController<ChooseMenuActivity> controller = open();
		ChooseMenuActivity activity = controller.get();
		Dialog prompt = tapLockedMap2(activity);
		tap(prompt.findViewById(R.id.b_buy));
		// One log line under the billing tag per purchase request; the prompt closes at once,
		// before any answer.
		assertEquals(1, ShadowLog.getLogsForTag("BillingGoogle").size());
		assertFalse(prompt.isShowing());
		controller.pause().resume();
		// After a resume the key is still missing, so the billing answer left map 2 locked.
		assertFalse(BillingUtils.isUnlock(activity));
		assertMap2Locked(activity, true);

		// Should the key arrive while the prompt is up, closing it shows map 2 open.
		prompt = tapLockedMap2(activity);
		PaidKey.grant(app);
		// Back cancels the prompt, and the screen refreshes on that dismissal alone, since no
		// pause or resume happens in this step.
		prompt.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertMap2Locked(activity, false);
	}

	@Test
	public void backReturnsToTheMainMenu() {
		ChooseMenuActivity activity = open().get();
		// Both the back button and the Back key lead to the main menu and finish the screen; a
		// second screen is built for the key path because the first one has already finished.
		tap(activity.findViewById(R.id.ib_back));
		Intent menu = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());
		assertTrue(activity.isFinishing());

		activity = open().get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
