// Stand-in for AndEngine's entity (org.anddev.andengine.entity.Entity), without any rendering: a
// position (top left, relative to the parent), rotation and scale about their centres, colour,
// visibility, z-index, children and entity modifiers. Each frame the engine calls onUpdate (the
// modifiers, then the children) and onDraw, which calls applyTranslation on visible entities.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

	private static final Comparator<IEntity> Z_INDEX_COMPARATOR = new Comparator<IEntity>() {
		@Override
		public int compare(final IEntity pEntityA, final IEntity pEntityB) {
			return Integer.compare(pEntityA.getZIndex(), pEntityB.getZIndex());
		}
	};

	protected float mX;
	protected float mY;
	private final float mInitialX;
	private final float mInitialY;

	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;

	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;

	private boolean mVisible = true;
	private int mZIndex;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
		this.mInitialX = pX;
		this.mInitialY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/** Moves back to the position given at construction. */
	public void setInitialPosition() {
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	@Override
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	@Override
	public void setParent(final IEntity pParent) {
		this.mParent = pParent;
	}

	// ===========================================================
	// Children
	// ===========================================================

	@Override
	public void attachChild(final IEntity pEntity) {
		pEntity.setParent(this);
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = this.mChildren.remove(pEntity);
		if(removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	@Override
	public void detachChildren() {
		for(final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/** Orders the children by ascending z-index; children with equal z-index keep their order. */
	public void sortChildren() {
		Collections.sort(this.mChildren, Z_INDEX_COMPARATOR);
	}

	// ===========================================================
	// Modifiers
	// ===========================================================

	/** Registering a modifier that is already registered does nothing. */
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		if(!this.mEntityModifiers.contains(pEntityModifier)) {
			this.mEntityModifiers.add(pEntityModifier);
		}
	}

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	// ===========================================================
	// Coordinates
	// ===========================================================

	/** Maps a point of this entity's own space into its parent's space: scale, rotate, then move. */
	private void toParent(final float[] pPoint) {
		final float scaledX = this.mScaleCenterX + (pPoint[0] - this.mScaleCenterX) * this.mScaleX;
		final float scaledY = this.mScaleCenterY + (pPoint[1] - this.mScaleCenterY) * this.mScaleY;
		final double radians = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(radians);
		final float sin = (float) Math.sin(radians);
		final float dX = scaledX - this.mRotationCenterX;
		final float dY = scaledY - this.mRotationCenterY;
		pPoint[0] = this.mRotationCenterX + dX * cos - dY * sin + this.mX;
		pPoint[1] = this.mRotationCenterY + dX * sin + dY * cos + this.mY;
	}

	/** The inverse of toParent. */
	private void fromParent(final float[] pPoint) {
		final double radians = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(radians);
		final float sin = (float) Math.sin(radians);
		final float dX = pPoint[0] - this.mX - this.mRotationCenterX;
		final float dY = pPoint[1] - this.mY - this.mRotationCenterY;
		final float rotatedX = this.mRotationCenterX + dX * cos + dY * sin;
		final float rotatedY = this.mRotationCenterY - dX * sin + dY * cos;
		pPoint[0] = this.mScaleCenterX + (rotatedX - this.mScaleCenterX) / this.mScaleX;
		pPoint[1] = this.mScaleCenterY + (rotatedY - this.mScaleCenterY) / this.mScaleY;
	}

	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] point = new float[] { pX, pY };
		this.toParent(point);
		if(this.mParent == null) {
			return point;
		}
		return this.mParent.convertLocalToSceneCoordinates(point[0], point[1]);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] point = (this.mParent == null) ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		this.fromParent(point);
		return point;
	}

	// ===========================================================
	// Frame
	// ===========================================================

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for(final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			if(this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if(modifier.isFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for(final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void onDraw(final GL10 pGL) {
		if(this.mVisible) {
			// AndEngine applies translation, rotation and scale with OpenGL here and draws the
			// entity itself before its children; this stub only calls the empty applyTranslation
			// hook and passes on to the children.
			this.applyTranslation(pGL);
			for(final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
				child.onDraw(pGL);
			}
		}
	}

	/** Called on every frame while visible, where the renderer would move to this entity's place. */
	protected void applyTranslation(final GL10 pGL) {
	}

	/** Back to the constructed position, no rotation, scale 1, white, visible, no modifiers. */
	public void reset() {
		this.setInitialPosition();
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.setColor(1, 1, 1, 1);
		this.mVisible = true;
		// AndEngine's Entity.reset resets its entity modifiers so they can run again, and resets
		// every child as well; this stub drops the modifiers instead and leaves the children as
		// they are.
		this.mEntityModifiers.clear();
	}
}
