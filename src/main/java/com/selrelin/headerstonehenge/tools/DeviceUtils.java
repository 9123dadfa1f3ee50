/*
 * Converts dip values to pixels by asking CameraHelper for the context's virtual resolution bucket
 * and applying a fixed scale for that bucket; it can also report whether the bucket is XLARGE.
 */
package com.selrelin.headerstonehenge.tools;

import android.content.Context;

import com.selrelin.headerstonehenge.consts.HeaderConsts;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

/**
 * 
 * 设备环境工具类
 * 
 */
public class DeviceUtils {
	
	public static boolean isXLarge(final Context pContext) {
		Resolution resolution = CameraHelper.findVirtualResolution(pContext);
		if(Resolution.XLARGE.equals(resolution))	return true;
		return false;
	}
	
	/**
	 * 转换dip to pix
	 */
	public static float dip2Px(final Context pContext, final float pDipValue) {
		Resolution resolution = CameraHelper.findVirtualResolution(pContext);
		float pixValue = pDipValue;
		// Scale per bucket: XLARGE uses HeaderConsts.TABLET_DPI_RATE, HDPI 1.5, MDPI 1 and LDPI
		// 0.75. Any other bucket returns the input unchanged. For example, 10 dip on HDPI gives
		// 15.
		if(resolution == Resolution.XLARGE){
			pixValue = pDipValue * HeaderConsts.TABLET_DPI_RATE;
		}else if(resolution == Resolution.HDPI){
			pixValue = (float) (pDipValue * 1.5);
		}else if(resolution == Resolution.MDPI){
			pixValue = pDipValue;
		}else if(resolution == Resolution.LDPI){
			pixValue = (float) (pDipValue * 0.75);
		}
		return pixValue;
	}
	
}
