// Stand-in for Moaibot's texture region library of its customised AndEngine
// (org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTextureRegionLibrary):
// a pack's regions by id. getTiled cuts a region into the caller's grid of columns x rows.
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MoaibotTextureRegionLibrary {

	private final HashMap<Integer, MoaibotTextureRegion> mTextureRegions = new HashMap<Integer, MoaibotTextureRegion>();

	public void put(final int pID, final MoaibotTextureRegion pTextureRegion) {
		this.mTextureRegions.put(pID, pTextureRegion);
	}

	public MoaibotTextureRegion get(final int pID) {
		return this.mTextureRegions.get(pID);
	}

	public TiledTextureRegion getTiled(final int pID, final int pTileColumns, final int pTileRows) {
		final MoaibotTextureRegion region = this.mTextureRegions.get(pID);
		return new TiledTextureRegion(region.getTexture(), region.getX(), region.getY(), region.getWidth(), region.getHeight(), pTileColumns, pTileRows);
	}
}
