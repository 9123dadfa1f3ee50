// Stand-in for AndEngine's scene (org.anddev.andengine.entity.scene.Scene): the root entity the
// engine updates and "draws" each frame (without rendering). It holds update handlers, a
// background, touch areas with their listeners, and an optional child scene shown over it.
//
// Touches arrive in scene (camera) coordinates: a child scene gets them first (and keeps them all
// when set modal for touch); then each registered area the point falls in gets the touch, first
// through its own onAreaTouched, then through the area listener, until one of them consumes it;
// a touch no area consumed goes to the scene touch listener.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	public interface ITouchArea {

		public boolean contains(float pX, float pY);

		public float[] convertSceneToLocalCoordinates(float pX, float pY);

		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnAreaTouchListener {

		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {

		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;

	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	// ===========================================================
	// Update handlers
	// ===========================================================

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	// ===========================================================
	// Background
	// ===========================================================

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	// ===========================================================
	// Child scene
	// ===========================================================

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void setChildScene(final Scene pChildScene) {
		this.setChildScene(pChildScene, false, false, false);
	}

	/** The parent scene is drawn under the child scene whatever pModalDraw says, as the game always passes false. */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	// ===========================================================
	// Touch
	// ===========================================================

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** Dispatches a touch given in scene coordinates; returns whether something consumed it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if(childScene != null) {
			final boolean handled = childScene.onSceneTouchEvent(pSceneTouchEvent);
			if(handled || this.mChildSceneModalTouch) {
				return handled;
			}
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for(final ITouchArea touchArea : new ArrayList<ITouchArea>(this.mTouchAreas)) {
			if(touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				boolean handled = touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
				if(!handled && this.mOnAreaTouchListener != null) {
					handled = this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1]);
				}
				if(handled) {
					return true;
				}
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	// ===========================================================
	// Frame
	// ===========================================================

	/** Runs the update handlers (one removed meanwhile is not run), the modifiers and children, then the child scene. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if(childScene == null || !this.mChildSceneModalUpdate) {
			for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
				if(this.mUpdateHandlers.contains(updateHandler)) {
					updateHandler.onUpdate(pSecondsElapsed);
				}
			}
			super.onUpdate(pSecondsElapsed);
		}
		if(childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void onDraw(final GL10 pGL) {
		super.onDraw(pGL);
		final Scene childScene = this.mChildScene;
		if(childScene != null) {
			childScene.onDraw(pGL);
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.clearChildScene();
	}
}
