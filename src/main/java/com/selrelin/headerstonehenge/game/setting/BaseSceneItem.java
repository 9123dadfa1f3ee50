package com.selrelin.headerstonehenge.game.setting;

import android.content.Context;

import com.selrelin.headerstonehenge.tools.DeviceUtils;

public class BaseSceneItem {

	private final int textureIndex;
	private final float xdpi;
	private final float ydpi;
	/**
	 * Shared buffer: each getXY call overwrites it and returns the same array, so copy the values
	 * to keep them.
	 */
	private final float[] xy;
	private final int score;
	
	public BaseSceneItem(int textureIndex, int score,  float xdpi, float ydpi) {
		super();
		this.textureIndex = textureIndex;
		this.score = score;
		this.xdpi = xdpi;
		this.ydpi = ydpi;
		this.xy 	 = new float[2];
		this.xy[0] =xdpi;
		this.xy[1] =ydpi;
	}
	
	public int getTextureIndex() {
		return textureIndex;
	}
	
	public int getScore(){
		return score;
	}
	
	/**
	 * Converts the stored dp values to pixels with the given context.
	 */
	public float[] getXY(Context mCt, float screenWidth, float screenHeight) {
		xy[0] = DeviceUtils.dip2Px(mCt, xdpi);
		xy[1] = DeviceUtils.dip2Px(mCt, ydpi);
		return xy;
	}
}
