// Stand-in for AndEngine's accelerometer reading
// (org.anddev.andengine.sensor.accelerometer.AccelerometerData): the acceleration in m/s^2 along
// the screen's axes as the user sees it (x to the right, y up, z out of the screen), turned from
// the device's axes by the display rotation.
package org.anddev.andengine.sensor.accelerometer;

import android.view.Surface;

public class AccelerometerData {

	private final float[] mValues = new float[3];

	public float[] getValues() {
		return this.mValues;
	}

	/** Stores a device-axes reading turned to the screen axes of pDisplayRotation (a Surface.ROTATION_ value). */
	public void setValues(final float[] pDeviceValues, final int pDisplayRotation) {
		final float x = pDeviceValues[0];
		final float y = pDeviceValues[1];
		switch(pDisplayRotation) {
			case Surface.ROTATION_90:
				this.mValues[0] = -y;
				this.mValues[1] = x;
				break;
			case Surface.ROTATION_180:
				this.mValues[0] = -x;
				this.mValues[1] = -y;
				break;
			case Surface.ROTATION_270:
				this.mValues[0] = y;
				this.mValues[1] = -x;
				break;
			default:
				this.mValues[0] = x;
				this.mValues[1] = y;
		}
		this.mValues[2] = pDeviceValues[2];
	}
}
