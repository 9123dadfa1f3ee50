package com.selrelin.headerstonehenge.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.entity.ItemIconEntity;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.sprite.BallSprite;
import com.selrelin.headerstonehenge.sprite.SceneItemSprite;

import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * Plays a level of the real StageActivity as a user does: taps are touches on the render view at a
 * sprite's place, the device tilts through the accelerometer, and the clock runs frame by frame.
 * While balls fly the player leans toward the one to head, or to a free path to let them pass.
 */
public class StagePlayer {

	/** Tilt toward a ball on the right, centre and left path; a left ball then rebounds to the left. */
	public final float[] lean = { 2.5f, 0, -2 };
	public boolean headGood = true;
	public boolean headBad = true;
	/** Good and shit balls headed, points bad balls took and should take, points of scene items reached. */
	public int goodHeaded, shitHeaded, pointsLost, penalties, itemPoints;
	public boolean glassSeen;

	public final ActivityController<StageActivity> controller;
	public final StageActivity activity;
	private final SensorManager sensors;
	private final Sensor accelerometer;

	public StagePlayer(final String levelId, final int mapId) {
		this(new Intent(RuntimeEnvironment.getApplication(), StageActivity.class).putExtra("level_index", levelId).putExtra("map_index", mapId));
	}

	/** Starts the stage from the intent a map screen sent. */
	public StagePlayer(final Intent intent) {
		this.sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		this.accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(this.sensors).addSensor(this.accelerometer);
		this.controller = Robolectric.buildActivity(StageActivity.class, intent).setup();
		this.activity = this.controller.get();
	}

	public void tap(final RectangularShape pShape) {
		final float[] at = pShape.getSceneCenterCoordinates();
		final long now = SystemClock.uptimeMillis();
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			this.activity.findViewById(R.id.xmllayoutexample_rendersurfaceview).dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
		}
	}

	public void tapItem(final String itemCode) {
		for (final ItemIconEntity icon : TexturePool.MYITEMLIST.getItemIconEntity()) {
			if (icon.getItemInfo().getItemCode().equals(itemCode)) {
				tap(icon.getItemIconSprite());
			}
		}
	}

	/** The number three digit sprites (hundreds, tens, units, after a background) show. */
	public static int digits(final Entity pBoard) {
		int number = 0;
		for (int i = 1; i <= 3; i++) {
			number = number * 10 + ((TiledSprite) pBoard.getChild(i)).getCurrentTileIndex();
		}
		return number;
	}

	public int score() {
		return digits(TexturePool.SCORESPRITE);
	}

	/** A sprite on screen (it and its parents visible) that draws the region, or null. */
	public BaseSprite shown(final TextureRegion pRegion) {
		return shown(this.activity.getEngine().getScene(), pRegion);
	}

	private static BaseSprite shown(final IEntity pEntity, final TextureRegion pRegion) {
		if (!pEntity.isVisible()) {
			return null;
		}
		if (pEntity instanceof BaseSprite && ((BaseSprite) pEntity).getTextureRegion().getX() == pRegion.getX()
				&& ((BaseSprite) pEntity).getTextureRegion().getY() == pRegion.getY()) {
			return (BaseSprite) pEntity;
		}
		final Entity entity = (Entity) pEntity;
		for (int i = 0; i < entity.getChildCount(); i++) {
			final BaseSprite found = shown(entity.getChild(i), pRegion);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Called before each frame; a test may change what the player heads. */
	protected void decide() {
	}

	/** One frame: tilt toward the ball to head (or to a free path), then 16 ms of the clock. */
	public void frame() {
		decide();
		final boolean[] taken = new boolean[3];
		float tilt = Float.NaN;
		for (final BallSprite ball : TexturePool.BALLROBOT.getBallPool()) {
			if (ball.getState() == 1) {
				taken[ball.getBallPath()] = true;
				if (Float.isNaN(tilt) && (ball.getBallScore() > 0 ? this.headGood : this.headBad)) {
					tilt = this.lean[ball.getBallPath()];
				}
			}
		}
		for (final int path : new int[] { 1, 0, 2 }) {
			if (Float.isNaN(tilt) && !taken[path]) {
				tilt = this.lean[path];
			}
		}
		// The stage is landscape (display rotation 90), where the screen's x axis is the device's -y.
		shadowOf(this.sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(this.accelerometer)
				.setValues(new float[] { 0, -tilt, 9.8f }).build());
		final int[] before = new int[10];
		for (int i = 0; i < 10; i++) {
			before[i] = TexturePool.BALLROBOT.getBallPool().get(i).getState();
		}
		final int scoreBefore = score();
		final ArrayList<SceneItemSprite> items = TexturePool.SCENEITEMROBOT.getSceneItems();
		final boolean[] hit = new boolean[items.size()];
		for (int i = 0; i < hit.length; i++) {
			hit[i] = items.get(i).isIntersects();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		for (int i = 0; i < 10; i++) {
			final BallSprite ball = TexturePool.BALLROBOT.getBallPool().get(i);
			if (before[i] == 1 && ball.getState() == 3) {
				this.goodHeaded++;
			} else if (before[i] == 1 && ball.getState() == 0) {
				this.shitHeaded += ball.getBallId() == HeaderConsts.BALL_ID_SHIT ? 1 : 0;
				this.pointsLost += scoreBefore - score();
				this.penalties += Math.min(scoreBefore, -ball.getBallScore());
			}
		}
		for (int i = 0; i < hit.length && items.size() == hit.length; i++) {
			this.itemPoints += !hit[i] && items.get(i).isIntersects() ? items.get(i).getScore() : 0;
		}
		this.glassSeen |= shown(TexturePool.TEXTURE_GLASSBROKEN) != null;
	}

	/** Taps play and plays until the round's dialog shows; returns it. */
	public Dialog playRound() {
		final Dialog before = ShadowDialog.getLatestDialog();
		tap(TexturePool.MYITEMLIST.getPlayBtn());
		for (int i = 0; i < 120 * 60 && (ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing()); i++) {
			frame();
		}
		return ShadowDialog.getLatestDialog();
	}
}
