/*
 * Immutable value object describing one parabolic ball flight; the constructor stores every
 * argument as given, with no checks, and the getters only return them.
 */
package com.selrelin.headerstonehenge.game;

public class ParabolaInfo {
	//开始位置
	private final float startX;
	private final float startY;
	private final float startZ;
	//结束位置
	private final float endX;
	private final float endZ;
	//扩展X坐标,加速
	private final float extendX;
	//高度
	private final float height;
	// 总时间
	private final float totalTime;
	//路线
	private final int ballPath;
	
	/**
	 * There is no end y; only x and z are given for the end point.
	 */
	public ParabolaInfo(float startX, float startY, float startZ, float endX,
			float endZ, float extendX, float height, float totalTime, int ballPath) {
		super();
		this.startX = startX;
		this.startY = startY;
		this.startZ = startZ;
		this.endX = endX;
		this.endZ = endZ;
		this.extendX = extendX;
		this.height = height;
		this.totalTime = totalTime;
		this.ballPath = ballPath;
	}
	
	public float getStartX() {
		return startX;
	}
	public float getStartY() {
		return startY;
	}
	public float getStartZ() {
		return startZ;
	}
	public float getEndX() {
		return endX;
	}
	public float getEndZ() {
		return endZ;
	}
	public float getExtendX() {
		return extendX;
	}
	public float getHeight() {
		return height;
	}
	public float getTotalTime() {
		return totalTime;
	}
	public int getBallPath() {
		return ballPath;
	}
}
