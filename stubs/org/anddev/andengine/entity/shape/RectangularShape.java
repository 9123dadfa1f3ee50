// Stand-in for AndEngine's rectangular shape (org.anddev.andengine.entity.shape.RectangularShape):
// an entity with a width and height, rotating and scaling about its middle. It is a touch area
// (hit where the point falls inside it in scene space) and collides with shapes whose scene-space
// rectangles, scaled and rotated, overlap its own.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements IShape, ITouchArea {

	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.setSize(pWidth, pHeight);
	}

	/** Sets the size; the rotation and scale centres move to the new middle. */
	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = pWidth / 2;
		this.mRotationCenterY = pHeight / 2;
		this.mScaleCenterX = pWidth / 2;
		this.mScaleCenterY = pHeight / 2;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.getWidth() * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.getHeight() * this.mScaleY;
	}

	public void setWidth(final float pWidth) {
		this.setSize(pWidth, this.mHeight);
	}

	public void setHeight(final float pHeight) {
		this.setSize(this.mWidth, pHeight);
	}

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.getWidth() / 2, this.getHeight() / 2);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.getWidth() && local[1] >= 0 && local[1] <= this.getHeight();
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] mine = getSceneCorners(this);
		final float[] other = getSceneCorners(pOtherShape);
		return !hasSeparatingAxis(mine, other) && !hasSeparatingAxis(other, mine);
	}

	/** The four corners in scene space, as x0, y0, ... x3, y3 around the outline. */
	private static float[] getSceneCorners(final IShape pShape) {
		final float width = pShape.getWidth();
		final float height = pShape.getHeight();
		final float[] corners = new float[8];
		final float[][] local = { { 0, 0 }, { width, 0 }, { width, height }, { 0, height } };
		for(int i = 0; i < 4; i++) {
			final float[] scene = pShape.convertLocalToSceneCoordinates(local[i][0], local[i][1]);
			corners[2 * i] = scene[0];
			corners[2 * i + 1] = scene[1];
		}
		return corners;
	}

	/** True when one edge normal of pA puts all of pA on one side and all of pB on the other. */
	private static boolean hasSeparatingAxis(final float[] pA, final float[] pB) {
		for(int i = 0; i < 4; i++) {
			final int j = (i + 1) % 4;
			final float axisX = -(pA[2 * j + 1] - pA[2 * i + 1]);
			final float axisY = pA[2 * j] - pA[2 * i];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for(int k = 0; k < 4; k++) {
				final float projectionA = pA[2 * k] * axisX + pA[2 * k + 1] * axisY;
				final float projectionB = pB[2 * k] * axisX + pB[2 * k + 1] * axisY;
				minA = Math.min(minA, projectionA);
				maxA = Math.max(maxA, projectionA);
				minB = Math.min(minB, projectionB);
				maxB = Math.max(maxB, projectionB);
			}
			if(maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
