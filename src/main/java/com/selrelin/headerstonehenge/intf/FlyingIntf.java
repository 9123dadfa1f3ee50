package com.selrelin.headerstonehenge.intf;

import com.selrelin.headerstonehenge.game.setting.BallInfo;

/**
 * Launchable object; start takes launch point, fall point, dome height and the ball settings.
 */
public interface FlyingIntf {
	/**
	 * Lancer
	 */
	public void start(int index, float startX, float startY, float startZ,float fall,float fallX, float fallY, float fallZ, float lancherDomeY, float ex, BallInfo ballInfo);
	
	public void ready();
}
