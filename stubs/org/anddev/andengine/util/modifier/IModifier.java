// Stand-in for AndEngine's modifier interface (org.anddev.andengine.util.modifier.IModifier): a
// change applied to an item over time. onUpdate advances it and returns the seconds it used;
// once finished it stays so until reset.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {

	public float getSecondsElapsed();

	public float getDuration();

	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();

	public void reset();

	public interface IModifierListener<T> {

		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
