/*
 * Rotates an entity about a fixed center between two angles over time, copying each new angle onto
 * any shapes registered with addToRotation; it takes no listener.
 */
package com.selrelin.headerstonehenge.game;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * 设置将中心旋转值
 *
 */
public class HeaderRotationAtModifier extends
		BaseRotationAtModifier<IEntity> implements 
		IEntityModifier {

	/**
	 * Shapes that follow the entity's angle; their rotation centers are not set here.
	 */
	private final ArrayList<IShape> shapes = new ArrayList<IShape>();
	private final float mRotationCenterX;
	private final float mRotationCenterY;
	
	public HeaderRotationAtModifier(float pDuration, float pFromValue,
			float pToValue, float pRotationCenterX,
			float pRotationCenterY) {
		super(pDuration, pFromValue, pToValue, null);
		this.mRotationCenterX=pRotationCenterX;
		this.mRotationCenterY=pRotationCenterY;
	}


	@Override
	protected void onManagedInitialize(IEntity pItem) {
		super.onManagedInitialize(pItem);
		// The center is set after the start angle, and both happen before the first frame's value
		// is applied.
		pItem.setRotationCenter(mRotationCenterX, mRotationCenterY);
	}
	
	@Override
	protected void onSetInitialValue(IEntity pItem, float pRotation) {
		pItem.setRotation(pRotation);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone,float pRotation) {
		pItem.setRotation(pRotation);
		if(!shapes.isEmpty()){
			for(IShape s:shapes){
				// Shapes receive only the per-step angles, not the initial one from
				// onSetInitialValue.
				s.setRotation(pRotation);
			}
		}
	}

	
	public void addToRotation(TiledSprite head) {
		shapes.add(head);
	}


	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}
	
	@Override
	public IModifier<IEntity> clone() {
		return null;
	}


}
