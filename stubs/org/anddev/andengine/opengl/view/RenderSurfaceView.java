// Stand-in for AndEngine's render surface (org.anddev.andengine.opengl.view.RenderSurfaceView): a
// plain View (it can be placed in a layout) that shows nothing and hands its touches to the
// engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setEngine(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if(this.mEngine == null) {
			return super.onTouchEvent(pEvent);
		}
		return this.mEngine.onTouch(this, pEvent);
	}
}
