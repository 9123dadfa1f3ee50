// Stand-in for Moaibot's camera of its customised AndEngine
// (org.anddev.andengine.engine.camera.MoaibotCamera): a camera the size of the landscape screen in
// pixels (width the longer display side, height the shorter), so one unit is one pixel.
package org.anddev.andengine.engine.camera;

import android.content.Context;
import android.util.DisplayMetrics;

public class MoaibotCamera extends Camera {

	public MoaibotCamera(final float pX, final float pY, final Context pContext) {
		this(pX, pY, pContext.getResources().getDisplayMetrics());
	}

	private MoaibotCamera(final float pX, final float pY, final DisplayMetrics pMetrics) {
		super(pX, pY, Math.max(pMetrics.widthPixels, pMetrics.heightPixels), Math.min(pMetrics.widthPixels, pMetrics.heightPixels));
	}
}
