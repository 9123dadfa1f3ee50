/*
 * Defines a scene item with a texture index, a score and a dip position that is converted to
 * pixels on request.
 */
package com.selrelin.headerstonehenge.game.setting;

import android.content.Context;

import com.selrelin.headerstonehenge.tools.DeviceUtils;

public class BaseSceneItem {

	private final int textureIndex;
	private final float xDip;
	private final float yDip;
	private final float[] xy;
	private final int score;
	
	public BaseSceneItem(int textureIndex, int score,  float xDip, float yDip) {
		super();
		this.textureIndex = textureIndex;
		this.score = score;
		this.xDip = xDip;
		this.yDip = yDip;
		this.xy 	 = new float[2];
		this.xy[0] =xDip;
		this.xy[1] =yDip;
	}
	
	public int getTextureIndex() {
		return textureIndex;
	}
	
	public int getScore(){
		return score;
	}
	
	/**
	 * Writes the converted pixels into the single xy array and returns it. Every call therefore
	 * returns the same array and overwrites earlier results; before the first call it holds the
	 * raw dip values.
	 */
	public float[] getXY(Context context, float screenWidth, float screenHeight) {
		xy[0] = DeviceUtils.dip2Px(context, xDip);
		xy[1] = DeviceUtils.dip2Px(context, yDip);
		return xy;
	}
}
