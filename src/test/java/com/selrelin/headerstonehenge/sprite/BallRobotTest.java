/*
 * Plays level map1_2 through StagePlayer, with items owned through the SDK, and reads the serve
 * time left in the static ParabolaPath.SEC. One test shows that the time comes from each play's
 * own level and chosen items, so a second play does not keep the first one's stretch. The other
 * shows that picking an obstacle item does not write it into the level's stored ball list.
 */
package com.selrelin.headerstonehenge.sprite;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.KeyEvent;

import com.selrelin.headerstonehenge.activity.StagePlayer;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.game.ParabolaPath;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How a play sets up its serves from the level and the chosen items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
public class BallRobotTest {

	/**
	 * Before each test the SDK is initialised, points are granted with "debug_point" and both
	 * items are bought, so that the item list lets the tests tap them.
	 */
	@Before
	public void ownBallItems() {
		final Context context = RuntimeEnvironment.getApplication();
		MoaiCitySDK.init(context);
		MoaiCitySDK.addPoint(context, "debug_point");
		MoaiCitySDK.buy(context, "soccertako");
		MoaiCitySDK.buy(context, "obstacle_cones");
	}

	@Test
	public void everyPlayServesAtItsOwnLevelsSpeed() {
		// map1_2 serves at 1.6 s; each obstacle item stretches that by 10 %.
		final StagePlayer first = new StagePlayer("map1_2", 0);
		first.tapItem("soccertako");
		first.tapItem("obstacle_cones");
		first.tap(TexturePool.MYITEMLIST.getPlayBtn());
		// One obstacle item: 1.6 s × 1.1 = 1.76 s.
		assertEquals(1.6f * 1.1f, ParabolaPath.SEC, 1e-5f);
		// The back key, then pause, stop and destroy, end the first play before the second starts,
		// so the next reading of SEC shows whether the stretch carried over.
		first.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		first.controller.pause().stop().destroy();

		final StagePlayer again = new StagePlayer("map1_2", 0);
		again.tapItem("soccertako");
		again.tap(TexturePool.MYITEMLIST.getPlayBtn());
		// The check is exact: without an obstacle the level's 1.6 s is used unchanged.
		assertEquals(1.6f, ParabolaPath.SEC, 0f);
	}

	@Test
	public void anObstacleItemStaysOutOfTheLevelsOwnBalls() {
		final StagePlayer player = new StagePlayer("map1_2", 0);
		player.tapItem("obstacle_cones");
		player.tap(TexturePool.MYITEMLIST.getPlayBtn());
		// Later plays take their obstacles from here: map1_2's alpaca and hammer.
		assertEquals(HeaderConsts.BALL_ID_ALPACA, GameSetting.getMap(0).getLevelById("map1_2").getBallInfos().get(1).getId());
	}
}
