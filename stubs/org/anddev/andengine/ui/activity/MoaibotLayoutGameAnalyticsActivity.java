// Stand-in for Moaibot's layout game activity of its customised AndEngine
// (org.anddev.andengine.ui.activity.MoaibotLayoutGameAnalyticsActivity): a MoaibotGameActivity
// whose content is the layout getLayoutID() names; the view getRenderSurfaceViewID() names in it
// is the render surface that takes the touches. trackEvent sends an analytics event, as the common
// base does.
package org.anddev.andengine.ui.activity;

import com.selrelin.common.utils.AnalyticsUtils;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class MoaibotLayoutGameAnalyticsActivity extends MoaibotGameActivity {

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
	}

	public void trackEvent(final String pCategory, final String pAction, final String pLabel, final int pValue) {
		AnalyticsUtils.trackEvent(pCategory, pAction, pLabel, pValue);
	}
}
