// Stand-in for AndEngine's TMX tile layer (org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer):
// an entity as large as its tiles, columns x tile width by rows x tile height in pixels. Its tiles
// are not drawn.
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.Entity;

public class TMXLayer extends Entity {

	private final String mName;
	private final float mWidth;
	private final float mHeight;

	public TMXLayer(final String pName, final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
		this.mName = pName;
		this.mWidth = pTileColumns * pTileWidth;
		this.mHeight = pTileRows * pTileHeight;
	}

	public String getName() {
		return this.mName;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
