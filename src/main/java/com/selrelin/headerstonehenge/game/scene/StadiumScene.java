/*
 * Runs one round of a header-ball game on an AndEngine scene. myEQFlow sets up the equipment
 * screen, and play then starts a countdown timer whose finish registers the collision,
 * ball-display and serve update handlers. Serving uses a delay timer, so a new ball leaves only
 * when no ball is flying or past the player. Once the ball robot's count reaches zero, a game-over
 * handler waits for every pooled ball to return to the ready state and then posts a result Bundle
 * to the Activity's Handler. Each handler moves balls through the flying, after-person, rebound
 * and ready states by checking their Z depth and screen position every frame. Scores live in
 * static fields shared by every instance, and the accelerometer steers the header man.
 */
package com.selrelin.headerstonehenge.game.scene;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.entity.ItemIconEntity;
import com.selrelin.headerstonehenge.game.DynaTexturePool;
import com.selrelin.headerstonehenge.game.SoundTexturePool;
import com.selrelin.headerstonehenge.game.TexturePool;
import com.selrelin.headerstonehenge.game.setting.BaseItem;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.intf.PreviewEqIntf;
import com.selrelin.headerstonehenge.sprite.BallSprite;
import com.selrelin.headerstonehenge.sprite.CollisionLayer;
import com.selrelin.headerstonehenge.sprite.MoneyBoard;
import com.selrelin.headerstonehenge.sprite.SceneItemSprite;
import com.selrelin.headerstonehenge.sprite.TakoArrow;
import com.selrelin.headerstonehenge.tools.DeviceUtils;
import com.selrelin.headerstonehenge.tools.Parabola;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.MoaibotScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

/**
 * 遊戲場景
 * 
 */
public class StadiumScene extends MoaibotScene implements
		IAccelerometerListener {

	/**
	 * Counter bumped by each LAYER_* initializer below. Static fields initialize in textual order,
	 * so it starts at 0, the five layer constants take 0 to 4, and it is left at 5.
	 */
	public static int LAYER_COUNT = 0;

	/** 左側3/8 */
	private static final float TAKO_PATH_LEFT_RATE = (float) 3 / 8;

	/** 右側5/8 */
	private static final float TAKO_PATH_RIGHT_RATE = (float) 5 / 8;

	// ==========
	//
	// ==========
	private final Handler handler;

	private final Activity activity;

	/** Application context */
	private final Context context;

	private final MoaibotCamera camera;

	/** 螢幕寬 */
	private final float screenWidth;

	/** 螢幕高 */
	private final float screenHeight;

	/** 判斷是否碰撞 */
	private boolean isCollision;

	/** 震動 */
	private Vibrator vibrator;

	// ==========
	//
	// ==========
	/** 發球延遲計數器 */
	private final ServeBallDelayCount serveBallDelayCount;

	/** 遊戲開始倒數計時器 */
	private final StartGameCountDown startGameCountDown;

	/** 碰撞偵測 */
	private final CollisionDetectHandler collisionDetectHandler;

	/** 球顯示 */
	private final BallDisplayHandler ballDisplayHandler;

	/** 發球 */
	private final ServeBallHandler serveBallHandler;

	// ==========
	// 元件
	// ==========
	private final CollisionLayer collisionLayer;

	/** 玻璃碎裂效果 */
	private Sprite glassBroken;

	/** 提示Scene */
	private final DialogScene dialogScene;

	/** 預覽裝備的介面 */
	private final PreviewEqListener previewEqListener;

	// ==========
	// 裝備
	// ==========
	/** 使用中的球道具 */
	private BaseItem ballItem;

	/** 使用中的球數道具 */
	private BaseItem ballCountItem;

	/** 障礙物道具清單 */
	private final ArrayList<BaseItem> obstacleItems;

	// ==========
	// 關卡設定
	// ==========
	/** 目前關卡設定 */
	private BaseLevel currentLevel;

	// ==========
	// 分數控管
	// ==========
	/** 每次分數累加後的當前分數 */
	private static int currentScore = 0;

	/** 目前最大分數 */
	private static int totalScore = 0;

	/** 命中足球累加次數 */
	private static int hitSoccerCount;

	// ==========
	// 記錄用紀錄
	// ==========
	/** 撞到世花足球次數 */
	private int wefaSoccerCount;

	/** 撞到狗屎次數 */
	private int shitCount;

	/** 撞到鬼次數 */
	private int ghostCount;

	/** 撞到羊駝次數 */
	private int alpacaCount;

	// ==========
	// 人Z座標與球Z座標碰撞檢測
	// ==========
	/** 人的投影範圍 */
	private float headerRadius;

	/** 當ball在此Z範圍內，代表是會飛的(放大球) */
	private static float COLLISIONZ_FLYING_RANGE_XLARGE;

	/**
	 * Z window bounds for a head hit on xlarge screens, rescaled in the constructor the same way
	 * as the flying range.
	 */
	private static float COLLISIONZ_RANGE_LARGE_MIN;

	private static float COLLISIONZ_RANGE_LARGE_MAX;

	/** 判斷回彈碰撞設定最大範圍時Z座標 */
	private static float REBOUND_COLLISIONZ_RANGE_LARGE_MAX;

	/** 顯示預覽球 */
	private TiledSprite previewBall;

	// ==========
	// 圖層
	// ==========
	/** 背景圖層 */
	public static final int LAYER_BACKGROUND = LAYER_COUNT++;

	/** 遊戲控制部分 */
	public static final int LAYER_CONTROL = LAYER_COUNT++;

	/** 球的圖層 */
	public static final int LAYER_BALL = LAYER_COUNT++;

	/** 碰撞圖層 */
	public static final int LAYER_COLLISION = LAYER_COUNT++;

	/** 障礙物圖層 */
	public static final int LAYER_ITEM_DISPLAY = LAYER_COUNT++;

	/** 顯示金錢看板 */
	private final MoneyBoard moneyBoard;

	/** 章魚小姐提示 */
	private final TakoArrow takoArrow;

	private final float takoArrowLeftCenterX;

	private final float takoArrowCenterX;

	private final float takoArrowRightCenterX;

	private final float takoArrowCenterY;

	public class TakoSoccerNotify {
		public void notify(BallSprite ballSprite) {
			// Predicts the ball's horizontal position at displayZ, the depth where
			// BallDisplayHandler marks it as past the player, and moves takoArrow there at its
			// fixed height.
			float centerX = ballSprite.getFutureX(displayZ);
			LogUtils.d("log", "ball centerX:%1$s", centerX);
			takoArrow.setCenterPosition(centerX, takoArrowCenterY);
			takoArrow.show();
		}
	}

	/** 章魚提示通知 */
	private final TakoSoccerNotify takoSoccerNotify;

	/**
	 * Depth beyond which a flying ball counts as past the player: the rescaled flying range on
	 * xlarge screens, otherwise the plain dip-to-pixel conversion.
	 */
	private final float displayZ;

	/**
	 * Builds the timers, update handlers and sprites once; myEQFlow and play reuse them for every
	 * round.
	 */
	public StadiumScene(final Activity act, final Handler handler,
			final MoaibotCamera camera) {

		float density = act.getApplicationContext().getResources()
				.getDisplayMetrics().density;

		LogUtils.d("log", "density:%1$s", density);

		this.handler = handler;

		activity = act;

		context = act.getApplicationContext();

		this.camera = camera;

		screenWidth = camera.getWidth();
		screenHeight = camera.getHeight();

		// Each static range converts a dip constant to pixels, divides by
		// HeaderConsts.DEVICE_HEIGHT_NORMAL and multiplies by the real screen height, so the depth
		// grows with the screen. For example, 100 px over a normal height of 800 on a 1600 px
		// screen gives 200. Every construction overwrites these shared statics.
		COLLISIONZ_FLYING_RANGE_XLARGE = ((float) SysUtils.dip2Px(context, HeaderConsts.COLLISIONZ_FLYING_RANGE) / HeaderConsts.DEVICE_HEIGHT_NORMAL)
				* screenHeight;
		COLLISIONZ_RANGE_LARGE_MIN = ((float) SysUtils.dip2Px(context, HeaderConsts.COLLISIONZ_RANGE_MIN) / HeaderConsts.DEVICE_HEIGHT_NORMAL)
				* screenHeight;
		COLLISIONZ_RANGE_LARGE_MAX = ((float) SysUtils.dip2Px(context, HeaderConsts.COLLISIONZ_RANGE_MAX) / HeaderConsts.DEVICE_HEIGHT_NORMAL)
				* screenHeight;
		REBOUND_COLLISIONZ_RANGE_LARGE_MAX = ((float) SysUtils.dip2Px(context,
				HeaderConsts.REBOUND_COLLISIONZ_RANGE_MAX) / HeaderConsts.DEVICE_HEIGHT_NORMAL)
				* screenHeight;

		// The vibrator is fetched only if the setting is on at construction; the hit code checks
		// the setting again and skips vibration when vibrator is null.
		if (PreferenceUtil.isVibrator(context)) {
			vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
		}

		// 發球延遲控制
		serveBallDelayCount = new ServeBallDelayCount(HeaderConsts.SERVEBALL_DELAY_MILLISEC, 700);

		// 開始遊戲倒數計時控制
		startGameCountDown = new StartGameCountDown(HeaderConsts.STARTGAME_TOTAL_MILLISEC, HeaderConsts.STARTGAME_UINT_MILLISEC);

		// 碰撞偵測
		collisionDetectHandler = new CollisionDetectHandler();

		// 達到閥值後球顯示
		ballDisplayHandler = new BallDisplayHandler();

		// 發球
		serveBallHandler = new ServeBallHandler();

		// 碰撞圖層
		collisionLayer = new CollisionLayer();

		// 對話視窗
		dialogScene = new DialogScene();

		// 預覽裝備listener
		previewEqListener = new PreviewEqListener();

		// 障礙物道具清單
		obstacleItems = new ArrayList<BaseItem>();

		// 顯示金錢看板
		moneyBoard = new MoneyBoard(context);

		takoArrow = new TakoArrow(context);

		takoArrowLeftCenterX = camera.getWidth() * TAKO_PATH_LEFT_RATE;
		takoArrowCenterX = camera.getCenterX();
		takoArrowRightCenterX = camera.getWidth() * TAKO_PATH_RIGHT_RATE;
		// Only the arrow's X follows the ball; its Y is a fixed dip offset from the top.
		takoArrowCenterY = DeviceUtils.dip2Px(context, 96);

		takoSoccerNotify = new TakoSoccerNotify();

		if (DeviceUtils.isXLarge(context)) {
			displayZ = COLLISIONZ_FLYING_RANGE_XLARGE;
		} else {
			displayZ = SysUtils.dip2Px(context, HeaderConsts.COLLISIONZ_FLYING_RANGE);
		}

	}

	public void resetEQFlow() {

		// 如果有音樂就停止
		SoundTexturePool.SOUND_SPRITE.stopMusic();

		// 移除場景障礙物
		TexturePool.SCENEITEMROBOT.detachChildren();

		// 碰撞圖層
		collisionLayer.detachChildren();

		// 先清除所有modifier
		clearEntityModifiers();
		detachChildren();

		TexturePool.MYITEMLIST.unselectAllItems();

		accumulateScoreReset();

		// 清除場景障礙物
		TexturePool.SCENEITEMROBOT.clearSceneItems(this, LAYER_COLLISION);

		// 顯示分數看板
		TexturePool.SCORESPRITE.show();

		// 顯示發射球列表
		TexturePool.BALLROBOT.show();

	}

	/**
	 * 頭像設定場景初始化
	 * 
	 * @param currentLevel
	 */
	public void myEQFlow(final BaseLevel currentLevel) {

		// Runs first so the shared TexturePool sprites are detached, and the static scores are
		// zeroed, before they are attached again below.
		resetEQFlow();

		// 设定背景
		setBackground(DynaTexturePool.background);

		this.currentLevel = currentLevel;

		// my item list on the left side of header man
		final float myItemListX = (int) (screenWidth
				- TexturePool.MYITEMLIST.getBgWidth() - TexturePool.HEADERMAN
				.getWidth()) / 2;
		final float myItemListY = (int) (screenHeight - TexturePool.MYITEMLIST
				.getBgHeight()) / 2 + SysUtils.dip2Px(context, 15);

		// my item list
		TexturePool.MYITEMLIST.setPosition(myItemListX, myItemListY);
		attachChild(TexturePool.MYITEMLIST);

		// header man on the right side of my item list
		final float headermanItemX = TexturePool.MYITEMLIST.getBgWidth()
				+ myItemListX - SysUtils.dip2Px(context, 14);
		final float headermanItemY = (screenHeight - TexturePool.HEADERMAN
				.getHeight()) / 2;

		// 顯示人的頭
		TexturePool.HEADERMAN.setEqPosition(headermanItemX, headermanItemY);

		// Pooled balls join the collision layer with the header man and the ball robot, so
		// sortChildren on that layer orders them by z-index against one another.
		final ArrayList<BallSprite> ballPool = TexturePool.BALLROBOT
				.getBallPool();
		for (int i = 0; i < ballPool.size(); i++) {
			collisionLayer.add(ballPool.get(i));
		}

		// ==========
		// 顯示Preview Ball
		// ==========
		previewBall = new TiledSprite(0, 0,
				TexturePool.TEXTURE_BALLS.clone());
		collisionLayer.add(previewBall);

		final float previewBallMarginWidth = DeviceUtils.dip2Px(context, 25);
		final float previewBallMarginHeight = DeviceUtils.dip2Px(context, 10);

		// Places the preview ball at the header man's lower-right corner, half its own width in
		// from the right edge, inset by the two margins.
		final float previewBallX = TexturePool.HEADERMAN.getWidth()
				+ headermanItemX - previewBall.getWidth() / 2
				- previewBallMarginWidth;
		final float previewBallY = TexturePool.HEADERMAN.getHeight()
				+ headermanItemY - previewBall.getHeight()
				- previewBallMarginHeight;

		previewBall.setPosition(previewBallX, previewBallY);

		// add ball & header to combine layal for zIndex
		collisionLayer.add(TexturePool.HEADERMAN);
		collisionLayer.add(TexturePool.BALLROBOT);
		attachChild(collisionLayer);

		// 動態效果
		TexturePool.HEADERMAN.addHeadToRotation();

		// 顯示我道具書
		TexturePool.MYITEMLIST.showMyItemList();

		// Shows the level's base ball count; PreviewEqListener may replace it with that count plus
		// five.
		TexturePool.BALLROBOT.showBallCount(currentLevel.getSoccerCount());

		dialogScene.init(activity, camera);
	}

	/**
	 * 顯示dialog
	 * 
	 * @param msg
	 * @param btnMsg
	 * @param productCode
	 */
	public void showDialog(final String msg, final String btnMsg,
			final String productCode) {
		dialogScene.setParent(this, msg, btnMsg, productCode);
	}

	/**
	 * True only while the dialog is the attached child scene.
	 */
	public boolean isDialogSceneDisplay() {
		return dialogScene == getChildScene();
	}

	// =====================================================
	// 遊戲開始
	// =====================================================
	public void play() {

		// Requires myEQFlow to have run first, since this method uses currentLevel and previewBall
		// from it. It clears the per-round counters, resolves the chosen items and lays out the
		// round's sprites. Gameplay handlers are registered only when the start countdown
		// finishes.
		wefaSoccerCount = 0;
		shitCount = 0;
		ghostCount = 0;
		alpacaCount = 0;

		// 取出基本球與障礙物道具
		processItem();

		// 玻璃碎裂效果
		glassBroken = new Sprite(0, 0, TexturePool.TEXTURE_GLASSBROKEN.clone());

		LogUtils.d("log", "add glassBroken");
		attachChild(glassBroken);

		glassBroken.setVisible(false);

		LogUtils.d("log", "add sceneitemrobot");
		// 載入關卡設定 球道具 基本球數道具 障礙物道具 接著加入機器人
		TexturePool.BALLROBOT.loadGameSetting(currentLevel, ballItem,
				obstacleItems, ballCountItem);

		// 設定障礙物
		TexturePool.SCENEITEMROBOT.createSceneItem(currentLevel, screenWidth,
				screenHeight);

		// The negative z-index puts obstacle items behind the other children once sortChildren
		// runs below.
		TexturePool.SCENEITEMROBOT.setZIndex(-10);

		attachChild(TexturePool.SCENEITEMROBOT);

		// ==========
		// 遊戲開始倒數(發球延遲計時點)
		// ==========
		final float countDownX = screenWidth;
		final float countDownY = screenHeight
				/ SysUtils.dip2Px(context, 10);

		// ==========
		// 分數顯示看板
		// ==========
		attachChild(TexturePool.SCORESPRITE);
		TexturePool.SCORESPRITE.show();

		TexturePool.HEADERMAN.setPosition(0, 0);
		TexturePool.HEADERMAN.moveCenter();
		previewBall.setVisible(false);

		// 設定人的投影範圍
		if (TexturePool.HEADERMAN.head.getCurrentTileIndex() > 0) {

			// headerRadius is the hit circle around the body pivot: screen width times
			// HEADER_RADIUS over a fixed dip width, so it scales with the screen. A worn head item
			// (tile index above 0) scales it further by its coverage.
			headerRadius = (screenWidth * HeaderConsts.HEADER_RADIUS / SysUtils.dip2Px(context, 528))
					* TexturePool.HEADERMAN.head.getCoverage();

		} else {
			headerRadius = (screenWidth * HeaderConsts.HEADER_RADIUS / SysUtils.dip2Px(context, 528));
		}

		TexturePool.BALLROBOT.resetSoccerCount();

		TexturePool.BALLROBOT.updateBallCounter();

		// totalScore is static and play does not clear it; it is 0 here only because resetEQFlow
		// zeroed it.
		TexturePool.SCORESPRITE.showScoreBoard(totalScore);

		LogUtils.d("log", "add count down");
		// ==========
		// 遊戲開始倒數
		// ==========
		TexturePool.COUNTDOWN_SPRITE.setVisible(true);
		attachChild(TexturePool.COUNTDOWN_SPRITE);
		// reset rewinds the tile index to 0 before start, so a replay counts down from the first
		// frame.
		startGameCountDown.reset();
		startGameCountDown.start();

		// 顯示發射球列表
		TexturePool.BALLROBOT.show();

		final float moneyBoardX = DeviceUtils.dip2Px(context, 5);
		final float moneyBoardY = screenHeight - moneyBoard.getHeight()
				- DeviceUtils.dip2Px(context, 10);
		moneyBoard.setPosition(moneyBoardX, moneyBoardY);
		attachChild(moneyBoard);
		moneyBoard.show();

		// Sorting applies the scene items' -10 z-index. The collision layer keeps its own child
		// order and is sorted separately.
		sortChildren();

		collisionLayer.sortChildren();

		// The arrow is attached last and stays hidden until takoSoccerNotify shows it on a serve.
		attachChild(takoArrow);

		takoArrow.hide();
	}

	/**
	 * 取出球道具與障礙物道具
	 */
	private void processItem() {
		// Rebuilds the equipment from the selected icons each round. Only items the SDK reports as
		// owned (count not zero) are used. For the ball and ball-count parts, the last selected
		// icon in list order wins, while every owned obstacle is kept.
		ballItem = null;
		ballCountItem = null;

		obstacleItems.clear();
		String productCode = null;
		final ArrayList<ItemIconEntity> itemList = TexturePool.MYITEMLIST
				.getItemIconEntity();
		for (final ItemIconEntity item : itemList) {
			if (item.isClick()) {
				final BaseItem itemInfo = item.getItemInfo();
				productCode = itemInfo.getItemCode();

				LogUtils.d("log", "\u9078\u4e86:%1$s", productCode);

				// 判斷使否有此項道具
				if (MoaiCitySDK.getUserItemCount(productCode) == 0) {
					LogUtils.d("log", "\u5c1a\u672a\u8cb7\u6b64\u9805\u9053\u5177 productCode:%1$s", productCode);
					continue;
				}

				// 5: 球數道具, 4: 球道具, 6: 障礙物道具
				switch (itemInfo.getParts()) {
				case HeaderConsts.PARTS_BALL_COUNT:
					ballCountItem = itemInfo;
					break;
				case HeaderConsts.PARTS_BALL:
					ballItem = itemInfo;
					break;
				case HeaderConsts.PARTS_OBSTACLE:
					obstacleItems.add(itemInfo);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 解鎖&更新道具清單鎖定狀態
	 */
	public void refreshMyItemList() {
		// Touch registration is removed before updateItem and redone afterwards against the
		// updated item list.
		TexturePool.MYITEMLIST.cancelTouchable(this);
		TexturePool.MYITEMLIST.updateItem();
		TexturePool.MYITEMLIST.registerTouchable(this);
		TexturePool.MYITEMLIST.updateItemLayer();
	}

	/**
	 * 球與人是否碰到
	 * 
	 * @param ball
	 * @param headerManPosition
	 * @return
	 */
	public boolean isCollision(final BallSprite ball,
			final float[] headerManPosition) {
		// A hit needs both conditions: the ball's Z strictly inside the (min, max) window, using
		// the scaled statics on xlarge screens, and a pivot-to-ball-center distance below
		// headerRadius plus the ball's scaled radius. For example, headerRadius 40 and a 60 px
		// ball at scale 0.5 give a 55 px threshold.
		boolean isCollision = false;
		final float ballZDistance = ball.getZ();

		float minRange = SysUtils.dip2Px(context, HeaderConsts.COLLISIONZ_RANGE_MIN);
		float maxRange = SysUtils.dip2Px(context, HeaderConsts.COLLISIONZ_RANGE_MAX);

		if (DeviceUtils.isXLarge(context)) {
			minRange = COLLISIONZ_RANGE_LARGE_MIN;
			maxRange = COLLISIONZ_RANGE_LARGE_MAX;
		}

		if (ballZDistance > minRange && ballZDistance < maxRange) {
			LogUtils.d("log", "collision ball!");
			final float manX = headerManPosition[0];
			final float manY = headerManPosition[1];

			// The center is estimated as the top-left position plus half the scaled size.
			final float ballX = ball.getX() + ball.getWidth()
					* ball.getScaleX() / 2;
			final float ballY = ball.getY() + ball.getHeight()
					* ball.getScaleY() / 2;

			final float ballRadius = ball.getWidth() * ball.getScaleX() / 2;

			final float distance = Parabola.getTwoPointDistance(manX, manY,
					ballX, ballY);
			if (distance < headerRadius + ballRadius) {
				isCollision = true;
			}
		}
		return isCollision;
	}

	public boolean isReboundCollision(BallSprite ball) {
		// True once a rebounding ball's Z passes the rebound maximum, with no lower bound; only
		// then does CollisionDetectHandler test it against scene items.
		boolean isReboundCollision = false;
		final float ballZDistance = ball.getZ();

		float maxRange = SysUtils.dip2Px(context, HeaderConsts.REBOUND_COLLISIONZ_RANGE_MAX);
		
		if(DeviceUtils.isXLarge(context)) {
			maxRange = REBOUND_COLLISIONZ_RANGE_LARGE_MAX;
		}
		
		if (ballZDistance > maxRange) {

			isReboundCollision = true;
		}

		return isReboundCollision;
	}

	private void gameOverFlow() {

		// Posts one Message: success when totalScore reaches the level's clearance (equal counts
		// as a pass), failure otherwise. The Bundle carries the level index, score and
		// per-ball-type hit counts, and nothing is sent if handler is null.
		SoundTexturePool.SOUND_SPRITE.stopMusic();

		final int clearanceScore = currentLevel.getClearance();

		// 1: 未過關, 0: 過關
		int msg = HeaderConsts.MSG_GAME_CHALLENGE_FAIL;
		if (totalScore >= clearanceScore) {
			msg = HeaderConsts.MSG_GAME_CHALLENGE_SUCCESS;
		}

		Message m = new Message();

		Bundle gameResult = new Bundle();
		gameResult.putInt("levelIndex", currentLevel.getLevelIndex());
		gameResult.putInt("totalScore", totalScore);
		gameResult.putInt("hitsoccercount", hitSoccerCount);
		gameResult.putInt("wefaSoccerCount", wefaSoccerCount);
		gameResult.putInt("shitCount", shitCount);
		gameResult.putInt("ghostCount", ghostCount);
		gameResult.putInt("alpacaCount", alpacaCount);
		m.setData(gameResult);

		m.what = msg;
		sendMsg(m, handler);

	}

	/**
	 * 計算分數
	 * 
	 * @param ballScore
	 */
	public void calculateScore(final int ballScore) {

		// 0分
		if (currentScore < 0) {
			// A negative streak left by a penalty ball is cleared before scoring, so the next good
			// hit restarts from zero.
			currentScore = 0;
		}

		// Positive balls grow the streak, capped at 10; zero or negative balls replace it with
		// their own score. totalScore then adds the streak and is floored at 0. For example,
		// streak 8 with ballScore 3 gives min(11, 10) = 10 and adds 10 to the total, while
		// ballScore -5 sets the streak to -5 and subtracts 5.
		if (ballScore > 0) {
			if (currentScore < 10) {
				// Can not large than ten score
				currentScore = Math.min(currentScore + ballScore, 10);
			} else {
				currentScore = 10;
			}
		} else {
			currentScore = ballScore;
		}

		totalScore += currentScore;

		// 最低會是零分
		if (totalScore < 0) {
			totalScore = 0;
		}
	}

	public void onRecycle() {

		// 所有子物件下的物件都detachChildren
		for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
			// Tears the scene down: grandchildren first, then children, the item list, the
			// collision layer, the child scene, touch areas, handlers and modifiers. Both timers
			// are then cancelled so neither onFinish fires into the emptied scene.
			getChild(i).detachChildren();
		}

		detachChildren();
		TexturePool.MYITEMLIST.recycle();
		collisionLayer.detachChildren();

		clearChildScene();
		clearTouchAreas();
		clearUpdateHandlers();
		clearEntityModifiers();
		reset();

		if (serveBallDelayCount != null) {
			serveBallDelayCount.cancel();
		}

		if (startGameCountDown != null) {
			startGameCountDown.cancel();
		}
	}

	/**
	 * Used to reset the consecutive points of player.
	 */
	public void accumulateScoreReset() {
		// Zeroes the static streak, total and hit count shared by all instances.
		currentScore = 0;
		totalScore = 0;
		hitSoccerCount = 0;
	}

	/**
	 * 超過螢幕的話回傳true
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	private boolean isOverScreen(final float x, final float y) {
		// Callers pass a ball's scaled bottom-right corner. The ball is out when its right edge
		// passes the screen width or is below 0, or its bottom passes the screen height; the top
		// edge is not checked.
		boolean isOverScreen = false;

		if (x > screenWidth || x < 0 || y > screenHeight) {
			isOverScreen = true;
		}

		return isOverScreen;
	}

	private static void sendMsg(final int what, final Handler notifyHandler) {
		// Both overloads drop the message silently when no Handler is set.
		if (notifyHandler != null) {
			Message m = new Message();
			m.what = what;
			notifyHandler.sendMessage(m);
		}
	}

	private static void sendMsg(Message m, final Handler notifyHandler) {
		if (notifyHandler != null) {
			notifyHandler.sendMessage(m);
		}
	}

	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		final float[] values = pAccelerometerData.getValues();
		// Raw accelerometer values steer the header man.
		TexturePool.HEADERMAN.controlHeaderMan(values);
	}

	private class GameOverHandler implements IUpdateHandler {
		@Override
		public void onUpdate(final float pSecondsElapsed) {

			// Registered once serving ends. Each frame it requires every pooled ball to be back in
			// STATE_READY, then unregisters itself before calling gameOverFlow, so the result is
			// posted only once.
			boolean isGameOver = true;

			final ArrayList<BallSprite> currentBalls = TexturePool.BALLROBOT
					.getBallPool();

			// 所有球都回到狀態0才算結束
			for (final BallSprite ball : currentBalls) {
				if (ball.getState() != BallSprite.STATE_READY) {
					isGameOver = false;
				}
			}

			if (isGameOver) {
				// 關閉此update
				unregisterUpdateHandler(this);

				// 進入結束場景
				gameOverFlow();
			}
		}

		@Override
		public void reset() {
		}
	}

	/**
	 * 發球控制
	 * 
	 */
	private class ServeBallHandler implements IUpdateHandler {

		@Override
		public void onUpdate(final float pSecondsElapsed) {

			// Only flying or after-person balls block a serve; rebounding balls do not.
			boolean allBallReady = true;

			final ArrayList<BallSprite> currentBalls = TexturePool.BALLROBOT
					.getBallPool();

			for (final BallSprite ball : currentBalls) {
				int ballState = ball.getState();
				if (ballState == BallSprite.STATE_FLYING || ballState == BallSprite.STATE_AFTER_PERSON) {
					allBallReady = false;
				}
			}

			final int ballCount = TexturePool.BALLROBOT.getCurrentSoccerCount();

			// 離畫面是Z座標結束 所有球已經ready 沒有正在延遲發球
			if (ballCount > 0 && allBallReady && !serveBallDelayCount.isServeBall()) {
				// isServeBall stays true until the delay timer finishes, so this branch starts the
				// timer once per serve rather than every frame. The previous ball's glass effect
				// is hidden here.
				glassBroken.setVisible(false);

				serveBallDelayCount.setServeBall(true);
				serveBallDelayCount.start();
			} else if (ballCount == 0) {
				// ==========
				// 玩家發球結束
				// ==========
				unregisterUpdateHandler(this);

				// With no balls left, this handler swaps itself for a GameOverHandler, which waits
				// for balls still in play to settle.
				registerUpdateHandler(new GameOverHandler());
			}

		}

		@Override
		public void reset() {
		}
	}

	/**
	 * 發射後球顯示
	 * 
	 */
	private class BallDisplayHandler implements IUpdateHandler {
		@Override
		public void onUpdate(final float pSecondsElapsed) {

			final ArrayList<BallSprite> currentBalls = TexturePool.BALLROBOT
					.getBallPool();

			// A flying ball whose Z passes displayZ becomes after-person, and the collision layer
			// is re-sorted. An after-person ball whose scaled bottom-right corner leaves the
			// screen returns to ready.
			for (final BallSprite ball : currentBalls) {
				final int ballState = ball.getState();
				final float collisionZ = ball.getZ();

				if (ballState == BallSprite.STATE_FLYING) {
					if (collisionZ > displayZ) {
						TexturePool.BALLROBOT.changeBallState(ball,
								BallSprite.STATE_AFTER_PERSON, null);

						collisionLayer.sortChildren();
					}
				} else if (ballState == BallSprite.STATE_AFTER_PERSON) {

					if (isOverScreen(
							ball.getX() + ball.getWidth() * ball.getScaleX(),
							ball.getY() + ball.getHeight() * ball.getScaleY())) {
						TexturePool.BALLROBOT.changeBallState(ball,
								BallSprite.STATE_READY, null);
					}

				}

			}

		}

		@Override
		public void reset() {
		}
	}

	/**
	 * 碰撞偵測
	 * 
	 */
	private class CollisionDetectHandler implements IUpdateHandler {

		@Override
		public void onUpdate(final float pSecondsElapsed) {
			final ArrayList<BallSprite> currentBalls = TexturePool.BALLROBOT
					.getBallPool();

			for (final BallSprite ball : currentBalls) {
				final int ballState = ball.getState();

				if (ballState == BallSprite.STATE_FLYING) {

					final int ballScore = ball.getBallInfo().getScore();
					final int ballId = ball.getBallInfo().getId();

					final float[] headerManPosition = TexturePool.HEADERMAN.getBodyPivotPosition();

					boolean isCollision = isCollision(ball, headerManPosition);

					// The scene-level isCollision latch allows only one scoring hit per serve;
					// only ServeBallDelayCount.onFinish clears it, before the next ball.
					if (isCollision && !StadiumScene.this.isCollision) {
						StadiumScene.this.isCollision = true;
						LogUtils.d("log", "\u78b0\u5230\u4e86,\u5206\u6578\u70ba:%1$s", ballScore);
						calculateScore(ballScore);
						TexturePool.SCORESPRITE.showScoreBoard(totalScore);
						TexturePool.SCORESPRITE.showAddScore(ball, currentScore);

						if (ballScore > 0) {

							hitSoccerCount++;

							// Streak values 1 to 10 map to sound indexes 0 to 9.
							SoundTexturePool.SOUND_SPRITE
									.playHitSoccerSound(currentScore - 1);

							// A scoring ball rebounds from the header man's pivot, and the flash
							// appears midway between the ball's top-left corner and that pivot.
							TexturePool.BALLROBOT.changeBallState(ball,
									BallSprite.STATE_REBOUND, headerManPosition);
							float flashCenterX = (ball.getX() - headerManPosition[0])
									/ 2 + headerManPosition[0];

							float flashCenterY = (ball.getY() - headerManPosition[1])
									/ 2 + headerManPosition[1];
							
							TexturePool.SCORESPRITE.showFlash(flashCenterX, flashCenterY);

							if (ballId == HeaderConsts.BALL_ID_SOCCER_WEFA) {
								wefaSoccerCount++;
							}
						} else {

							// Zero or negative balls vibrate only if the setting is on and a
							// vibrator was obtained. They are then counted by id and sent straight
							// back to ready.
							if(PreferenceUtil.isVibrator(context) && vibrator != null) {
								vibrator.vibrate(HeaderConsts.VIBRATORSEC);
							}

							if (ballId == HeaderConsts.BALL_ID_SHIT) {
								shitCount++;
							} else if (ballId == HeaderConsts.BALL_ID_GHOST) {
								ghostCount++;
							} else if (ballId == HeaderConsts.BALL_ID_ALPACA) {
								alpacaCount++;
							}

							// 球狀態設為消滅
							TexturePool.BALLROBOT.changeBallState(ball,
									BallSprite.STATE_READY, null);
						}
					}

				} else if (ballState == BallSprite.STATE_AFTER_PERSON) {
					// A scoring ball that got past the player breaks the streak. This branch runs
					// every frame until the ball leaves the screen, so the sound and glass
					// placement happen only while the glass is still hidden.
					final int ballScore = ball.getBallInfo().getScore();

					// 如果是吐槽籃是要重新歸零
					if (ballScore > 0) {
						// 重新歸零
						currentScore = 0;

						if (!glassBroken.isVisible()) {

							SoundTexturePool.SOUND_SPRITE.playGlassBroken();

							final float[] ballCenter = ball
									.getSceneCenterCoordinates();
							final float glassX = ballCenter[0]
									- glassBroken.getWidth() / 2;
							final float glassY = ballCenter[1]
									- glassBroken.getHeight() / 2;

							glassBroken.setPosition(glassX, glassY);
							glassBroken.setVisible(true);
						}
					}
					
					takoArrow.hide();

				} else if (ballState == BallSprite.STATE_REBOUND) {
					// Each scene item scores once while its intersects flag is set. Its score goes
					// straight to totalScore without touching the streak, and the rebounding ball
					// returns to ready on contact.
					if (isReboundCollision(ball)) {
						final ArrayList<SceneItemSprite> sceneItems = TexturePool.SCENEITEMROBOT
								.getSceneItems();
						for (final SceneItemSprite item : sceneItems) {
							if (ball.collidesWith(item) && !item.isIntersects()) {
								item.setIntersects(true);
								totalScore += item.getScore();
								TexturePool.SCORESPRITE.showScoreBoard(totalScore);
								TexturePool.SCORESPRITE.showItemAddScore(item);
								// 球狀態設為消滅
								TexturePool.BALLROBOT.changeBallState(ball,
										BallSprite.STATE_READY, null);
							}
						}
					}
				}

			}

		}

		@Override
		public void reset() {
		}
	}

	/**
	 * Used to send serve ball event after set seconds.
	 * 
	 */
	private class ServeBallDelayCount extends CountDownTimer {

		/**
		 * True from the moment ServeBallHandler starts the delay until onFinish serves, which
		 * stops the timer from being restarted.
		 */
		private boolean isServeBall;

		public ServeBallDelayCount(final long millisInFuture,
				final long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			// Clears the one-hit latch, re-sorts draw order and resets the scene items, then
			// serves the next ball with takoSoccerNotify for the arrow hint.
			isCollision = false;
			collisionLayer.sortChildren();
			LogUtils.d("log", "finish \u91cd\u6392zindex");
			TexturePool.SCENEITEMROBOT.resetSceneItems();

			TexturePool.BALLROBOT.serveBall(takoSoccerNotify);

			// Cleared last, so ServeBallHandler can start another delay only after this serve is
			// issued.
			isServeBall = false;
		}

		@Override
		public void onTick(final long millisUntilFinished) {
		}

		public boolean isServeBall() {
			return isServeBall;
		}

		public void setServeBall(final boolean isServeBall) {
			this.isServeBall = isServeBall;
		}

	}

	private class StartGameCountDown extends CountDownTimer {

		/**
		 * Next COUNTDOWN_SPRITE tile to show; reset() sets it back to 0 before each start.
		 */
		private int tileIndex;

		private final int tileCount;

		public StartGameCountDown(final long millisInFuture,
				final long countDownInterval) {
			super(millisInFuture, countDownInterval);

			LogUtils.d("log", "countDownSprite is null:%1$s",
					TexturePool.COUNTDOWN_SPRITE == null);
			LogUtils.d("log", "countDown region is null:%1$s",
					TexturePool.COUNTDOWN_SPRITE.getTextureRegion() == null);

			// COUNTDOWN_SPRITE and its texture region must be loaded before the scene is built,
			// because the tile count is read here.
			tileCount = TexturePool.COUNTDOWN_SPRITE.getTextureRegion()
					.getTileCount();

		}

		@Override
		public void onFinish() {

			cancel();

			TexturePool.COUNTDOWN_SPRITE.setVisible(false);

			// With music on, a worn head item (tile index above 0) selects its own track from
			// BGMUSIC_POOL by item code, otherwise the default MUSIC_BG is used. A null track
			// means silence.
			if (PreferenceUtil.isMusic(context)) {

				// 初始化背景
				Music bgMusic = null;

				if (TexturePool.HEADERMAN.head.getCurrentTileIndex() > 0) {
					
					final String itemCode = TexturePool.HEADERMAN.head
							.getBaseItem().getItemCode();
					
					bgMusic = SoundTexturePool.BGMUSIC_POOL.get(itemCode);

				} else if (SoundTexturePool.MUSIC_BG != null) {
					bgMusic = SoundTexturePool.MUSIC_BG;
				}

				// 播放背景
				if (bgMusic != null) {
					SoundTexturePool.SOUND_SPRITE.playMusic(bgMusic);
				}
			}

			// 開始進行球與牆碰撞偵測
			registerUpdateHandler(collisionDetectHandler);

			// Together with the collision handler above, these drive every frame of play;
			// serveBallHandler's first update starts the first serve delay.
			registerUpdateHandler(ballDisplayHandler);

			registerUpdateHandler(serveBallHandler);
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Each tick shows the current tile and then advances. The tick that shows the last
			// tile plays playCountDown1, the others playCountDown0. For example, with 4 tiles the
			// ticks show tiles 0 to 3, and the fourth tick plays the final sound.
			TexturePool.COUNTDOWN_SPRITE.setCurrentTileIndex(tileIndex++);

			if (tileIndex == tileCount) {
				SoundTexturePool.SOUND_SPRITE.playCountDown1();
			} else {
				SoundTexturePool.SOUND_SPRITE.playCountDown0();
			}

		}

		public void reset() {
			tileIndex = 0;
		}
	}

	public PreviewEqListener getPreviewEqListener() {
		return previewEqListener;
	}

	/**
	 * 頭像設定視窗觸發事件
	 * 
	 */
	public class PreviewEqListener implements PreviewEqIntf {

		@Override
		public void onChange(final BaseItem baseItem) {

			// A header item swaps the background music and sets the head tile and item info, which
			// play later uses for the radius and the music. A ball item changes the preview ball's
			// tile, a ball-count item shows the level count plus five, and obstacles have no
			// preview.
			final int itemParts = baseItem.getParts();
			LogUtils.d("log", "itemParts:%1$s", itemParts);
			if (itemParts == HeaderConsts.PARTS_HEADER) {

				// 停止播放背景音樂
				SoundTexturePool.SOUND_SPRITE.stopMusic();

				final Music music = SoundTexturePool.BGMUSIC_POOL.get(baseItem
						.getItemCode());

				if (PreferenceUtil.isMusic(context)) {
					SoundTexturePool.SOUND_SPRITE.playMusic(music);
				}

				TexturePool.HEADERMAN.head.setCurrentTileIndex(baseItem
						.getItemImgIndex());

				TexturePool.HEADERMAN.head.setItemInfo(baseItem);

			} else if (itemParts == HeaderConsts.PARTS_BALL) {

				final int ballIndex = baseItem.getItemImgIndex();

				previewBall.setCurrentTileIndex(ballIndex);

			} else if (itemParts == HeaderConsts.PARTS_OBSTACLE) {
				// 障礙物不做預覽
			} else if (itemParts == HeaderConsts.PARTS_BALL_COUNT) {
				TexturePool.BALLROBOT
						.showBallCount(currentLevel.getSoccerCount()
								+ 5);
			}

		}

		@Override
		public void resetBall() {
			// Returns the preview ball to tile 0.
			previewBall.setCurrentTileIndex(0);
		}
	};

}
