// Stand-in for AndEngine's ease function type (org.anddev.andengine.util.modifier.ease.IEaseFunction):
// maps elapsed time within a duration to progress from 0 to 1. The default is linear.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {

	public static final IEaseFunction DEFAULT = EaseLinear.getInstance();

	public float getPercentage(float pSecondsElapsed, float pDuration);
}
