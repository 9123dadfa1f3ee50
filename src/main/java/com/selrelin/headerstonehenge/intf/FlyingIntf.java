/*
 * Contract for a flying ball: ready() prepares it, and start(...) launches it along a path with
 * timing, arc height and ball data.
 */
package com.selrelin.headerstonehenge.intf;

import com.selrelin.headerstonehenge.game.setting.BallInfo;

public interface FlyingIntf {
	/**
	 * Lancer
	 */
	public void start(int ballPath, float startX, float startY, float endX,float endZ,float fallX, float fallY, float fallZ, float sec, float height, BallInfo ballInfo);
	
	public void ready();
}
