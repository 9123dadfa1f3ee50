/*
 * Assembles a player figure from a head sprite and a body sprite inside one entity. The
 * constructor sizes the figure, stacks the head over the body and sets rotation centers.
 * controlHeaderMan turns a sensor-style value into a clamped angle, and the body animates toward
 * that angle. addHeadToRotation links the head to the body's rotation modifier, so both turn
 * together. isXLarge is static, and each construction overwrites it.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.tools.DeviceUtils;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class HeaderMan extends Entity {

	private final float headerManWidth, headerManHeight;
	private final float degreeUnit;

	public final HeaderManHead head;
	public final HeaderManBody body;
	private static boolean isXLarge;
	
	private static final float BODY_Y_RATE = 0.855f;

	public HeaderMan(Context context, float headerManStartX,
			float headerManStartY, float screenWidthCenter,
			TiledTextureRegion textureBody, TiledTextureRegion textureHead) {
		if(DeviceUtils.isXLarge(context)){
			isXLarge = true;
		}else{
			isXLarge = false;
		}
		// Degrees per input unit, so the angle grows linearly with values[0] until fixDegree
		// clamps it.
		degreeUnit = HeaderConsts.HEADERMAN_DEFAULT_MAX_DEGREE
				/ HeaderConsts.HEADERMAN_ROTATION_MAX;
		headerManWidth =  textureBody.getTileWidth();
		// The reported height is the full head plus 90% of the body tile.
		headerManHeight = textureHead.getTileHeight() + (float) (textureBody
				.getTileHeight() * 0.9);
		float headWidth = textureHead.getTileWidth();
		float headStartX = headerManStartX + (headerManWidth - headWidth) / 2;
		float headStartY = headerManStartY;
		head = new HeaderManHead(headStartX, headStartY,
				textureHead.clone());
		
		float headerManbodyX = headerManStartX;
		// The body starts 0.855 of a head height below the head's top, so the head overlaps the
		// body's top.
		float headerManbodyY = headerManStartY + textureHead.getHeight()* BODY_Y_RATE;
		body = new HeaderManBody(headerManbodyX, headerManbodyY,
				screenWidthCenter, textureBody.clone(),
				textureHead.clone());
		
		
		// Repositions both children relative to the entity's own origin, replacing the coordinates
		// passed to their constructors; the heads and bodies still keep those coordinates as their
		// start values.
		float headManX = (body.getWidth() - head.getWidth())/2;
		float headManY = 0;
		head.setPosition(headManX, headManY);
		headManX = 0;
		headManY = headManY + head.getHeight()* BODY_Y_RATE; 
		body.setPosition(headManX, headManY);
		
		// The head pivots 0.9 head height plus 0.9 body tile height below its top, near the body's
		// pivot at 0.9 of its tile height.
		float headCenterY = (float)(head.getHeight()*0.9 + body.getTextureRegion().getTileHeight()*0.9);
		head.setRotationCenter(head.getWidth() / 2, headCenterY);
		body.setRotationCenter(body.getWidth() / 2, (float)(body.getTextureRegion().getTileHeight()*0.9));
		
		attachChild(head);
		attachChild(body);
	}

	public float getWidth() {
		return headerManWidth;
	}

	public float getHeight() {
		return headerManHeight;
	}

	/**
	 * Uses the same layout as the constructor, offset by (x, y).
	 */
	public void setEqPosition(float x, float y) {
		
		float headManX; 
		float headManY;
		headManX = x + (body.getWidth() - head.getWidth())/2;
		headManY = y;
		head.setPosition(headManX, headManY);
		headManX = x;
		headManY = headManY + head.getHeight()* BODY_Y_RATE; 
		body.setPosition(headManX, headManY);
	}

	public void controlHeaderMan(float[] values) {
		float x = values[0];
		// For example, with a max degree of 30 and a rotation max of 10, the unit is 3, so x = 12
		// gives 36, which is clamped to 30.
		float degree = fixDegree(degreeUnit * x);
		body.control(degree);
	}

	public void addHeadToRotation() {
		body.addToRotation(head);
	}

	public int getBodyWidth() {
		return body.getTextureRegion().getTileWidth();
	}

	public int getBodyHeight() {
		return body.getTextureRegion().getTileHeight();
	}

	public void moveCenter() {
		// The converted coordinates are not used; head and body return to the start coordinates
		// stored at construction.
		convertSceneToLocalCoordinates(head.getStartX(), head.getStartY());
		head.setPosition(head.getStartX(), head.getStartY());
		convertSceneToLocalCoordinates(body.getStartX(), body.getStartY());
		body.setPosition(body.getStartX(), body.getStartY());
	}

	public float[] getBodyPivotPosition() {
		return body.getPivotPosition();
	}

	/**
	 * Clamps to the configured range, and a value exactly on a bound returns that bound.
	 */
	public float fixDegree(float degree) {
		if (degree >= HeaderConsts.HEADERMAN_DEFAULT_MAX_DEGREE) {
			return HeaderConsts.HEADERMAN_DEFAULT_MAX_DEGREE;
		} else if (degree <= HeaderConsts.HEADERMAN_DEFAULT_MIN_DEGREE) {
			return HeaderConsts.HEADERMAN_DEFAULT_MIN_DEGREE;
		}
		return degree;
	}

	public float getCurrentBodyDegree() {
		return body.getCurrentDegree();
	}

	public float getBodyImageRefPivotX() {
		return body.getImageRefPivotX();
	}

	public float getBodyImageRefPivotY() {
		return body.getImageRefPivotY();
	}
}
