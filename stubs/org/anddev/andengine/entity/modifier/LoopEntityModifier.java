// Stand-in for AndEngine's LoopEntityModifier (org.anddev.andengine.entity.modifier.LoopEntityModifier):
// runs its modifier over and over on the entity (time left over flows into the next round) and
// never finishes; reset starts the modifier again.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final IEntityModifier mModifier;
	private float mSecondsElapsed;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		super(null);
		this.mModifier = pModifier;
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	/** Runs without end, as -1 says. */
	@Override
	public float getDuration() {
		return -1;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsLeft = pSecondsElapsed;
		while(secondsLeft > 0) {
			secondsLeft -= this.mModifier.onUpdate(secondsLeft, pEntity);
			if(!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
		}
		this.mSecondsElapsed += pSecondsElapsed - secondsLeft;
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mModifier.reset();
	}
}
