// Stand-in for AndEngine's update handler type (org.anddev.andengine.engine.handler.IUpdateHandler):
// called once per frame with the seconds since the previous frame while registered on the running
// scene.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
