/*
 * Wraps a level's scene item as a tiled sprite. It caches the item's score at construction and
 * asks the item for its position on each call. It also holds an intersection flag that
 * SceneItemRobotSprite.resetSceneItems sets back to false.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.headerstonehenge.game.setting.BaseSceneItem;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SceneItemSprite extends TiledSprite {

	private final int score;

	private float[] xy;

	private final BaseSceneItem baseSceneItem;

	/**
	 * Starts false and changes only through setIntersects.
	 */
	private boolean intersects;

	public SceneItemSprite(BaseSceneItem baseSceneItem, float pX, float pY,
			TiledTextureRegion texture) {
		super(pX, pY, texture);
		score = baseSceneItem.getScore();
		this.baseSceneItem = baseSceneItem;
	}

	public int getScore() {
		return score;
	}

	public void setIntersects(boolean isIntersects) {
		this.intersects = isIntersects;
	}

	public boolean isIntersects() {
		return intersects;
	}

	/** 回傳此場景物件的XY座標 */
	public float[] getXY(Context context, float cameraWidth, float cameraHeight) {
		return baseSceneItem.getXY(context, cameraWidth, cameraHeight);
	}

}
