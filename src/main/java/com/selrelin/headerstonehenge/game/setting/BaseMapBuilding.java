/*
 * Describes a map building entry: a level id, three image resource ids for the normal, clicked and
 * locked looks, two coordinate pairs, and a range set later through setBuildRange.
 */
package com.selrelin.headerstonehenge.game.setting;

import android.graphics.RectF;

public class BaseMapBuilding {

	private final String levelId;
	
	// Ori
	private final int buildImgRes;
	private final int buildImgClkRes;
	private final int buildImgLockRes;
	
	// Converted
	private RectF buildRange;
	
	private final float[] buildXY_dp = new float[2];
	private final float[] buildXY_large = new float[2];

	public BaseMapBuilding(String levelId, int buildImgRes, int buildImgClkRes, int buildImgLockRes,float[] buildXY,float[] buildXYLarge) {
		this.levelId = levelId;
		this.buildImgRes 		= buildImgRes;
		this.buildImgClkRes 	= buildImgClkRes;
		this.buildImgLockRes 	= buildImgLockRes;
		
		// Only the first two elements of each argument are copied, so each array needs at least
		// two. Later edits by the caller to those arrays do not reach this object.
		this.buildXY_dp[0] = buildXY[0];
		this.buildXY_dp[1] = buildXY[1];
		
		this.buildXY_large[0] =buildXYLarge[0];
		this.buildXY_large[1] =buildXYLarge[1];
	}

	/**
	 * Returns the internal array, so writes by the caller change the stored coordinates.
	 */
	public float[] getBuildXY_dp() {
		return buildXY_dp;
	}

	public float[] getBuildXYLarge() {
		return buildXY_large;
	}

	public String getLevelId() {
		return levelId;
	}

	public int getBuildImgRes() {
		return buildImgRes;
	}

	public int getBuildImgClkRes() {
		return buildImgClkRes;
	}

	public int getBuildImgLockRes() {
		return buildImgLockRes;
	}
	
	/**
	 * The range is null until setBuildRange is called.
	 */
	public RectF getBuildRange() {
		return buildRange;
	}
	
	public void setBuildRange(RectF range) {
		buildRange = range;
	}
	
}
