// Stand-in for AndEngine's MoveByYModifier (org.anddev.andengine.entity.modifier.MoveByYModifier):
// moves the entity's y by a distance over the duration, linearly, from the y it has when the run
// starts.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class MoveByYModifier extends BaseSingleValueSpanModifier<IEntity> implements IEntityModifier {

	private float mStartY;

	public MoveByYModifier(final float pDuration, final float pY) {
		super(pDuration, 0, pY, null, IEaseFunction.DEFAULT);
	}

	@Override
	protected void onSetInitialValue(final IEntity pEntity, final float pValue) {
		this.mStartY = pEntity.getY();
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pValue) {
		pEntity.setPosition(pEntity.getX(), this.mStartY + pValue);
	}
}
