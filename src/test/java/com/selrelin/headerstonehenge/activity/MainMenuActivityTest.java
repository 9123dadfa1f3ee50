/*
 * Drives the main menu (MainMenuActivity) under Robolectric: the start button's one-time login
 * prompt, MoaiCity sign-in through the account activity, the cap store, awards, settings, the ad
 * and Back. Account results are passed back by hand: a test builds the account activity from the
 * intent the menu started, taps one of its dialog buttons, and hands the result code to the menu
 * through receiveResult. Point totals follow the SDK's events as the tests use them:
 * register_event and the soccer-player achievement give 300 each, safecap costs 100, and
 * debug_point gives 30000.
 */
package com.selrelin.headerstonehenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.google.ads.AdView;
import com.selrelin.common.utils.PaidKey;
import com.selrelin.headerstonehenge.MoaiCitySdkHelper;
import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.moaicitysdk.MoaiCityAccountActivity;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	/**
	 * Holds the controller from the last menu() call so a test can pause and resume that screen.
	 */
	private ActivityController<MainMenuActivity> controller;

	private MainMenuActivity menu() {
		// Builds a new menu on each call, so a test that calls this twice starts the menu twice.
		controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
		return controller.get();
	}

	private static void tap(Activity activity, int id) {
		// Does not idle the looper; the handlers checked with it act at once.
		activity.findViewById(id).performClick();
	}

	private static void assertStarted(Activity activity, Class<?> type) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
	}

	/** Signs in on the stand-in account screen the intent opens, as the player would. */
	private static int signIn(Intent intent) {
		// Built from the intent the menu made; button1 is the dialog's positive button, the one
		// that signs in.
		MoaiCityAccountActivity account = Robolectric.buildActivity(MoaiCityAccountActivity.class, intent).setup().get();
		tap(account, android.R.id.button1);
		assertTrue(account.isFinishing());
		// The result code is returned so the caller can deliver it to the menu.
		return shadowOf(account).getResultCode();
	}

	@Test
	public void firstStartTapPromptsLoginAndLaterTapsOpenMapChoice() {
		MainMenuActivity menu = menu();
		tap(menu, R.id.IB_gamestart);
		// The first tap records the prompt as shown and opens the prompt instead of a screen.
		assertTrue(PreferenceUtil.getBooleanValue(menu, "loginprompt"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		// With the flag saved, the second tap goes straight to map choice and finishes the menu.
		tap(menu, R.id.IB_gamestart);
		assertStarted(menu, ChooseMenuActivity.class);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void noThanksInTheLoginPromptOpensMapChoice() {
		MainMenuActivity menu = menu();
		tap(menu, R.id.IB_gamestart);
		Dialog prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.B_thanks).performClick();
		assertStarted(menu, ChooseMenuActivity.class);
		assertFalse(prompt.isShowing());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void signingInFromTheLoginPromptReachesSoccerPlayerAndBuysSafecap() {
		MainMenuActivity menu = menu();
		tap(menu, R.id.IB_gamestart);
		ShadowDialog.getLatestDialog().findViewById(R.id.B_see).performClick();
		// B_see starts the account activity for a result rather than with a plain start.
		IntentForResult auth = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(MoaiCityAccountActivity.class.getName(), auth.intent.getComponent().getClassName());

		// Delivering the sign-in result makes the menu reach the achievement and buy a safecap:
		// 300 - 100 = 200 points left.
		shadowOf(menu).receiveResult(auth.intent, signIn(auth.intent), null);
		assertTrue(MoaiCitySDK.isReach("i_am_soccerplayer"));
		assertEquals(1, MoaiCitySDK.getUserItemCount("safecap"));
		// the achievement's 300 points less safecap's 100
		assertEquals(200, MoaiCitySDK.getUserPoint().getPoint());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void shopOpensTheCapStoreWhereATapBuysWithPoints() {
		MainMenuActivity menu = menu();
		MoaiCitySDK.addPoint(menu, "register_event"); // 300
		tap(menu, R.id.IB_gameshop);
		AlertDialog store = ShadowAlertDialog.getLatestAlertDialog();
		// The title is formatted from the store name and the current points, 300.
		assertEquals(menu.getString(R.string.moaicity_store_title, "Caps", 300), shadowOf(store).getTitle().toString());
		// unlock_map2 is not listed, safecap (100) comes first
		assertTrue(store.getListView().getAdapter().getItem(0).toString().endsWith("100"));
		// Clicking the first row buys the safecap: 300 - 100 = 200.
		shadowOf(store).clickOnItem(0);
		assertEquals(1, MoaiCitySDK.getUserItemCount("safecap"));
		assertEquals(200, MoaiCitySDK.getUserPoint().getPoint());
	}

	@Test
	public void awardsListsTheAchievements() {
		MainMenuActivity menu = menu();
		tap(menu, R.id.IB_award);
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(list.isShowing());
		// Compared with the helper's full list, so the expected count follows that list.
		assertEquals(MoaiCitySdkHelper.getInstance().getAllAchievements().length, list.getListView().getAdapter().getCount());
	}

	@Test
	public void moaiCityOpensTheHubAndReturnsToTheMenu() {
		MainMenuActivity menu = menu();
		tap(menu, R.id.IB_moaicity);
		IntentForResult hub = shadowOf(menu).getNextStartedActivityForResult();
		// The hub is started with request code 0.
		assertEquals(0, hub.requestCode);
		MoaiCityAccountActivity account = Robolectric.buildActivity(MoaiCityAccountActivity.class, hub.intent).setup().get();
		// button2, the negative button, leaves without signing in.
		tap(account, android.R.id.button2);
		assertTrue(account.isFinishing());

		shadowOf(menu).receiveResult(hub.intent, shadowOf(account).getResultCode(), null);
		assertFalse(menu.isFinishing());
		// Without a sign-in nothing is bought on return.
		assertEquals(0, MoaiCitySDK.getUserItemCount("safecap"));
	}

	@Test
	public void settingsShowTheSavedValuesAndSaveChanges() {
		MainMenuActivity menu = menu();
		// Saved before the dialog opens, so the dialog shows it; music was never saved and shows
		// checked.
		PreferenceUtil.saveBooleanValue(menu, "sound", false);
		tap(menu, R.id.IB_setting);
		Dialog settings = ShadowDialog.getLatestDialog();
		CheckBox sound = (CheckBox) settings.findViewById(R.id.CB_sound);
		CheckBox music = (CheckBox) settings.findViewById(R.id.CB_music);
		assertFalse(sound.isChecked());
		assertTrue(music.isChecked());

		// Each click saves at once, before OK is pressed; OK only closes the dialog.
		sound.performClick();
		music.performClick();
		assertTrue(PreferenceUtil.isSound(menu));
		assertFalse(PreferenceUtil.isMusic(menu));
		settings.findViewById(R.id.B_ok).performClick();
		assertFalse(settings.isShowing());
	}

	@Test
	public void resumeWelcomesAndGivesASignedInPlayerTheAchievement() {
		MainMenuActivity menu = menu();
		// With no signed-in account, the first resume shows the join tip.
		assertEquals(menu.getString(R.string.moaicity_join_tip), ShadowToast.getTextOfLatestToast());
		assertFalse(MoaiCitySDK.isReach("i_am_soccerplayer"));

		// Signs in outside the menu's own flow, so only the following resume can notice it.
		signIn(new Intent(menu, MoaiCityAccountActivity.class));
		controller.pause().resume();
		assertTrue(MoaiCitySDK.isReach("i_am_soccerplayer"));
		// showedToast checks every toast shown, not only the latest one.
		assertTrue(ShadowToast.showedToast(menu.getString(R.string.moaicity_toast_welcome_back)));
	}

	@Test
	public void adIsAttachedOnlyWhileTheUnlockKeyIsNotOwned() {
		FrameLayout ad = (FrameLayout) menu().findViewById(R.id.ad_layout);
		// While the key is missing, the ad is the frame's first child.
		assertTrue(ad.getChildAt(0) instanceof AdView);

		PaidKey.grant(RuntimeEnvironment.getApplication());
		// A menu built after the key is written attaches nothing to the frame.
		assertEquals(0, ((FrameLayout) menu().findViewById(R.id.ad_layout)).getChildCount());
	}

	@Test
	public void debuggableBuildAddsTheDebugPointOnce() {
		// Marks the application debuggable before the menu starts; two starts still leave exactly
		// 30000, so the debug point is added only once.
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		menu();
		menu();
		assertEquals(30000, MoaiCitySDK.getUserPoint().getPoint());
	}

	@Test
	public void backLeavesTheProgram() {
		MainMenuActivity menu = menu();
		// Back finishes the menu without starting any other screen.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
