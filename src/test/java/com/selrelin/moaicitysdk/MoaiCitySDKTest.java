/*
 * Exercises the SDK's local bookkeeping under Robolectric: point events that pay once, achievement
 * counts and the points they pay, purchases, state kept over a new init, and the store and
 * achievement list dialogs. Each test starts from an initialised SDK. After each test the product
 * visibility provider, which is set through a static call, goes back to null, so a provider set in
 * one test does not reach the next.
 */
package com.selrelin.moaicitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListAdapter;

import com.selrelin.headerstonehenge.provider.ProductStateProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MoaiCitySDKTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void initSdk() {
		MoaiCitySDK.init(context);
	}

	@After
	public void forgetProvider() {
		MoaiCitySDK.setProductVisibilityProvider(null);
	}

	@Test
	public void pointEventPaysOnce() {
		// StageActivity: win_map1_level1_3 is worth 30 points.
		assertTrue(MoaiCitySDK.addPoint(context, "win_map1_level1_3"));
		assertTrue(MoaiCitySDK.isPointEventOccur("win_map1_level1_3"));
		// A second claim of the same event returns false and pays nothing, and so does an unknown
		// event; the balance stays at 30.
		assertFalse(MoaiCitySDK.addPoint(context, "win_map1_level1_3"));
		assertFalse(MoaiCitySDK.addPoint(context, "no_such_event"));
		assertEquals(30, MoaiCitySDK.getUserPoint().getPoint());
	}

	@Test
	public void achievementIsReachedAtItsCatalogueThresholdAndPaysOnce() {
		// header_fish needs 10 and pays 10.
		MoaiCitySDK.setUserAchievement(context, "header_fish", 9);
		assertEquals(9, MoaiCitySDK.getAchievementReachCount("header_fish"));
		assertFalse(MoaiCitySDK.isReach("header_fish"));
		// 9 is below header_fish's threshold of 10, and setting 10 reaches it and pays 10, the
		// only points so far.
		MoaiCitySDK.setUserAchievement(context, "header_fish", 10);
		assertTrue(MoaiCitySDK.isReach("header_fish"));
		assertEquals(10, MoaiCitySDK.getAchievementReachCount("header_fish"));
		assertEquals(10, MoaiCitySDK.getUserPoint().getPoint());
		// header_king keeps counting below its threshold.
		MoaiCitySDK.setUserAchievement(context, "header_king", 10);
		assertFalse(MoaiCitySDK.isReach("header_king"));
		// MainMenuActivity reaches i_am_soccerplayer (300) on every return from sign-in.
		MoaiCitySDK.reachAchievement(context, "i_am_soccerplayer");
		MoaiCitySDK.reachAchievement(context, "i_am_soccerplayer");
		// Reaching i_am_soccerplayer twice pays its 300 once: 10 + 300 = 310. The reached codes
		// are header_fish and i_am_soccerplayer, header_king being short of its threshold.
		assertEquals(310, MoaiCitySDK.getUserPoint().getPoint());
		assertEquals(2, MoaiCitySDK.getReachAchievementCodes().size());
	}

	@Test
	public void stateSurvivesANewInit() {
		MoaiCitySDK.addPoint(context, "register_event");
		MoaiCitySDK.buy(context, "safecap");
		MoaiCitySDK.setUserAchievement(context, "sky_shit", 7);
		// Every screen calls init again, with itself or the application.
		MoaiCitySDK.init(Robolectric.buildActivity(Activity.class).setup().get());
		// register_event pays 300 and safecap costs 100, which leaves 200 after the new init.
		assertEquals(200, MoaiCitySDK.getUserPoint().getPoint());
		assertTrue(MoaiCitySDK.isPointEventOccur("register_event"));
		assertEquals(1, MoaiCitySDK.getUserItemCount("safecap"));
		assertEquals(7, MoaiCitySDK.getAchievementReachCount("sky_shit"));
	}

	@Test
	public void storeListsTheCapStoresVisibleProductsAndAShortBalanceBuysNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MoaiCitySDK.setProductVisibilityProvider(new ProductStateProvider(context));
		MoaiCitySDK.addPoint(context, "register_event"); // 300

		// MainMenuActivity's shop button: the cap store without unlock_map2 (display type "00").
		MoaiCitySDK.showStore(activity, new String[] {"cap"});
		AlertDialog store = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter rows = store.getListView().getAdapter();
		// Five cap products are listed, each as its name, two spaces and its price.
		assertEquals(5, rows.getCount());
		assertEquals("Safety helmet  100", rows.getItem(0));
		assertEquals("Soccer cap  1800", rows.getItem(4));

		// santacap (500) is more than the 300 held: nothing is bought, nothing is spent.
		shadowOf(store).clickOnItem(1);
		assertEquals(0, MoaiCitySDK.getUserItemCount("santacap"));
		assertEquals(300, MoaiCitySDK.getUserPoint().getPoint());
		// The refusal is shown to the user as a toast.
		assertEquals("Not enough game points.", ShadowToast.getTextOfLatestToast());

		// Products the provider does not mark visible are left out.
		MoaiCitySDK.setProductVisibilityProvider(new MoaiCitySDK.ProductVisibilityProvider() {
			@Override
			public Map<String, MoaiCitySDK.PRODUCT_VISIBILITY> buildProductVisibility() {
				return Collections.singletonMap("deerhorn", MoaiCitySDK.PRODUCT_VISIBILITY.VISIBLE);
			}
		});
		MoaiCitySDK.showStore(activity, new String[] {"cap"});
		rows = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
		// Only deerhorn is marked visible, so the cap store shrinks to that one row.
		assertEquals(1, rows.getCount());
		assertEquals("Reindeer antlers  1500", rows.getItem(0));
	}

	@Test
	public void achievementScreenShowsEachAchievementsProgress() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MoaiCitySDK.setUserAchievement(activity, "header_fish", 9);
		MoaiCitySDK.reachAchievement(activity, "i_am_soccerplayer");
		MoaiCitySDK.showAchievement(activity);
		ListAdapter rows = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
		// Each row holds the achievement's name, then a check mark once it is reached or its count
		// over its threshold otherwise, and its description on a second line.
		assertEquals(17, rows.getCount());
		assertEquals("I am a soccer player  \u2713\nSign in to MoaiCity.", rows.getItem(1));
		assertEquals("Header fish  9/10\nHead 10 balls.", rows.getItem(2));
	}
}
