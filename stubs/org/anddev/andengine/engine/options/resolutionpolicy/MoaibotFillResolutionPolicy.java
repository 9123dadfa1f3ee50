// Stand-in for Moaibot's fill policy of its customised AndEngine
// (org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy): the render
// surface fills the whole screen, so one camera unit is one screen pixel.
package org.anddev.andengine.engine.options.resolutionpolicy;

import android.content.Context;

public class MoaibotFillResolutionPolicy implements IResolutionPolicy {

	public MoaibotFillResolutionPolicy(final Context pContext) {
	}
}
