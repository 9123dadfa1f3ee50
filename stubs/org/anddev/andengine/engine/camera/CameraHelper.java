// Stand-in for Moaibot's CameraHelper of its customised AndEngine
// (org.anddev.andengine.engine.camera.CameraHelper): sorts the device into a resolution bucket:
// XLARGE for an extra-large screen layout, otherwise by display density.
package org.anddev.andengine.engine.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class CameraHelper {

	public static Resolution findVirtualResolution(final Context pContext) {
		final Resources resources = pContext.getResources();
		final int size = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if(size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			return Resolution.XLARGE;
		}
		final int densityDpi = resources.getDisplayMetrics().densityDpi;
		if(densityDpi <= DisplayMetrics.DENSITY_LOW) {
			return Resolution.LDPI;
		} else if(densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
			return Resolution.MDPI;
		} else if(densityDpi <= DisplayMetrics.DENSITY_HIGH) {
			return Resolution.HDPI;
		}
		return Resolution.XHDPI;
	}
}
