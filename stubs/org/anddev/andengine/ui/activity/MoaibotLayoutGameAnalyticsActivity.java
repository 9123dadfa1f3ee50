// Stand-in for Moaibot's layout game activity of its customised AndEngine
// (org.anddev.andengine.ui.activity.MoaibotLayoutGameAnalyticsActivity): a MoaibotGameActivity
// whose content is the layout getLayoutID() names; the view getRenderSurfaceViewID() names in it
// is the render surface that takes the touches.
package org.anddev.andengine.ui.activity;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class MoaibotLayoutGameAnalyticsActivity extends MoaibotGameActivity {

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
	}
}
