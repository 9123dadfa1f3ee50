/*
 * Drives the real stage activity under Robolectric through StagePlayer, on a landscape hdpi
 * screen. It checks what the equipment screen, items, in-scene offers, pause and resume, and whole
 * rounds show and store. Each test builds a fresh player, which starts the activity and feeds it
 * touches, tilt and 16 ms clock steps. Assertions read the static TexturePool and SoundTexturePool
 * objects the activity filled, the score and ball-count digit boards, the latest dialog,
 * preferences and the MoaiCitySDK counters. Points and purchases are set up before the player is
 * built, so the equipment screen already has them when it opens.
 */
package com.selrelin.headerstonehenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selrelin.common.utils.PaidKey;
import com.selrelin.headerstonehenge.MoaiCitySdkHelper;
import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.game.ParabolaPath;
import com.selrelin.headerstonehenge.game.SoundTexturePool;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.scene.StadiumScene;
import com.selrelin.headerstonehenge.sprite.BaseButton;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The stage as a user meets it, on a WVGA phone (800 x 480 px, hdpi). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
public class StageActivityTest {

	/**
	 * Application context from Robolectric, used for SDK set-up, preferences and string resources.
	 */
	private Context context;

	@Before
	public void setUp() {
		this.context = RuntimeEnvironment.getApplication();
		// Initialised before each test, ahead of any addPoint, buy or player construction.
		MoaiCitySDK.init(this.context);
	}

	@Test
	public void aLevelOfEitherMapOpensOnTheEquipmentScreen() {
		// One level of each map; the map index passed is 0 for map1 ids and 1 for map2 ids.
		for (final String level : new String[] { "map1_3", "map2_1" }) {
			final StagePlayer player = new StagePlayer(level, level.startsWith("map1") ? 0 : 1);
			assertTrue(TexturePool.MYITEMLIST.isVisible());
			// Ten item icons on the equipment list for either map.
			assertEquals(10, TexturePool.MYITEMLIST.getItemIconEntity().size());
			assertNotNull(player.shown(TexturePool.TEXTURE_HEADERMAN_BODY));
			// With no item on, the ball sprite shows its first tile.
			assertEquals(0, ((TiledSprite) player.shown(TexturePool.TEXTURE_BALLS)).getCurrentTileIndex());
			// digits reads the ball board's three digit tiles as hundreds, tens and units, so it
			// gives 30 for map1_3 and 20 for map2_1.
			assertEquals(level.equals("map1_3") ? 30 : 20, StagePlayer.digits(TexturePool.BALLROBOT));
			assertEquals(0, player.score());
			assertEquals(View.VISIBLE, player.activity.findViewById(R.id.ad).getVisibility());
			// The activity is paused, stopped and destroyed before the next level's player is
			// built, since the pools read above are static and the next activity fills them again.
			player.controller.pause().stop().destroy();
		}
		// Entering the first level of map 2 counts toward heaven_user.
		assertEquals(1, MoaiCitySDK.getAchievementReachCount("heaven_user"));
	}

	@Test
	public void ownedItemsArePreviewedAndOthersAskForTheFullVersion() {
		MoaiCitySDK.addPoint(this.context, "debug_point");
		for (final String item : new String[] { "safecap", "soccerslow", "soccercount" }) {
			MoaiCitySDK.buy(this.context, item);
		}
		final StagePlayer player = new StagePlayer("map2_2", 1);
		player.tapItem("safecap");
		// Putting a cap on switches the head sprite from tile 0 to tile 1, starts the item's music
		// and marks the first icon clicked.
		assertEquals(1, TexturePool.HEADERMAN.head.getCurrentTileIndex());
		assertTrue(SoundTexturePool.BGMUSIC_POOL.get("safecap").isPlaying());
		assertTrue(TexturePool.MYITEMLIST.getItemIconEntity().get(0).isClick());
		player.tapItem("soccerslow");
		// soccerslow switches the visible ball sprite to tile 8.
		assertEquals(8, ((TiledSprite) player.shown(TexturePool.TEXTURE_BALLS)).getCurrentTileIndex());
		player.tapItem("soccercount");
		// With soccercount on, the ball board reads 30, written here as 25 + 5.
		assertEquals(25 + 5, StagePlayer.digits(TexturePool.BALLROBOT));
		player.tapItem("safecap");
		// A second tap on safecap clears the first icon's clicked mark.
		assertFalse(TexturePool.MYITEMLIST.getItemIconEntity().get(0).isClick());

		// Not owned, and the full version not bought: the buy-full-version prompt.
		player.tapItem("moaicap");
		// The newest dialog Robolectric has seen is the prompt the tap just opened.
		final Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		// B_thanks closes the prompt without buying.
		prompt.findViewById(R.id.B_thanks).performClick();
		assertFalse(prompt.isShowing());

		// The shop button opens the cap store.
		player.tap(TexturePool.MYITEMLIST.getShopBtn());
		final AlertDialog store = (AlertDialog) ShadowDialog.getLatestDialog();
		// The store dialog's title carries the name of the SDK's cap store.
		assertTrue(shadowOf(store).getTitle().toString().contains(MoaiCitySdkHelper.getInstance().getStore("cap").getName()));
	}

	@Test
	public void aCapTappedTwiceIsTakenOffAndThePlayedRoundGoesWithoutIt() {
		MoaiCitySDK.addPoint(this.context, "debug_point");
		MoaiCitySDK.buy(this.context, "moaicap");
		final StagePlayer player = new StagePlayer("map1_1", 0);
		player.tapItem("moaicap");
		// Any tile above 0 counts as the cap being shown.
		assertTrue(TexturePool.HEADERMAN.head.getCurrentTileIndex() > 0);
		player.tapItem("moaicap");
		assertEquals(0, TexturePool.HEADERMAN.head.getCurrentTileIndex());

		player.tap(TexturePool.MYITEMLIST.getPlayBtn());
		// Each frame advances the clock 16 ms, so the loop waits up to 600 frames, about 9.6 s,
		// and stops as soon as the stage music starts.
		for (int i = 0; i < 600 && !SoundTexturePool.MUSIC_BG.isPlaying(); i++) {
			player.frame();
		}
		// After the countdown: the stage's own music, and the bare head (no cap coverage).
		assertTrue(SoundTexturePool.MUSIC_BG.isPlaying());
		// The cap's own music stays off because the cap was taken off before play.
		assertFalse(SoundTexturePool.BGMUSIC_POOL.get("moaicap").isPlaying());
		assertEquals(0, TexturePool.HEADERMAN.head.getCurrentTileIndex());
	}

	@Test
	public void withTheFullVersionALockedItemIsOfferedInTheSceneAndBuyingItClosesTheOffer() {
		// With the full version granted, a locked item opens the in-scene offer rather than the
		// buy-full-version prompt.
		PaidKey.grant(this.context);
		MoaiCitySDK.addPoint(this.context, "debug_point");
		final StagePlayer player = new StagePlayer("map1_2", 0);
		// The engine's scene is the stadium scene; its child scene holds the offer's buttons.
		final StadiumScene scene = (StadiumScene) player.activity.getEngine().getScene();
		player.tapItem("moaicap");
		assertTrue(scene.isDialogSceneDisplay());
		// Button 0, cancel, closes the offer.
		player.tap(button(scene.getChildScene(), 0));
		assertFalse(scene.isDialogSceneDisplay());

		player.tapItem("santacap");
		// Button 1, buy, leads on to the product dialog for santacap.
		player.tap(button(scene.getChildScene(), 1));
		final AlertDialog product = (AlertDialog) ShadowDialog.getLatestDialog();
		product.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the positive click queued on the main looper, so the item count is updated
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, MoaiCitySDK.getUserItemCount("santacap"));
		// The offer stays up until the activity comes back from the store.
		assertTrue(scene.isDialogSceneDisplay());
		// Back from the store, the game resumes and the offer is gone.
		player.controller.pause().resume();
		assertFalse(scene.isDialogSceneDisplay());
	}

	/** The dialog scene's buttons: 0 cancel, 1 buy. */
	private static BaseButton button(final Scene pDialog, final int pIndex) {
		// Counts BaseButton children in child order; the post-increment compares before counting,
		// so pIndex 0 returns the first button. The method returns null when the scene has fewer
		// buttons.
		int found = 0;
		for (int i = 0; i < pDialog.getChildCount(); i++) {
			if (pDialog.getChild(i) instanceof BaseButton && found++ == pIndex) {
				return (BaseButton) pDialog.getChild(i);
			}
		}
		return null;
	}

	@Test
	public void pauseStopsTheMusicResumeRestartsItAndTheAdShowsOnlyOnTheEquipmentScreen() {
		MoaiCitySDK.addPoint(this.context, "debug_point");
		MoaiCitySDK.buy(this.context, "santacap");
		final StagePlayer player = new StagePlayer("map1_1", 0);
		final View ad = player.activity.findViewById(R.id.ad);
		assertEquals(View.VISIBLE, ad.getVisibility());
		player.tapItem("santacap");
		final Music music = SoundTexturePool.BGMUSIC_POOL.get("santacap");
		assertTrue(music.isPlaying());
		// Pausing the activity stops the cap's music and resuming starts it again.
		player.controller.pause();
		assertFalse(music.isPlaying());
		player.controller.resume();
		assertTrue(music.isPlaying());
		player.tap(TexturePool.MYITEMLIST.getPlayBtn());
		// Once play is tapped, the ad view is removed from layout.
		assertEquals(View.GONE, ad.getVisibility());
	}

	@Test
	public void headingEveryGoodBallOfAMap1RoundPassesItAndOpensTheNextLevel() {
		// Paid in an earlier round, so it is not paid again.
		MoaiCitySDK.addPoint(this.context, "win_map1_level3_1");
		final StagePlayer player = new StagePlayer("map1_3", 0);
		// Bad balls are not headed: the player leans to a free path instead.
		player.headBad = false;
		player.tap(TexturePool.MYITEMLIST.getPlayBtn());
		assertEquals(View.GONE, player.activity.findViewById(R.id.ad).getVisibility());
		// 70 frames of 16 ms is 1.12 s of countdown.
		for (int i = 0; i < 70; i++) {
			player.frame();
		}
		assertTrue(TexturePool.COUNTDOWN_SPRITE.isVisible());
		assertEquals(1, TexturePool.COUNTDOWN_SPRITE.getCurrentTileIndex());
		assertEquals(1.5f, ParabolaPath.SEC, 0f);

		final Dialog dialog = player.playRound();
		// All 30 soccer balls headed, on every path (leaning to the sides): the streak adds 1, 2, ...
		// 10, then 10 a ball; rebounds from the sides reach the tree and the deer.
		assertEquals(30, player.goodHeaded);
		assertTrue(player.itemPoints > 0);
		// Worked from the streak: 1 + 2 + ... + 10 is 55 for the first ten balls, and 20 more at
		// 10 each is 200, so 255, plus whatever scene items the rebounds reached.
		final int score = 255 + player.itemPoints;
		assertEquals(score, player.score());
		// No good ball got past, so the broken-glass sprite never showed.
		assertFalse(player.glassSeen);

		assertEquals(String.valueOf(score), ((TextView) dialog.findViewById(R.id.TV_score_desc)).getText().toString());
		assertEquals(score, PreferenceUtil.getIntValue(this.context, "map1_3_bestscore"));
		// Events 2 to 4 are summed because event 1 was recorded before the round and is not paid
		// again.
		long coins = 0;
		for (int event = 2; event <= 4; event++) {
			coins += MoaiCitySdkHelper.getInstance().getPointEvent("win_map1_level3_" + event).getPoint();
		}
		assertEquals(this.context.getString(R.string.prize_desc, coins), ((TextView) dialog.findViewById(R.id.TV_prize)).getText().toString());
		// Both achievements read 30, the number of balls headed.
		assertEquals(30, MoaiCitySDK.getAchievementReachCount("header_king"));
		assertEquals(30, MoaiCitySDK.getAchievementReachCount("wefa_champions_league"));
		assertTrue(PreferenceUtil.isLevelOpen(this.context, "map1_4"));

		// Next: the equipment screen of map1_4 (35 balls) in the same activity.
		dialog.findViewById(R.id.B_ok).performClick();
		// OK stays in the same activity: the dialog closes and the equipment screen returns with
		// map1_4's ball count and the ad.
		assertFalse(dialog.isShowing());
		assertTrue(TexturePool.MYITEMLIST.isVisible());
		assertEquals(35, StagePlayer.digits(TexturePool.BALLROBOT));
		assertEquals(View.VISIBLE, player.activity.findViewById(R.id.ad).getVisibility());
	}

	@Test
	public void badBallsAndMissesOfAMap2RoundFailItAndBackLeavesForMap2() {
		// Good balls are headed up to 20 points, then bad ones; the good balls passing break the glass.
		final StagePlayer player = new StagePlayer("map2_1", 1) {
			@Override
			protected void decide() {
				// Good balls are headed while the score is under 20; from then on only bad ones
				// are.
				this.headGood = score() < 20;
				this.headBad = !this.headGood;
			}
		};
		final Dialog dialog = player.playRound();
		assertTrue(player.pointsLost > 0);
		// penalties adds each bad ball's score capped at the score before it, e.g. 3 points left
		// and a -5 ball gives 3, so it must equal the points actually lost.
		assertEquals(player.penalties, player.pointsLost);
		assertTrue(player.glassSeen);
		final int score = player.score();
		assertTrue(score < 51);
		// Each shit ball headed counts toward sky_shit.
		assertEquals(player.shitHeaded, MoaiCitySDK.getAchievementReachCount("sky_shit"));

		// A failed round relabels B_ok as retry.
		assertEquals(this.context.getString(R.string.btn_retry), ((TextView) dialog.findViewById(R.id.B_ok)).getText().toString());
		assertEquals(String.valueOf(score), ((TextView) dialog.findViewById(R.id.TV_score_desc)).getText().toString());
		// Even a failed round's score is stored as the level's best score.
		assertEquals(score, PreferenceUtil.getIntValue(this.context, "map2_1_bestscore"));
		assertFalse(MoaiCitySDK.isPointEventOccur("win_map2_1_clear"));
		assertFalse(PreferenceUtil.isLevelOpen(this.context, "map2_2"));

		// Retry: the same level's equipment screen; BACK then leaves for map 2.
		dialog.findViewById(R.id.B_ok).performClick();
		assertTrue(TexturePool.MYITEMLIST.isVisible());
		assertEquals(20, StagePlayer.digits(TexturePool.BALLROBOT));
		// BACK on the equipment screen finishes the activity and starts NewMapActivity.
		player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(player.activity.isFinishing());
		assertEquals(NewMapActivity.class.getName(), shadowOf(player.activity).getNextStartedActivity().getComponent().getClassName());
	}
}
