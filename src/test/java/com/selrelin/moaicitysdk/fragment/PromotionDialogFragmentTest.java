/*
 * Fills the static game list and checks when PromotionDialogFragment shows its dialog. A promoted
 * game that is not installed gives a dialog with the game's tip and its unpaid point reward. The
 * dialog's go button opens the store and its exit button finishes the activity. The same dialog
 * comes back after two recreations. A list with no promoted game that is still uninstalled shows
 * nothing, and showIfPromo returns false. The list is cleared after every test, so entries do not
 * carry from one test to the next.
 */
package com.selrelin.moaicitysdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.selrelin.moaicitysdk.GameListPool;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.vo.ExtGameVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PromotionDialogFragmentTest {

	private FragmentActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		MoaiCitySDK.init(activity);
	}

	@After
	public void emptyGameList() {
		GameListPool.getGameList().clear();
	}

	/**
	 * Builds a list entry with the given package and promotion flag; its store link carries the
	 * package and a MoreGame referrer, which the go button rewrites.
	 */
	private static ExtGameVO game(String packageName, boolean promotion) {
		return new ExtGameVO(packageName, "Raraku", promotion, "http://example.com/raraku.png",
				"market://details?id=" + packageName + "&referrer=MoreGame");
	}

	@Test
	public void promotedGameShowsTheDialogWhoseButtonsGoToTheStoreAndExit() {
		GameListPool.getGameList().add(game("com.selrelin.raraku", true));

		// showIfPromo returns true when it has a game to show. Idling the main looper lets the
		// fragment transaction run, so the dialog exists before it is looked up.
		assertTrue(new PromotionDialogFragment().showIfPromo(activity, "promo"));
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Try Raraku!", ((TextView) dialog.findViewById(R.id.moaicity_promotion_tip)).getText().toString());
		// Installing raraku pays its more_game point event, 1000, not yet paid.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.moaicity_promotion_reward_layout).getVisibility());
		assertEquals("1000", ((TextView) dialog.findViewById(R.id.moaicity_promotion_got_money)).getText().toString());

		dialog.findViewById(R.id.moaicity_promotion_go).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The referrer MoreGame is replaced by Promotion2 followed by the host app's package in
		// brackets; the rest of the link is kept.
		assertEquals("market://details?id=com.selrelin.raraku&referrer=Promotion2[com.selrelin.headerstonehenge]",
				store.getDataString());

		dialog.findViewById(R.id.moaicity_promotion_exit).performClick();
		// The exit button finishes the host activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theShownGameStaysThroughTwoRotations() {
		GameListPool.getGameList().add(game("com.selrelin.raraku", true));
		// A separate controller is kept here so the activity can be recreated.
		final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		new PromotionDialogFragment().showIfPromo(controller.get(), "promo");
		shadowOf(Looper.getMainLooper()).idle();

		// The looper is idled after each recreation so the fragment can restore and show its
		// dialog again before the next step.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// After two recreations the dialog still shows the game it was first given.
		assertEquals("Try Raraku!", ((TextView) dialog.findViewById(R.id.moaicity_promotion_tip)).getText().toString());
	}

	@Test
	public void nothingShowsWithoutAPromotedGameThatIsNotInstalled() {
		GameListPool.getGameList().add(game("com.selrelin.warbot", false));
		GameListPool.getGameList().add(game("com.selrelin.raraku", true));
		// The promoted game is installed through the shadow package manager, and the only other
		// entry is not promoted, so no entry qualifies.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.selrelin.raraku";
		shadowOf(activity.getPackageManager()).installPackage(installed);

		assertFalse(new PromotionDialogFragment().showIfPromo(activity, "promo"));
		shadowOf(Looper.getMainLooper()).idle();
		// Not only is false returned: no dialog was created at all.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
