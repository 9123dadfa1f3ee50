// Stand-in for AndEngine's entity interface (org.anddev.andengine.entity.IEntity): a node of the
// scene tree with a position relative to its parent, rotation, scale, visibility, z-index and
// children, updated and "drawn" (without any rendering) once per frame.
package org.anddev.andengine.entity;

import javax.microedition.khronos.opengles.GL10;

public interface IEntity {

	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public void setRotation(float pRotation);

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

	public void setScale(float pScale);

	public boolean isVisible();

	public int getZIndex();

	public void setParent(IEntity pParent);

	public void attachChild(IEntity pEntity);

	public void detachChildren();

	public float[] convertLocalToSceneCoordinates(float pX, float pY);

	public float[] convertSceneToLocalCoordinates(float pX, float pY);

	public void onUpdate(float pSecondsElapsed);

	public void onDraw(GL10 pGL);
}
