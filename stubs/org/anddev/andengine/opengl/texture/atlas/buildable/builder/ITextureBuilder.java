// Stand-in for AndEngine's texture builder interface
// (org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder): places the
// sources gathered by a buildable atlas on it.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureBuilder<T, A> {

	public void pack(A pTextureAtlas, List<T> pTextureAtlasSources) throws TextureAtlasSourcePackingException;

	public static class TextureAtlasSourcePackingException extends Exception {

		private static final long serialVersionUID = 1L;

		public TextureAtlasSourcePackingException(final String pMessage) {
			super(pMessage);
		}
	}
}
