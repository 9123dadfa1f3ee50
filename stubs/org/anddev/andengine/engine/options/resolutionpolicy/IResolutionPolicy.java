// Stand-in for AndEngine's resolution policy type
// (org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy): how the render surface
// is sized on the screen. The game only passes one to EngineOptions.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
