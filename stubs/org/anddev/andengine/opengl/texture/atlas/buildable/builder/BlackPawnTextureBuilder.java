// Stand-in for AndEngine's Black Pawn texture builder
// (org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder): places
// the sources on the atlas in the order they were added, each in the first free rectangle of a
// binary split of the atlas (Jim Scott's "Black Pawn" lightmap packing), keeping the given spacing
// in pixels between them. A source that fits nowhere throws.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class BlackPawnTextureBuilder<T extends AssetBitmapTextureAtlasSource, A extends BitmapTextureAtlas> implements ITextureBuilder<T, A> {

	private final int mTextureAtlasSourceSpacing;

	public BlackPawnTextureBuilder(final int pTextureAtlasSourceSpacing) {
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
	}

	@Override
	public void pack(final A pTextureAtlas, final List<T> pTextureAtlasSources) throws TextureAtlasSourcePackingException {
		final int spacing = this.mTextureAtlasSourceSpacing;
		// The free area is one spacing larger than the atlas, as every source claims its spacing
		// on the right and bottom.
		final Node root = new Node(0, 0, pTextureAtlas.getWidth() + spacing, pTextureAtlas.getHeight() + spacing);
		for(final T source : pTextureAtlasSources) {
			final Node node = root.insert(source.getWidth() + spacing, source.getHeight() + spacing);
			if(node == null) {
				throw new TextureAtlasSourcePackingException("Could not pack a " + source.getWidth() + "x" + source.getHeight() + " source into the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
			source.setTexturePosition(node.mX, node.mY);
		}
	}

	private static class Node {
		private final int mX;
		private final int mY;
		private final int mWidth;
		private final int mHeight;
		private Node mChildA;
		private Node mChildB;
		private boolean mTaken;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		/** Returns the node a rectangle of this size now occupies, or null when it fits nowhere. */
		Node insert(final int pWidth, final int pHeight) {
			if(this.mChildA != null) {
				final Node node = this.mChildA.insert(pWidth, pHeight);
				return (node != null) ? node : this.mChildB.insert(pWidth, pHeight);
			}
			if(this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if(pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mTaken = true;
				return this;
			}
			// Split along the longer leftover, so that child A is exactly as wide or as high as the
			// rectangle, then place it in child A.
			if(this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
