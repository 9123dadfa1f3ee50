/*
 * Draws a map background with one bitmap per building and highlights the building under the
 * finger. On release it sends a Handler message asking either to enter the level or to report that
 * it is locked. Bitmaps are decoded once in the constructor into arrays indexed like the building
 * array. onDraw recomputes each building's screen rectangle, which onTouchEvent then hit-tests, so
 * touches register only after a first draw. updateBuilding swaps locked images for normal ones as
 * levels open.
 */
package com.selrelin.headerstonehenge.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.setting.BaseMapBuilding;
import com.selrelin.headerstonehenge.intf.MapIntf;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;

/**
 * 游戏主页万能的大地图类
 * 
 */
public class BigMapView extends ImageView {

	private final MapIntf map;

	private final Handler handler;
	/**
	 * builds and every bitmap array share indexes: entry i in each array belongs to builds[i].
	 */
	private final BaseMapBuilding[] builds;
	private final Bitmap[] buildImgs;
	private final Bitmap[] buildLockImgs; // 上锁的图片，未通关
	/**
	 * This is the image actually drawn for each building. It starts as the locked image and
	 * updateBuilding switches it.
	 */
	private final Bitmap[] buildTmpImgs; // 画次临时图片
	private final Bitmap[] buildClkImgs; // 被点击的图片，表示为选中了
	private final float[][] drawXYs;

	private Bitmap buildClkImg; // 被点击了，载入的图片
	/**
	 * -1 marks that nothing has been touched yet. While buildClkImg is null, no highlight is
	 * drawn.
	 */
	private float buildClkX = -1, buildClkY = -1; // 被点击了，需要载入图片显示的位置

	private final Context context;

	public BigMapView(Context context, MapIntf map, Handler handler) {
		super(context);
		this.context = context;
		this.map = map;
		this.handler = handler;
		setBackgroundResource(map.getMapBgId());

		LogUtils.d("log", "isXLarge:%1$s", isXLargeScreen(context));

		builds = map.getOldMapBuildings();

		int buildLen = builds.length;
		buildImgs = new Bitmap[buildLen];
		buildLockImgs = new Bitmap[buildLen];
		buildClkImgs = new Bitmap[buildLen];
		buildTmpImgs = new Bitmap[buildLen];
		drawXYs = new float[buildLen][2];

		for (int i = 0; i < buildLen; i++) {
			BaseMapBuilding build = builds[i];
			buildImgs[i] = BitmapFactory.decodeResource(getResources(), build.getBuildImgRes());
			buildLockImgs[i] = BitmapFactory.decodeResource(getResources(), build.getBuildImgLockRes());
			buildTmpImgs[i] = buildLockImgs[i];
			buildClkImgs[i] = BitmapFactory.decodeResource(getResources(), build.getBuildImgClkRes());
			drawXYs[i] = build.getBuildXY_dp();
			// The rectangle stays empty until onDraw sets real bounds, so a touch before the first
			// draw matches nothing.
			build.setBuildRange(new RectF());
		}
		
		updateBuilding();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int eventAction = event.getAction();

		float x = event.getX();
		float y = event.getY();

		int length = builds.length;
		switch (eventAction) {
		// On down and move, every building containing the point updates the highlight. The loop
		// does not stop, so when rectangles overlap the last one in array order wins.
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < length; i++) {
				BaseMapBuilding build = builds[i];
				if (build.getBuildRange().contains(x, y)) {
					buildClkX = build.getBuildRange().left;
					buildClkY = build.getBuildRange().top;
					buildClkImg = buildClkImgs[i];
					invalidate(); // 重绘
					 //不跳出
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// On release, only the first building containing the point sends a message. Both
			// branches carry the map id and the level id and differ only in what.
			for (int i = 0; i < length; i++) {
				BaseMapBuilding build = builds[i];
				String levelKey = build.getLevelId();
				if (build.getBuildRange().contains(x, y)) {
					Message m = new Message();
					if (PreferenceUtil.isLevelOpen(context, levelKey)) {
						Bundle data = new Bundle();
						data.putInt("map_index", map.getId());
						data.putString("level_index", levelKey);

						m.setData(data);
						m.what = HeaderConsts.MSG_GAME_INTRO; // 进入关卡
					} else {
						Bundle data = new Bundle();
						data.putInt("map_index", map.getId());
						data.putString("level_index", levelKey);

						m.setData(data);
						m.what = HeaderConsts.MSG_GAME_LOCK; // 关卡未开放，提示
					}
					sendMsg(m, handler);
					return false;
				}
			}
			break;
		}

		// Returning true for down and move keeps the rest of the gesture coming to this view.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int length = builds.length;
		for (int i = 0; i < length; i++) {
			BaseMapBuilding build = builds[i];

			// Building offsets are measured in dp from the canvas centre. On extra-large screens
			// the separate large coordinates are used instead.
			float startX = canvas.getWidth() / 2;
			float startY = canvas.getHeight() / 2;
			float buildX = build.getBuildXY_dp()[0];
			float buildY = build.getBuildXY_dp()[1];
			if (isXLargeScreen(context)) {
				buildX = build.getBuildXYLarge()[0];
				buildY = build.getBuildXYLarge()[1];
			}

			float x = SysUtils.dip2Px(context, buildX) + startX;
			float y = SysUtils.dip2Px(context, buildY) + startY;

			// The hit rectangle is sized from the normal image, whichever image is actually drawn.
			float right = x + buildImgs[i].getWidth();
			float bottom = y + buildImgs[i].getHeight();
			build.getBuildRange().set(x, y, right, bottom);

			canvas.drawBitmap(buildTmpImgs[i], x, y, null);
		}
		// The highlight is drawn last so it sits on top, at the touched building's top-left
		// corner.
		if (buildClkImg != null) {
			canvas.drawBitmap(buildClkImg, buildClkX, buildClkY, null);
		}
	}

	public void updateBuilding() {
		int buildLen = builds.length;
		for (int i = 0; i < buildLen; i++) 
		{ 
			String levelKey = builds[i].getLevelId();
			boolean isOpenLevel = PreferenceUtil.isLevelOpen(context, levelKey);
			// The first building is always shown open, whatever the stored level state.
			if(i==0)
				isOpenLevel = true;
			if (isOpenLevel) {
				buildTmpImgs[i] = buildImgs[i];
			}
		}
		// Redraws so the swapped images appear.
		invalidate();	// ui
	}

	private static void sendMsg(Message m, Handler notifyHandler) {
		// A null handler drops the message without notice.
		if (notifyHandler != null) {
			notifyHandler.sendMessage(m);
		}
	}

	// 判断屏幕是否足够大
	private static final int SCREENLAYOUT_SIZE_XLARGE = 4;

	public static boolean isXLargeScreen(Context context) {
		// Masks screenLayout down to its size bits and compares them with 4, the value of the
		// extra-large size class.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == SCREENLAYOUT_SIZE_XLARGE;
	}

}
