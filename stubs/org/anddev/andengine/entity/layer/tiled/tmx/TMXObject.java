// Stand-in for AndEngine's TMX object (org.anddev.andengine.entity.layer.tiled.tmx.TMXObject):
// an object of an object group, known by its name. The game's maps have none, so the loader makes none.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXObject {

	private final String mName;

	public TMXObject(final String pName) {
		this.mName = pName;
	}

	public String getName() {
		return this.mName;
	}
}
