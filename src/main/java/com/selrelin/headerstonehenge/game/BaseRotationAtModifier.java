/*
 * Drives a float from a start value to an end value over a duration, shaping progress with an ease
 * function and handing each value to subclasses through onSetInitialValue and onSetValue. onUpdate
 * applies the start value on the first step, advances elapsed time clamped to the duration, then
 * marks the modifier finished and notifies listeners.
 */
package com.selrelin.headerstonehenge.game;

import org.anddev.andengine.util.modifier.BaseModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseRotationAtModifier<T> extends BaseModifier<T> {
	protected IEaseFunction mEaseFunction;

	protected float mSecondsElapsed;
	
	public float mDuration;
	public float mFromValue;
	public float mValueSpan;

	public BaseRotationAtModifier(final float pDuration, final float pFromValue, final float pToValue, final IModifier.IModifierListener<T> pModifierListener) {
		super(pModifierListener);

		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		// Stored as the difference, so going from 30 to 120 gives a span of 90.
		this.mValueSpan = pToValue - pFromValue;
		this.mEaseFunction = IEaseFunction.DEFAULT;
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}
	
	/**
	 * Leaves elapsed time and the finished flag alone, so calling this mid-run changes the curve
	 * from the current time on.
	 */
	public void setParameter(float aDuration,float aFromValue,float aToValue){
		this.mDuration=aDuration;
		this.mFromValue=aFromValue;
		this.mValueSpan=aToValue-aFromValue;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	protected abstract void onSetInitialValue(final T pItem, final float pValue);
	protected abstract void onSetValue(final T pItem, final float pPercentageDone, final float pValue);

	protected void onManagedInitialize(final T pItem) {
		this.onSetInitialValue(pItem, this.mFromValue);
	}

	protected void onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		// Progress comes from total elapsed time, not this step: duration 2, 0.5 elapsed and a
		// linear ease give 0.25, so from 30 with span 90 the value is 52.5.
		final float percentageDone = this.mEaseFunction.getPercentage(this.getSecondsElapsed(), mDuration);
		this.onSetValue(pItem, percentageDone, this.mFromValue + this.mValueSpan * percentageDone);
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final T pItem) {
		float secondsElapsedUsed = 0;
		if(!this.mFinished) {
			// True on the first update after construction or reset, so the start value is applied
			// before any step is taken.
			if(this.mSecondsElapsed == 0) {
				this.onManagedInitialize(pItem);
				this.onModifierStarted(pItem);
			}

			// The step is clamped so elapsed time never passes the duration: 0.9s elapsed of 1s
			// with a 0.3s step advances only 0.1s. A duration of -1 takes every step whole.
			if(mDuration == -1 || this.mSecondsElapsed + pSecondsElapsed < mDuration) {
				secondsElapsedUsed = pSecondsElapsed;
			} else {
				secondsElapsedUsed = mDuration - this.mSecondsElapsed;
			}

			this.mSecondsElapsed += secondsElapsedUsed;
			
			this.onManagedUpdate(secondsElapsedUsed, pItem);
			
			// a duration of -1 means the modifier never finishes
			if(mDuration != -1 && this.mSecondsElapsed >= mDuration) {
				this.mSecondsElapsed = mDuration;
				this.mFinished = true;
				this.onModifierFinished(pItem);
			}
		}
		
		// Returns only the time this modifier used, so a caller can see how much of the step is
		// left over.
		return secondsElapsedUsed;
	}
 
	@Override
	public void reset() {
		// Also zeroes duration and values, so setParameter must run before reuse: with duration 0
		// the next update uses no time and finishes at once.
		this.mFinished = false;
		this.mSecondsElapsed = 0;
		this.mDuration=0;
		this.mFromValue=0;
		this.mValueSpan=0;
	}
}
