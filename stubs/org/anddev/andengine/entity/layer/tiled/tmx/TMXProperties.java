// Stand-in for AndEngine's TMX property list (org.anddev.andengine.entity.layer.tiled.tmx.TMXProperties):
// the properties of a map element, in file order.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXProperties<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;
}
