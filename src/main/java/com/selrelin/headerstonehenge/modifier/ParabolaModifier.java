/*
 * Moves an entity along a 3D arc by driving MoveXModifier's tweened value as a distance travelled
 * rather than as an x coordinate. Each tick, onSetValue turns that distance into x, y and z
 * through a Parabola built from the start point, the fall point and the arc height. The sprite is
 * centred on that point. A BallSprite also gets its z and a linearly blended scale.
 */
package com.selrelin.headerstonehenge.modifier;

import com.selrelin.headerstonehenge.sprite.BallSprite;
import com.selrelin.headerstonehenge.tools.Parabola;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class ParabolaModifier extends MoveXModifier {
	// ===========================================================
	// Fields
	// ===========================================================

	private Parabola mParabola = null;
	private float endZ;
	private float fromScale;
	private float toScale;

	/**
	 * All four tweening constructors share the same setup and differ only in passing a listener
	 * and/or an ease function to the superclass.
	 */
	public ParabolaModifier(final float pDuration, final float startX,
			final float startY, final float startZ, final float endX,
			final float endZ, final float fallX, final float fallY,
			final float fallZ, final float parabolaHeight, final float fromScale,
			final float toScale) {
		// The tween runs from 0 up to this distance. Example: startX 0, endX 30, startY 0, fallY
		// 40 and equal z give sqrt(900 + 1600 + 0) = 50.
		super(pDuration, 0, (float) Math.sqrt(Math.pow(startX - endX, 2)
				+ Math.pow(startY - fallY, 2) + Math.pow(startZ - endZ, 2)));

		// The arc runs from the start point to the fall point. Its shape comes from
		// parabolaHeight.
		this.mParabola = new Parabola(startX, startY, startZ, fallX, fallY,
				fallZ, parabolaHeight);

		this.endZ = endZ;
		
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	public ParabolaModifier(final float pDuration, final float startX,
			final float startY, final float startZ, final float endX,
			final float endZ, final float fallX, final float fallY,
			final float fallZ, final float parabolaHeight, final float fromScale,
			final float toScale, final IEntityModifier.IEntityModifierListener pShapeModifierListener) {
		super(pDuration, 0, (float) Math.sqrt(Math.pow(startX - endX, 2)
				+ Math.pow(startY - fallY, 2) + Math.pow(startZ - endZ, 2)),
				pShapeModifierListener);

		this.mParabola = new Parabola(startX, startY, startZ, fallX, fallY,
				fallZ, parabolaHeight);

		this.endZ = endZ;
		
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	public ParabolaModifier(final float pDuration, final float startX,
			final float startY, final float startZ, final float endX,
			final float endZ, final float fallX, final float fallY,
			final float fallZ, final float parabolaHeight,
			final float fromScale, final float toScale,
			final IEntityModifier.IEntityModifierListener pShapeModifierListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, 0, (float) Math.sqrt(Math.pow(startX - endX, 2)
				+ Math.pow(startY - fallY, 2) + Math.pow(startZ - endZ, 2)),
				pShapeModifierListener, pEaseFunction);

		this.mParabola = new Parabola(startX, startY, startZ, fallX, fallY,
				fallZ, parabolaHeight);

		this.endZ = endZ;
		
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	public ParabolaModifier(final float pDuration, final float startX,
			final float startY, final float startZ, final float endX,
			final float endZ, final float fallX, final float fallY,
			final float fallZ, final float parabolaHeight, final float fromScale,
			final float toScale, final IEaseFunction pEaseFunction) {
		super(pDuration, 0, (float) Math.sqrt(Math.pow(startX - endX, 2)
				+ Math.pow(startY - fallY, 2) + Math.pow(startZ - endZ, 2)),
				pEaseFunction);

		this.mParabola = new Parabola(startX, startY, startZ, fallX, fallY,
				fallZ, parabolaHeight);

		this.endZ = endZ;
		
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	/**
	 * Used by clone(). The copy holds the same Parabola object, not a new one.
	 */
	public ParabolaModifier(final ParabolaModifier pParabolaModifier) {
		super(pParabolaModifier);

		this.mParabola = pParabolaModifier.mParabola;
		this.endZ = pParabolaModifier.endZ;
		this.fromScale = pParabolaModifier.fromScale;
		this.toScale = pParabolaModifier.toScale;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public ParabolaModifier clone() {
		return new ParabolaModifier(this);
	}

	@Override
	protected void onSetInitialValue(final IEntity pShape, final float pX) {
		// Subtracting half the width and height puts the shape's centre, not its corner, on the
		// arc start.
		final IShape shape = (IShape) pShape;
		pShape.setPosition(this.mParabola.getStartX() - shape.getWidth()/ 2,
				this.mParabola.getStartY() - shape.getHeight() / 2);
	}

	@Override
	protected void onSetValue(final IEntity pShape,
			final float pPercentageDone, final float pX) {
		// pX is the eased distance along the tween, between 0 and the length set in the
		// constructor. Parabola maps it to each coordinate.
		final float x = this.mParabola.getXFromDistance(pX);
		final float y = this.mParabola.getYFromDistance(pX);
		final float z = this.mParabola.getZFromDistance(pX);

		final IShape shape = (IShape) pShape;
		// Centres the shape on the computed point, the same way as onSetInitialValue.
		pShape.setPosition(x - shape.getWidth() / 2, y - shape.getHeight() / 2);

		if(pShape instanceof BallSprite){
			BallSprite ball = ((BallSprite)pShape);
			ball.setZ(z);
			
			// Linear blend by progress. Example: fromScale 1, toScale 0.5 and 40% done give (0.5 -
			// 1) * 0.4 + 1 = 0.8.
			float s = (toScale - fromScale) *  pPercentageDone + fromScale;
			pShape.setScale(s);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================
	
	public float getDistanceFromZ(final float z){
		// Inverse lookup: how far along the arc the ball is when it reaches a given z.
		return this.mParabola.getDistanceFromZ(z);
	}
	
	public float getXFromDistance(final float distance){
		return this.mParabola.getXFromDistance(distance);
	}

}
