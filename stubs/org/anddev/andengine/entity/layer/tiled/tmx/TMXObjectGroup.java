// Stand-in for AndEngine's TMX object group (org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup):
// an object group of a map, known by its name. The game's maps have none, so the loader makes none.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXObjectGroup {

	private final String mName;

	public TMXObjectGroup(final String pName) {
		this.mName = pName;
	}

	public String getName() {
		return this.mName;
	}
}
