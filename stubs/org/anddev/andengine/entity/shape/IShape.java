// Stand-in for AndEngine's shape interface (org.anddev.andengine.entity.shape.IShape): an entity
// with an unscaled width and height that can test whether it overlaps another shape.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;

public interface IShape extends IEntity {

	public float getWidth();

	public float getHeight();

	public boolean collidesWith(IShape pOtherShape);
}
