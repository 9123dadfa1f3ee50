// Stand-in for AndEngine's TMX tile set (org.anddev.andengine.entity.layer.tiled.tmx.TMXTileSet):
// a tile set of a map, known by its name. Nothing looks tile sets up, so the loader makes none.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXTileSet {

	private final String mName;

	public TMXTileSet(final String pName) {
		this.mName = pName;
	}

	public String getName() {
		return this.mName;
	}
}
