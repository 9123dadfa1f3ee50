// Stand-in for AndEngine's circular-in easing
// (org.anddev.andengine.util.modifier.ease.EaseCircularIn): progress 1 - sqrt(1 - t^2) for
// t = elapsed / duration, slow at first and fast at the end.
package org.anddev.andengine.util.modifier.ease;

public class EaseCircularIn implements IEaseFunction {

	private static final EaseCircularIn INSTANCE = new EaseCircularIn();

	public static EaseCircularIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return (float) (1 - Math.sqrt(1 - t * t));
	}
}
