// Stand-in for AndEngine's accelerometer listener type
// (org.anddev.andengine.sensor.accelerometer.IAccelerometerListener): told of each new reading
// while the engine's accelerometer is enabled.
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {

	public void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
