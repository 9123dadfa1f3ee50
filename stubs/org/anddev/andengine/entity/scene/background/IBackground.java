// Stand-in for AndEngine's background type (org.anddev.andengine.entity.scene.background.IBackground):
// what a scene shows behind its children. Nothing is drawn.
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
}
