/*
 * Describes a background layer entry whose offset is kept in dip and converted to pixels with
 * SysUtils on every read.
 */
package com.selrelin.headerstonehenge.game.setting;

import android.content.Context;

import com.selrelin.common.utils.SysUtils;

public class BaseBgInfo {

	private final String texturePath; 
	private int xDip; 
	private int yDip;
	
	//圖層 
	private final int layerIndex; 
	
	public BaseBgInfo(String texturePath, int xDip, int yDip, int layerIndex) {
		super();
		this.texturePath = texturePath;
		this.xDip = xDip;
		this.yDip = yDip;
		this.layerIndex = layerIndex;
	}
	
	public int  getX(Context mContext){
		return SysUtils.dip2Px(mContext, xDip);
	}
	
	/**
	 * The argument is stored as a dip value, and getX converts it when read.
	 */
	public void setX(int x) {
		this.xDip = x;
	}
	
	public int getY(Context mContext) {
		return SysUtils.dip2Px(mContext, yDip);
	}

	public void setY(int y) {
		this.yDip = y;
	}
	
	public int getLayerIndex() {
		return layerIndex;
	}

	public String getTexturePath() {
		return texturePath;
	}
	
	
}
