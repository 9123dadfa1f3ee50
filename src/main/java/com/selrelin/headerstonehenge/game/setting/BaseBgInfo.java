package com.selrelin.headerstonehenge.game.setting;

import android.content.Context;

import com.selrelin.common.utils.SysUtils;

public class BaseBgInfo {

	private final String texturePath; 
	/**
	 * Offsets are kept in dp. The getters convert to pixels on each call.
	 */
	private int xdpi; 
	private int ydpi;
	
	//圖層 
	private final int layerIndex; 
	
	public BaseBgInfo(String texturePath, int xdpi, int ydpi, int layerIndex) {
		super();
		this.texturePath = texturePath;
		this.xdpi = xdpi;
		this.ydpi = ydpi;
		this.layerIndex = layerIndex;
	}
	
	/**
	 * Converted with the given context on every call, so the result follows that context's
	 * display.
	 */
	public int  getX(Context mContext){
		return SysUtils.dip2Px(mContext, xdpi);
	}
	
	/**
	 * Takes dp, although getX returns pixels.
	 */
	public void setX(int x) {
		this.xdpi = x;
	}
	
	public int getY(Context mContext) {
		return SysUtils.dip2Px(mContext, ydpi);
	}

	public void setY(int y) {
		this.ydpi = y;
	}
	
	public int getLayerIndex() {
		return layerIndex;
	}

	public String getTexturePath() {
		return texturePath;
	}
	
	
}
