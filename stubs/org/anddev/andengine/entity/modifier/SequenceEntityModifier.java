// Stand-in for AndEngine's SequenceEntityModifier
// (org.anddev.andengine.entity.modifier.SequenceEntityModifier): runs its modifiers one after the
// other on the entity; time left over when one finishes goes to the next. It finishes with the
// last one; reset starts again from the first.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;
	private float mSecondsElapsed;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		super(null);
		this.mModifiers = pModifiers;
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for(final IEntityModifier modifier : this.mModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsLeft = pSecondsElapsed;
		while(!this.mFinished) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pEntity);
			if(!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			if(this.mCurrentIndex == this.mModifiers.length) {
				this.mFinished = true;
				this.onModifierFinished(pEntity);
			}
		}
		final float secondsUsed = pSecondsElapsed - secondsLeft;
		this.mSecondsElapsed += secondsUsed;
		return secondsUsed;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mCurrentIndex = 0;
		this.mSecondsElapsed = 0;
		for(final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
