/*
 * Runs a served ball through a real engine under Robolectric and compares it with a separate
 * Parabola built from the same serve points. The static ball region is set before the sprite is
 * made, the ball is attached to a scene set on the engine, and the engine is started before the
 * serve. Idling the main looper then advances time: at 600 ms the ball must be strictly between
 * start and fall x and on the curve. At 1100 ms in all it must rest at the fall point with its
 * final depth, scale, rotation and tile.
 */
package com.selrelin.headerstonehenge.modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selrelin.headerstonehenge.game.ParabolaPath;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.setting.BallInfo;
import com.selrelin.headerstonehenge.sprite.BallSprite;
import com.selrelin.headerstonehenge.tools.Parabola;

import java.util.concurrent.TimeUnit;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.anddev.andengine.entity.scene.MoaibotScene;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ParabolaModifierTest {

	@Test
	public void servedBallFollowsTheParabolaToItsFallPointInTheGivenSeconds() {
		final Context context = RuntimeEnvironment.getApplication();
		final Engine engine = new MoaibotEngine(context, new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new MoaibotFillResolutionPolicy(context), new MoaibotCamera(0, 0, context)));
		// Balls are 50 px tiles, 6 x 2 of them, as the pack's ball sheet.
		TexturePool.TEXTURE_BALLS = new TiledTextureRegion(null, 0, 0, 300, 100, 6, 2);
		final BallSprite ball = new BallSprite(200, 300);
		final MoaibotScene scene = new MoaibotScene();
		scene.attachChild(ball);
		engine.setScene(scene);
		// The scene is set and the engine started before the serve, so that the looper idles below
		// are what move the ball.
		engine.start();

		// A serve from (200, 300) to the fall point x 500 at depth 400, 80 px high, in 1 s.
		ball.start(0, 200, 300, 500, 400, 500, 300, 400, 1f, 80, new BallInfo(1, 3, 10));
		// The reference curve uses the serve's start (200, 300) at ParabolaPath.STARTZ and the
		// fall point (500, 300) at depth 400 with height 80, the same values handed to ball.start.
		final Parabola path = new Parabola(200, 300, ParabolaPath.STARTZ, 500, 300, 400, 80);

		// 600 ms is past half of the 1 s flight but short of its end, so the ball is in the air.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		// Positions are read at the sprite's centre, top-left plus half its size, because the
		// serve's points are compared as centres.
		final float x = ball.getX() + ball.getWidth() / 2;
		final float y = ball.getY() + ball.getHeight() / 2;
		assertTrue(x > 200 && x < 500);
		// On the curve: the distance travelled is read back from x.
		final float distance = (x - 200) * path.getTotalDistance() / (500 - 200);
		assertEquals(path.getYFromDistance(distance), y, 0.01f);
		// Screen y gets smaller as the ball rises, so in flight it sits above the start's 300.
		assertTrue(y < 300);

		// Another 500 ms makes 1100 ms in all, past the 1 s duration, so the flight has ended.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(500f, ball.getX() + ball.getWidth() / 2, 0.01f);
		assertEquals(path.getYFromDistance(path.getTotalDistance()), ball.getY() + ball.getHeight() / 2, 0.01f);
		assertEquals(400f, ball.getZ(), 0.01f);
		assertEquals(2.5f, ball.getScaleX(), 0.001f);
		// 720 degrees is two full turns, and the tile index is pinned as well, so the final frame
		// is checked along with the turns.
		assertEquals(720f, ball.getRotation(), 0.001f);
		assertEquals(3, ball.getCurrentTileIndex());
	}
}
