// Stand-in for Moaibot's resolution buckets of its customised AndEngine
// (org.anddev.andengine.engine.camera.Resolution), as CameraHelper picks them from the display.
package org.anddev.andengine.engine.camera;

public enum Resolution {
	LDPI, MDPI, HDPI, XHDPI, XLARGE
}
