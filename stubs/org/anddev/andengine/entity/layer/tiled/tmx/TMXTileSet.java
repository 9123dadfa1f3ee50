// Stand-in for AndEngine's TMX tile set (org.anddev.andengine.entity.layer.tiled.tmx.TMXTileSet):
// a named tile set and the texture of its image.
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.opengl.texture.ITexture;

public class TMXTileSet {

	private final String mName;
	private final ITexture mTexture;

	public TMXTileSet(final String pName, final ITexture pTexture) {
		this.mName = pName;
		this.mTexture = pTexture;
	}

	public String getName() {
		return this.mName;
	}
}
