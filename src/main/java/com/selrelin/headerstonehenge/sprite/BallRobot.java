/*
 * Runs the ball side of a match: a fixed pool of ten ball sprites and a three-digit on-screen
 * counter of balls left. The constructor sizes distances to the screen, builds the pool and
 * attaches the counter. loadGameSetting must run before serveBall, because it fills the level, the
 * ball infos, the shared ParabolaPath.SEC and the count. Each volley draws one to three ball
 * infos, gives each a distinct path and starts a free pooled ball on it. changeBallState then
 * moves balls through ready, flying, behind-the-player and rebound handling.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.GameSetting;
import com.selrelin.headerstonehenge.game.ParabolaPath;
import com.selrelin.headerstonehenge.game.SoundTexturePool;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.scene.StadiumScene;
import com.selrelin.headerstonehenge.game.setting.BallInfo;
import com.selrelin.headerstonehenge.game.setting.BaseItem;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.tools.DeviceUtils;
import com.selrelin.headerstonehenge.tools.MathUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BallRobot extends Entity {

	/**
	 * Static, so every instance shares these values and the last constructed one sets them; only
	 * the rebound branch of changeBallState reads them.
	 */
	private static float reverseFallDistance;
	private static float totalDistance;
	/**
	 * Fixed pool size; serveBall never creates more sprites and reuses only those in STATE_READY.
	 */
	private static final int BALLSPRITE_COUNT = 10;

	/**
	 * The ball infos drawn for the current volley, cleared at the start of each serveBall.
	 */
	private final ArrayList<BallInfo> currentBallInfos = new ArrayList<BallInfo>();
	/**
	 * Ids still available to draw in the current volley; each draw removes one, so no id repeats
	 * within a volley.
	 */
	private final ArrayList<Integer> ballInfoIds = new ArrayList<Integer>();
	/**
	 * Paths still free in the current volley, refilled with the three paths on every serve.
	 */
	private final ArrayList<Integer> parabolaPaths = new ArrayList<Integer>();
	private final ArrayList<BallSprite> ballPool;
	/**
	 * Null until loadGameSetting runs; slot 0 holds the served soccer ball and slots 1 and 2 hold
	 * the level's other balls.
	 */
	private ArrayList<BallInfo> ballInfoPool;

	private final float screenHeight;
	private final float screenWidth;
	private final Context context;

	private final TiledSprite ballCountUnit, ballCountTen, ballCountHun;
	private final Sprite ballCountSprite;

	private BaseLevel currentLevel;
	private BaseItem extraBallItem, extraBallCountItem;
	private ArrayList<BaseItem> obstacleItems;
	/**
	 * Balls left to serve, shown by the three digit sprites; only balls with a positive score
	 * lower it.
	 */
	private int ballCurrentCount;

	/**
	 * Origin of every serve and the start point passed to rebounds.
	 */
	private final float parabolaStartY;

	private final float parabolaStartX;

	public BallRobot(Context context, MoaibotCamera mCamera) {
		this.context = context;

		screenWidth = mCamera.getWidth();
		screenHeight = mCamera.getHeight();

		LogUtils.d("log", "screenW/H:%1$s,%2$s", screenWidth, screenHeight);

		// On extra-large screens the dip distance is scaled by screenHeight /
		// DEVICE_HEIGHT_NORMAL, so were that ratio 1.5, a 100 px distance would become 150 px; the
		// float cast keeps the division fractional.
		if (DeviceUtils.isXLarge(context)) {
			reverseFallDistance = (float) SysUtils.dip2Px(context,
					ParabolaPath.REVERSE_FALL_DISTANCE) / HeaderConsts.DEVICE_HEIGHT_NORMAL * screenHeight;

			totalDistance = (float) SysUtils.dip2Px(context,
					ParabolaPath.REVERSE_TOTAL_DISTANCE)
					/ HeaderConsts.DEVICE_HEIGHT_NORMAL
					* screenHeight;
		} else {
			reverseFallDistance = SysUtils.dip2Px(context,
					ParabolaPath.REVERSE_FALL_DISTANCE);

			totalDistance = SysUtils.dip2Px(context, ParabolaPath.REVERSE_TOTAL_DISTANCE);
		}

		final TextureRegion texture_ballcountbg = TexturePool.TEXTURE_BALLCOUNTBG
				.clone();
		final TiledTextureRegion texture_score = TexturePool.TEXTURE_SCORE
				.clone();

		// Each digit gets its own clone so each can show a different tile of the score texture.
		ballCountUnit = new TiledSprite(0, 0, texture_score.clone());
		ballCountTen = new TiledSprite(0, 0, texture_score.clone());
		ballCountHun = new TiledSprite(0, 0, texture_score.clone());
		ballCountSprite = new Sprite(0, 0, texture_ballcountbg);

		parabolaStartX = screenWidth / 2;
		parabolaStartY = screenHeight * HeaderConsts.BALL_STARTY_RATE;

		float ballStartX = screenWidth / 2;
		float ballStartY = screenHeight * HeaderConsts.BALL_STARTY_RATE;

		ballPool = new ArrayList<BallSprite>();
		// Balls start at the serve origin with tile index -1, the same value resetBall sets.
		for (int i = 0; i < BALLSPRITE_COUNT; i++) {
			BallSprite ball = new BallSprite(ballStartX, ballStartY);
			ball.setCurrentTileIndex(-1);
			ballPool.add(ball);
		}

		// Attaches the counter once; loadGameSetting only moves these sprites.
		addScore();
	}

	/**
	 * Sets up one play: counter position, serve interval, ball count and the ball infos that
	 * serveBall draws from.
	 */
	public void loadGameSetting(BaseLevel currentLevel, BaseItem extraBallItem,
			ArrayList<BaseItem> obstacleItems, BaseItem extraBallCountItem) {
		this.currentLevel = currentLevel;

		this.extraBallItem = extraBallItem;
		this.extraBallCountItem = extraBallCountItem;
		this.obstacleItems = obstacleItems;

		/********************* 設定分數位置 ********************/

		float scoreStartX = SysUtils.dip2Px(context, 7.0f);
		// Unlike addScore, which uses y = 0, the counter's top is screen height divided by 10 dp
		// in pixels.
		float scoreStartY = screenHeight / SysUtils.dip2Px(context, 10.0f);

		ballCountSprite.setPosition(scoreStartX, scoreStartY);

		// Digits sit 47.5% across and 52% down the background, each following digit one digit
		// width to the right.
		scoreStartX += ballCountSprite.getWidth() * 0.475f;
		scoreStartY += ballCountSprite.getHeight() * 0.52f;
		ballCountHun.setPosition(scoreStartX, scoreStartY);
		ballCountHun.setCurrentTileIndex(0);

		scoreStartX += ballCountHun.getWidth();
		ballCountTen.setPosition(scoreStartX, scoreStartY);
		ballCountTen.setCurrentTileIndex(0);

		scoreStartX += ballCountTen.getWidth();
		ballCountUnit.setPosition(scoreStartX, scoreStartY);
		ballCountUnit.setCurrentTileIndex(0);

		/********************* 設定發球時間間隔 ********************/

		// ParabolaPath.SEC is static, so every play starts again from the level's speed; an extra
		// ball item with any other code than soccerslow keeps that speed.
		if (extraBallItem != null && "soccerslow".equals(extraBallItem.getItemCode())) {
			ParabolaPath.SEC = currentLevel.getBallSpeed() * 1.1f;
		} else {
			ParabolaPath.SEC = currentLevel.getBallSpeed();
		}

		// Each obstacle item multiplies SEC by 1.1 again: speed 2.0 with soccerslow and two
		// obstacles gives 2.0 × 1.1 × 1.1 × 1.1 = 2.662.
		if (!obstacleItems.isEmpty()) {
			for (int i = 0; i < obstacleItems.size(); i++) {
				ParabolaPath.SEC = ParabolaPath.SEC * 1.1f;
			}
		}

		LogUtils.d("log", "初始發球間隔時間:%1$s,最後發球間隔時間:%2$s",
				currentLevel.getBallSpeed(), ParabolaPath.SEC);

		/********************* 設定發球數量 ********************/

		if (extraBallCountItem == null) {
			// With no count item the level count is used; "soccercount" adds five and redraws the
			// digits; any other code leaves the previous count.
			ballCurrentCount = currentLevel.getSoccerCount();
		} else if ("soccercount".equals(extraBallCountItem.getItemCode())) {
			ballCurrentCount = currentLevel.getSoccerCount() + 5;
			updateBallCounter();
		}

		/********************* 設定球的分數 ********************/

		BallInfo ballInfo_soccer = GameSetting
				.findBallInfo(HeaderConsts.BALL_ID_SOCCER);
		BallInfo ballInfo_obstacle1 = null;
		BallInfo ballInfo_obstacle2 = null;

		// A copy, so the items chosen for this play stay out of the level's own list.
		ArrayList<BallInfo> ballInfos = new ArrayList<BallInfo>(currentLevel.getBallInfos());

		// Level slot 1 becomes obstacle 1 and slot 2 obstacle 2, so a level with one ball has
		// neither.
		int ballCount = ballInfos.size();
		if (ballCount == 3) {
			ballInfo_obstacle1 = ballInfos.get(1);
			ballInfo_obstacle2 = ballInfos.get(2);
		} else {
			if (ballCount == 2) {
				ballInfo_obstacle1 = ballInfos.get(1);
			}
		}

		// When the SDK reports this goal reached, the soccer slot switches to the WEFA ball id; an
		// extra ball item below still overrides it.
		if (MoaiCitySDK.isReach("wefa_champions_league")) {
			ballInfo_soccer = GameSetting
					.findBallInfo(HeaderConsts.BALL_ID_SOCCER_WEFA);
		}

		// The extra ball takes the score of the soccer ball it replaces.
		if (extraBallItem != null) {
			BallInfo extraBallInfo = GameSetting
					.findBallInfo(extraBallItem.getId());
			extraBallInfo.setScore(ballInfo_soccer.getScore());
			ballInfo_soccer = extraBallInfo;
		}

		// Obstacle item 0 replaces slot 1 and item 1 replaces slot 2, each taking the replaced
		// ball's score, but only where the level has that slot; further items are looked up and
		// not used.
		if (!obstacleItems.isEmpty()) {
			int count = obstacleItems.size();
			for (int i = 0; i < count; i++) {
				BaseItem item = obstacleItems.get(i);
				BallInfo itemInfo = GameSetting
						.findBallInfo(item.getId());
				if (i == 0 && ballInfo_obstacle1 != null) {
					itemInfo.setScore(ballInfo_obstacle1.getScore());
					ballInfo_obstacle1 = itemInfo;
				}

				if (i == 1 && ballInfo_obstacle2 != null) {
					itemInfo.setScore(ballInfo_obstacle2.getScore());
					ballInfo_obstacle2 = itemInfo;
				}
			}
		}

		// set(0) needs a non-empty list; it writes into this play's copy.
		ballInfos.set(0, ballInfo_soccer);

		if (ballInfo_obstacle1 != null) {
			ballInfos.set(1, ballInfo_obstacle1);
		}

		if (ballInfo_obstacle2 != null) {
			ballInfos.set(2, ballInfo_obstacle2);
		}

		// From here serveBall and findBallInfo read this list.
		ballInfoPool = ballInfos;
	}

	/**
	 * Serves one volley; a non-null notifier is told about each tako ball served.
	 */
	public void serveBall(StadiumScene.TakoSoccerNotify takoSoccerNotify) {

		int ballCount = 0;
		int levelBallCount = ballInfoPool.size();
		final int levelProbability = currentLevel.getProbability();

		if (levelBallCount == 1) {
			ballCount = 1;
		} else {
			// (int)(random × 3) is 0..2, so a volley holds 1 to 3 balls; a level with two balls
			// takes (int)(random × 2) and serves at most two.
			ballCount = (int) (Math.random() * Math.min(3, levelBallCount)) + 1;
		}

		currentBallInfos.clear();
		parabolaPaths.clear();
		ballInfoIds.clear();

		int count = ballInfoPool.size();
		for (int i = 0; i < count; i++) {
			ballInfoIds.add(ballInfoPool.get(i).getId());
		}

		for (int i = 0; i < ballCount; i++) {

			// random is 0..99; with levelProbability 70 the values 0..70 (71 of 100) take the head
			// of the remaining ids, which on the first draw is the soccer slot; otherwise a random
			// remaining id is removed.
			int random = (int) (Math.random() * 100);

			int ballId;

			if (random > levelProbability) {
				int index = (int) (Math.random() * ballInfoIds.size());
				ballId = ballInfoIds.remove(index);
			} else {
				ballId = ballInfoIds.remove(0);
			}

			// The id came from ballInfoPool, so the first entry with that id is returned.
			BallInfo ballInfo = findBallInfo(ballId);

			currentBallInfos.add(ballInfo);
		}

		// Three paths, each removed once used, so the at most three balls of a volley never share
		// a path.
		parabolaPaths.add(ParabolaPath.PATH_RIGHT);
		parabolaPaths.add(ParabolaPath.PATH_CENTER);
		parabolaPaths.add(ParabolaPath.PATH_LEFT);

		final boolean isXLarge = DeviceUtils.isXLarge(context);

		LogUtils.d("log", "isXlarge:%1$s", isXLarge);

		for (BallInfo ballInfo : currentBallInfos) {

			int pathIndex = (int) (Math.random() * parabolaPaths.size());
			int parabolaPath = parabolaPaths.remove(pathIndex);

			float parabolaTime = ParabolaPath.SEC;
			float endX = ParabolaPath.RIGHT_END_X;

			switch (parabolaPath) {
			case ParabolaPath.PATH_RIGHT:

				if (isXLarge) {
					// Extra-large screens scale the end X by screen height rather than converting
					// it from dip.
					endX = ParabolaPath.RIGHT_END_X / HeaderConsts.DEVICE_HEIGHT_NORMAL * screenHeight;
					LogUtils.d("log",
							"right xlarge endX:%1$s,screenHeight:%2$s,rightX:%3$s",
							endX, screenHeight,
							SysUtils.dip2Px(context, ParabolaPath.RIGHT_END_X));
				} else {
					endX = SysUtils.dip2Px(context, ParabolaPath.RIGHT_END_X);
				}

				break;
			case ParabolaPath.PATH_CENTER:

				// The center path ends straight ahead, so the horizontal offset below is zero.
				endX = parabolaStartX;

				break;
			case ParabolaPath.PATH_LEFT:

				if (isXLarge) {
					endX = ParabolaPath.LEFT_END_X / HeaderConsts.DEVICE_HEIGHT_NORMAL * screenHeight;
					LogUtils.d("log", "left endX:%1$s,height:%2$s,left:%3$s",
							endX, screenHeight,
							SysUtils.dip2Px(context, ParabolaPath.LEFT_END_X));
				} else {
					endX = SysUtils.dip2Px(context, ParabolaPath.LEFT_END_X);
				}

				break;
			}

			// This local shadows the static field, so per-serve values leave the rebound distance
			// untouched.
			float totalDistance = SysUtils.dip2Px(context, ParabolaPath.TOTAL_DISTANCE);
			float fallDistance = SysUtils.dip2Px(context, ParabolaPath.FALL_DISTANCE);
			float endZ = SysUtils.dip2Px(context, ParabolaPath.END_Z);
			float targetHeight = ParabolaPath.HEIGHT;

			if (DeviceUtils.isXLarge(context)) {

				totalDistance = (float) SysUtils.dip2Px(context,
						ParabolaPath.TOTAL_DISTANCE)
						/ HeaderConsts.DEVICE_HEIGHT_NORMAL
						* screenHeight;

				fallDistance = (float) SysUtils.dip2Px(context, ParabolaPath.FALL_DISTANCE)
						/ HeaderConsts.DEVICE_HEIGHT_NORMAL
						* screenHeight;

				endZ = (float) SysUtils.dip2Px(context, ParabolaPath.END_Z)
						/ HeaderConsts.DEVICE_HEIGHT_NORMAL * screenHeight;

				targetHeight = ParabolaPath.HEIGHT / HeaderConsts.DEVICE_HEIGHT_NORMAL * screenHeight;
			}

			/********************* 設定前飛的方式 ********************/

			float parabolaFallX = parabolaStartX + (endX - parabolaStartX)
					* fallDistance / totalDistance;
			// The fall point lies at fraction fallDistance / totalDistance along the path: start X
			// 240, end X 40 and a fraction of 0.5 put parabolaFallX at 140; Z is interpolated the
			// same way and Y stays at the start.
			float parabolaFallY = parabolaStartY;
			float parabolaFallZ = ParabolaPath.STARTZ + (endZ - ParabolaPath.STARTZ) * fallDistance
					/ totalDistance;

			// Leg of a right triangle whose hypotenuse is totalDistance and whose other leg is the
			// horizontal offset; on the center path footY equals totalDistance.
			float footY = (float) Math.sqrt(Math.pow(totalDistance, 2)
					- Math.pow(endX - parabolaStartX, 2));

			BallSprite ball = findFreeBall();

			LogUtils.d("log", "發球前:%1$s,zIndex:%2$s,path:%3$s",
					ball.hashCode(), ball.getZIndex(), parabolaPath);

			// Whatever start does with alpha, the ball leaves this method at full alpha.
			ball.setAlpha(parabolaFallZ);
			ball.start(parabolaPath, parabolaStartX, parabolaStartY, endX,
					footY, parabolaFallX, parabolaFallY, parabolaFallZ,
					parabolaTime, targetHeight, ballInfo);
			ball.setAlpha(1f);

			// Checks the id the sprite took from start, not the drawn info.
			if (ball.getBallId() == HeaderConsts.BALL_ID_SOCCER_VUVUZELA) {
				SoundTexturePool.SOUND_SPRITE.playVuvuzela();
			}

			if (takoSoccerNotify != null) {
				if (ballInfo.getId() == HeaderConsts.BALL_ID_SOCCER_TAKO) {
					takoSoccerNotify.notify(ball);
				}
			}

			/********************* 如果有分數就跨減 1 ********************/

			if (ballInfo.getScore() > 0) {
				// Balls with a score of zero or less leave the counter unchanged; the decrement
				// alone does not redraw, hence the update.
				decSoccerCount();
				updateBallCounter();
			}
		}
	}

	/**
	 * The live pool list, not a copy made here.
	 */
	public ArrayList<BallSprite> getBallPool() {
		return ballPool;
	}

	/**
	 * Dispatches on the ball's new state; a state not listed does nothing.
	 */
	public void changeBallState(BallSprite ball, int state,
			float[] headerManPosition) {
		switch (state) {
		case BallSprite.STATE_READY:

			ball.clearEntityModifiers();
			ball.ready();
			ball.setAlpha(1f);

			LogUtils.d("log", "球準備好了:%1$s,zindex:%2$s", ball.hashCode(),
					ball.getZIndex());

			break;
		case BallSprite.STATE_FLYING:

			// A ball entering flight triggers a whole new volley with no tako notifier.
			serveBall(null);

			break;
		case BallSprite.STATE_AFTER_PERSON:

			ball.afterPersonFlow();

			LogUtils.d("log", "球在人後 hashCode:%1$s,zindex:%2$s",
					ball.hashCode(), ball.getZIndex());

			break;
		case BallSprite.STATE_REBOUND:

			float startZ, endZ;
			// Z limits are scaled like the other distances, and the rebound uses the static
			// distances set by the constructor.
			if (DeviceUtils.isXLarge(context)) {
				startZ = SysUtils.dip2Px(context, ParabolaPath.STARTZ)
						/ HeaderConsts.DEVICE_HEIGHT_NORMAL * screenHeight;

				endZ = SysUtils.dip2Px(context, ParabolaPath.END_Z)
						/ HeaderConsts.DEVICE_HEIGHT_NORMAL * screenHeight;
			} else {
				startZ = SysUtils.dip2Px(context, ParabolaPath.STARTZ);
				endZ = SysUtils.dip2Px(context, ParabolaPath.END_Z);
			}

			ball.rebound(headerManPosition, parabolaStartX, parabolaStartY,
					startZ, endZ, reverseFallDistance, totalDistance);

			ball.setAlpha(0.5f);

			break;
		}
	}

	/**
	 * Returns the first ball in STATE_READY, or null when all ten are in use.
	 */
	private BallSprite findFreeBall() {
		for (BallSprite ball : ballPool) {
			// state 0: ready to be served
			if (ball.getState() == BallSprite.STATE_READY) {
				return ball;
			}
		}
		return null;
	}

	/**
	 * Linear search by id; logs an error and returns null when the id is absent.
	 */
	private BallInfo findBallInfo(int ballId) {
		for (BallInfo ballInfo : ballInfoPool) {
			if (ballInfo.getId() == ballId) {
				return ballInfo;
			}
		}
		LogUtils.e("log", "not found ballInfo ballId:" + ballId);
		return null;
	}

	/**
	 * Attaches every pooled ball as a child, hidden.
	 */
	public void addBalls() {
		for (BallSprite ball : ballPool) {

			this.attachChild(ball);

			ball.setVisible(false);
		}
	}

	/**
	 * Sets tile index -1 as the constructor does, then calls ready(), as the STATE_READY branch
	 * does.
	 */
	public void resetBall(BallSprite ball) {

		ball.setCurrentTileIndex(-1);
		ball.ready();
	}

	/**
	 * Places the counter background at 7 dp from the left at the top and the digits inside it,
	 * then attaches all four sprites.
	 */
	public void addScore() {

		float x = SysUtils.dip2Px(context, 7.0f);
		float y = 0;

		ballCountSprite.setPosition(x, y);
		attachChild(ballCountSprite);

		x += ballCountSprite.getWidth() * 0.475f;
		y += ballCountSprite.getHeight() * 0.52f;
		ballCountHun.setPosition(x, y);
		ballCountHun.setCurrentTileIndex(0);
		attachChild(ballCountHun);

		x += ballCountHun.getWidth();
		ballCountTen.setPosition(x, y);
		ballCountTen.setCurrentTileIndex(0);
		attachChild(ballCountTen);

		x += ballCountTen.getWidth();
		ballCountUnit.setPosition(x, y);
		ballCountUnit.setCurrentTileIndex(0);
		attachChild(ballCountUnit);
	}

	/**
	 * Sets the count and redraws the digits at once.
	 */
	public void showBallCount(int count) {
		ballCurrentCount = count;
		updateBallCounter();
	}

	/**
	 * Each digit sprite shows the tile index returned by the matching MathUtils call on the
	 * current count.
	 */
	public void updateBallCounter() {

		int number = MathUtils.getHundredsDigit(ballCurrentCount);

		ballCountHun.setCurrentTileIndex(number);

		number = MathUtils.getTenDigit(ballCurrentCount);

		ballCountTen.setCurrentTileIndex(number);

		number = MathUtils.getUnitDigit(ballCurrentCount);

		ballCountUnit.setCurrentTileIndex(number);
	}

	/**
	 * Hides only the counter sprites; the balls keep their visibility.
	 */
	public void hide() {
		ballCountUnit.setVisible(false);
		ballCountTen.setVisible(false);
		ballCountHun.setVisible(false);
		ballCountSprite.setVisible(false);
	}

	public void show() {
		ballCountUnit.setVisible(true);
		ballCountTen.setVisible(true);
		ballCountHun.setVisible(true);
		ballCountSprite.setVisible(true);
	}

	public BaseLevel getCurrentLevel() {
		return currentLevel;
	}

	public int getCurrentSoccerCount() {
		return ballCurrentCount;
	}

	/**
	 * Does not redraw; callers follow it with updateBallCounter.
	 */
	public void decSoccerCount() {
		ballCurrentCount--;
	}

	/**
	 * Repeats loadGameSetting's count rule, so any other item code keeps the current count.
	 */
	public void resetSoccerCount() {
		if (extraBallCountItem == null) {
			ballCurrentCount = currentLevel.getSoccerCount();
		} else if ("soccercount".equals(extraBallCountItem.getItemCode())) {
			ballCurrentCount = currentLevel.getSoccerCount() + 5;
			updateBallCounter();
		}
	}

}
