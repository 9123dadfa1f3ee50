// Stand-in for AndEngine's texture manager (org.anddev.andengine.opengl.texture.TextureManager):
// keeps the set of textures loaded through one engine and marks them loaded or unloaded. Loading
// or unloading twice does nothing more.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {

	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(final ITexture pTexture) {
		pTexture.setLoadedToHardware(true);
		return this.mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final ITexture pTexture) {
		pTexture.setLoadedToHardware(false);
		return this.mTexturesLoaded.remove(pTexture);
	}

	public void unloadTextures(final ITexture... pTextures) {
		for(final ITexture texture : pTextures) {
			if(texture != null) {
				unloadTexture(texture);
			}
		}
	}
}
