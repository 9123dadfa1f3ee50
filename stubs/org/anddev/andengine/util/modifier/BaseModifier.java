// Stand-in for AndEngine's modifier base (org.anddev.andengine.util.modifier.BaseModifier): the
// finished flag and the optional listener, told when a run starts and when it finishes.
package org.anddev.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {

	protected boolean mFinished;
	protected final IModifierListener<T> mModifierListener;

	public BaseModifier(final IModifierListener<T> pModifierListener) {
		this.mModifierListener = pModifierListener;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	protected void onModifierStarted(final T pItem) {
		if(this.mModifierListener != null) {
			this.mModifierListener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final T pItem) {
		if(this.mModifierListener != null) {
			this.mModifierListener.onModifierFinished(this, pItem);
		}
	}
}
