/*
 * Rotates the body toward a target angle on request. Each control call picks one of 21 tiles from
 * the current rotation, moves a reference point around the pivot and restarts a single shared
 * rotation modifier. The modifier's duration is proportional to the gap between the current and
 * target angles. getPivotPosition exposes that reference point, and it changes only when control
 * runs.
 */
package com.selrelin.headerstonehenge.sprite;

import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.HeaderRotationAtModifier;
import com.selrelin.headerstonehenge.tools.Parabola;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class HeaderManBody extends TiledSprite {
	private static float SEC = 0.4F;
	private static float TOTAL_DEGREE = 2f * HeaderConsts.HEADERMAN_DEFAULT_MAX_DEGREE;
	/**
	 * Seconds per degree: a full sweep of TOTAL_DEGREE, from minus max to plus max, takes 0.4
	 * seconds.
	 */
	private static float DURATIONUNIT = SEC / TOTAL_DEGREE;
	private final float bodyInitPositionX, bodyInitPositionY;

	private final float changePicDegreeUnit, imageRefPivotX, imageRefPivotY;
	private final float[] refPosition = new float[2];
	private final HeaderRotationAtModifier rotationModify;
	private static final float TILECOUNT = 21F;
	private static final int PIC_CENTER_INDEX = 10;
	private final int picCenterIndex;
	private final float imgAbsPivotX, imgAbsPivotY, distance, refPositionX,
			refPositionY;

	public HeaderManBody(float x_Start, float y_Start, 
			float screenWidthCenter, TiledTextureRegion pTiledTextureRegion, TiledTextureRegion headTextureRegion) {
		super(x_Start, y_Start, pTiledTextureRegion.clone());

		bodyInitPositionX = x_Start;
		bodyInitPositionY = y_Start;

		int imgWidth = pTiledTextureRegion.getTileWidth();
		int imgHeight = pTiledTextureRegion.getTileHeight();
		

		// Tile 10 is the middle of tiles 0 to 20 and is shown at rotation 0.
		picCenterIndex = PIC_CENTER_INDEX;
		setCurrentTileIndex(picCenterIndex);

		setZIndex(5);
		// Degrees covered by each tile: with a max of 30, this is 60 / 21, about 2.86.
		changePicDegreeUnit = (HeaderConsts.HEADERMAN_DEFAULT_MAX_DEGREE * 2)
				/ TILECOUNT;

		imageRefPivotX = imgWidth / 2;
		imageRefPivotY = (float) (imgHeight*0.9);
		imgAbsPivotX = screenWidthCenter;
		// The pivot in scene coordinates lies on the screen center line, 0.9 of the tile height
		// below the body's start y.
		imgAbsPivotY = imageRefPivotY + y_Start;
		

		refPositionX = screenWidthCenter;
		// A point half a head height above the body top. Its distance to the pivot is the radius
		// used by updatePivotPosition.
		refPositionY = y_Start- headTextureRegion.getTileHeight()/2;
		refPosition[0] = refPositionX;
		refPosition[1] = refPositionY;
		distance = Parabola.getTwoPointDistance(imgAbsPivotX, imgAbsPivotY,
				refPosition[0],
				refPosition[1]);
		this.setRotationCenter(imageRefPivotX, imageRefPivotY);
		
		// A single instance reused by control(), which unregisters and resets it before each
		// registration.
		rotationModify = new HeaderRotationAtModifier(1.0f, getRotation(),  0.0f, imageRefPivotX, imageRefPivotY);
	}

	public void control(float moveDegree) {
		final float rotation = this.getRotation();
		int picIndex;
		float duration = 0;
		
		// With a unit of 2.86, rotation 10 gives 3 + 10 = tile 13, and rotation -10 truncates
		// toward zero to -3, giving tile 7. Rotations within plus or minus max stay in tiles 0 to
		// 20.
		picIndex = (int) (rotation / changePicDegreeUnit) + picCenterIndex;
		setCurrentTileIndex(picIndex);

		updatePivotPosition(rotation);

		// Gaps no larger than HEADERMAN_DEFAULT_UNIT leave the running animation alone. Otherwise,
		// with a max of 30, a 15-degree gap takes 15 * 0.4 / 60 = 0.1 seconds.
		float degreeDiff = Math.abs(rotation - moveDegree);
		if (degreeDiff > HeaderConsts.HEADERMAN_DEFAULT_UNIT) {
			duration = degreeDiff * DURATIONUNIT;
		}
		if (duration != 0) {
			// Unregisters before resetting, so the one modifier is never registered twice and
			// restarts from the current angle.
			this.unregisterEntityModifier(rotationModify);
			rotationModify.reset();
			rotationModify.setParameter(duration, rotation, moveDegree);
			this.registerEntityModifier(rotationModify);
		}

	}

	public void addToRotation(HeaderManHead manHead) {
		rotationModify.addToRotation(manHead);
	}

	/**
	 * Rotation 0 restores the stored point exactly. Otherwise the point sits on a circle of radius
	 * distance at angle 90 - rotation, so rotation 90 puts it at (pivotX + distance, pivotY).
	 */
	private void updatePivotPosition(float rotation) {
		if (rotation == 0) {
			this.refPosition[0] = this.refPositionX;
			this.refPosition[1] = this.refPositionY;
		} else {
			this.refPosition[0] = (float) (imgAbsPivotX + this.distance
					* Math.cos(Math.toRadians(90 - rotation)));
			this.refPosition[1] = (float) (imgAbsPivotY - this.distance
					* Math.sin(Math.toRadians(90 - rotation)));

		}
	}

	public float getStartX() {
		return bodyInitPositionX;
	}

	public float getStartY() {
		return bodyInitPositionY;
	}

	/**
	 * Returns the internal array itself, so callers see later updates and their writes change it.
	 */
	public float[] getPivotPosition() {
		return this.refPosition;
	}

	public float getCurrentDegree() {
		return this.getRotation();
	}

	public float getImageRefPivotX() {
		return imageRefPivotX;
	}

	public float getImageRefPivotY() {
		return imageRefPivotY;
	}

}
