/*
 * Moves a ball through a small state machine driven by entity modifiers. ready() hides and resets
 * the ball. start() launches it along a parabola while spinning, but only from the ready state.
 * rebound() sends it back along a second parabola and resets it to ready when that finishes, but
 * only from the flying state. afterPersonFlow() only redraws it in front. The parabola modifier
 * from the latest launch or rebound also answers getFutureX queries.
 */
package com.selrelin.headerstonehenge.sprite;

import com.selrelin.headerstonehenge.game.ParabolaPath;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.setting.BallInfo;
import com.selrelin.headerstonehenge.intf.FlyingIntf;
import com.selrelin.headerstonehenge.modifier.ParabolaModifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseCircularIn;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class BallSprite extends TiledSprite implements FlyingIntf {

	public static final int STATE_READY = 0;
	public static final int STATE_FLYING = 1;
	public static final int STATE_AFTER_PERSON = 2;
	public static final int STATE_REBOUND = 3;

	private int mState = STATE_READY;

	private static float BALL_INIT_SCALE;
	private static float BALL_MAX_SCALE;
	private static float BALL_REBOUND_INIT_SCALE;

	static {
		BALL_INIT_SCALE = 0.3f;
		BALL_MAX_SCALE = 2.5f;
		BALL_REBOUND_INIT_SCALE = 0.5f;
	}

	private int ballPath;
	private ParabolaModifier parabolaModifier;

	private float z;

	public BallSprite(float centerX, float centerY) {
		// Centers the tile on the given point by subtracting half the tile size; for example,
		// centerX 100 with a 40-wide tile gives x 80. The cloned region gives each ball its own
		// tile index.
		super(centerX - TexturePool.TEXTURE_BALLS.getTileWidth() / 2, centerY
				- TexturePool.TEXTURE_BALLS.getTileHeight() / 2,
				TexturePool.TEXTURE_BALLS.clone());
		ready();
	}

	@Override
	public void ready() {
		setCurrentTileIndex(-1);
		setVisible(false);
		setScale(BALL_INIT_SCALE);
		setInitialPosition();
		// The z index is -10 while ready and becomes 10 in afterPersonFlow, which changes the
		// drawing order against sibling entities.
		setZIndex(-10);
		z = ParabolaPath.STARTZ;
		mState = STATE_READY;
	}

	@Override
	public void start(int ballPath, float startX, float startY,
			float endX, float endZ, float fallX, float fallY, float fallZ,
			float sec, float height, BallInfo ballInfo) {

		// Calls made while flying, after the person or rebounding are ignored, so a ball cannot be
		// relaunched mid-flight.
		if (mState == STATE_READY) {

			// Drops any leftover modifier, so only the new flight moves the sprite.
			clearEntityModifiers();

			setCurrentTileIndex(ballInfo.getTextureIndex());
			this.ballInfo = ballInfo;
			this.ballPath = ballPath;

			// The path starts at depth STARTZ and grows from scale 0.3 to 2.5 with circular-in
			// easing. Over the same seconds, a parallel rotation turns the ball two full turns.
			parabolaModifier = new ParabolaModifier(sec, startX, startY,
					ParabolaPath.STARTZ, endX, endZ, fallX, fallY,
					fallZ, height, BALL_INIT_SCALE, BALL_MAX_SCALE,
					EaseCircularIn.getInstance());
			RotationModifier rotationModifier = new RotationModifier(sec, 0,
					720f);
			ParallelEntityModifier parallelShapeModifier = new ParallelEntityModifier(
					parabolaModifier, rotationModifier);
			registerEntityModifier(parallelShapeModifier);

			mState = STATE_FLYING;
			setVisible(true);
		}
	}

	public void rebound(float[] reBoundPosition, float parabolaSTARTX,
			float parabolaSTARTY, float parabolaSTARTZ, float parabolaENDZ,
			float len, float distanceForward) {

		// Only a flying ball rebounds; once afterPersonFlow has set STATE_AFTER_PERSON, this call
		// does nothing.
		if (mState == STATE_FLYING) {

			// The rebound starts from the ball's current center and depth.
			float startX = this.getX() + getWidth() / 2;
			float startY = this.getY() + getHeight() / 2;
			float startZ = this.getZ();

			float manX = reBoundPosition[0];
			float manY = reBoundPosition[1];

			float sec = ParabolaPath.REVERSE_SEC;
			float newX;
			// The ball is pushed away from the man by five times its horizontal offset: ball x 200
			// and man x 180 give distanceX 100, and because the ball is to the right, newX is 300.
			float distanceX = Math.abs(startX - manX) * 5;
			float distanceY = Math.abs(startY - manY) * 5;

			// newY becomes the arc height. With startY 400 and manY 380, distanceY is 100 and the
			// height is |100 - 400| * 0.3 = 90.
			float newY = Math.abs(distanceY - startY) * 0.3f;
			if (startX > manX) {
				newX = startX + distanceX;
			} else {
				newX = startX - distanceX;

			}

			// Scales the travel by len / distanceForward; distanceForward must be nonzero for the
			// fall values to be finite.
			float fallX = startX + ((newX - parabolaSTARTX) * len)
					/ distanceForward;
			float fallY = parabolaSTARTY;
			float fallZ = startZ + ((parabolaENDZ - parabolaSTARTZ) * len)
					/ distanceForward;
			float endZ = parabolaSTARTZ;

			clearEntityModifiers();

			// Returns the ball to ready when the whole parallel rebound finishes, so it can be
			// launched again.
			IEntityModifier.IEntityModifierListener reboundModifyListener = new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					BallSprite.this.ready();
				}
			};

			// Scale goes linearly from the current scale to 0.5, and endZ sends the ball back to
			// the parabola's start depth.
			parabolaModifier = new ParabolaModifier(sec, startX, startY, startZ,
					newX, endZ, fallX, fallY, fallZ, newY, getScaleX(),
					BALL_REBOUND_INIT_SCALE, EaseLinear.getInstance());
			RotationModifier rotationModifier = new RotationModifier(sec, 0,
					720f);
			ParallelEntityModifier parallelShapeModifier = new ParallelEntityModifier(
					reboundModifyListener, parabolaModifier, rotationModifier);
			registerEntityModifier(parallelShapeModifier);

			mState = STATE_REBOUND;
		}
	}

	public void afterPersonFlow() {
		if (mState == STATE_FLYING) {
			setZIndex(10);
			mState = STATE_AFTER_PERSON;
		}
	}

	/**
	 * Only ready() and setZ change z.
	 */
	public float getZ() {
		return z;
	}

	public void setZ(float z) {
		this.z = z;
	}

	/**
	 * Converts a depth to a distance along the current parabola, then to x. parabolaModifier is
	 * null until the first start, so an earlier call throws NullPointerException.
	 */
	public float getFutureX(float futureZ) {
		return parabolaModifier.getXFromDistance(parabolaModifier.getDistanceFromZ(futureZ));
	}

	public int getState() {
		return mState;
	}

	private BallInfo ballInfo;

	public BallInfo getBallInfo() {
		return ballInfo;
	}

	/**
	 * ballInfo is set only by start, so these getters throw NullPointerException on a ball that
	 * has never been launched.
	 */
	public int getBallId() {
		return ballInfo.getId();
	}

	public int getBallScore() {
		return ballInfo.getScore();
	}

	public int getBallPath() {
		return ballPath;
	}
}
