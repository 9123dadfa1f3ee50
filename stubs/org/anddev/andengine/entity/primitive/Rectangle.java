// Stand-in for AndEngine's rectangle (org.anddev.andengine.entity.primitive.Rectangle): a plain
// coloured rectangle of a given size. Nothing is drawn.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.RectangularShape;

public class Rectangle extends RectangularShape {

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
