// Stand-in for AndEngine's buildable bitmap texture atlas
// (org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas): an atlas that
// gathers image sources first and places them all at once when built by a texture builder.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

	private final ArrayList<AssetBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<AssetBitmapTextureAtlasSource>();

	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight) {
		this(pWidth, pHeight, TextureOptions.DEFAULT);
	}

	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	public void addTextureAtlasSource(final AssetBitmapTextureAtlasSource pTextureAtlasSource) {
		this.mTextureAtlasSources.add(pTextureAtlasSource);
	}

	public void clearTextureAtlasSources() {
		this.mTextureAtlasSources.clear();
	}

	/** Places every source added so far; throws when they do not fit. */
	public BuildableBitmapTextureAtlas build(final ITextureBuilder<AssetBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureBuilder) throws TextureAtlasSourcePackingException {
		pTextureBuilder.pack(this, this.mTextureAtlasSources);
		return this;
	}
}
