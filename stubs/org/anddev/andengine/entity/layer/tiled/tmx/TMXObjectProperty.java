// Stand-in for AndEngine's TMX object property (org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectProperty):
// a property of a map object, known by its name. The game's maps have none, so the loader makes none.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXObjectProperty {

	private final String mName;

	public TMXObjectProperty(final String pName) {
		this.mName = pName;
	}

	public String getName() {
		return this.mName;
	}
}
