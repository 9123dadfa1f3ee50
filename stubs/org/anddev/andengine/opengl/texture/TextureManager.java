// Stand-in for AndEngine's texture manager (org.anddev.andengine.opengl.texture.TextureManager):
// marks textures loaded or unloaded. Loading or unloading twice does nothing more.
package org.anddev.andengine.opengl.texture;

public class TextureManager {

	public void loadTexture(final ITexture pTexture) {
		pTexture.setLoadedToHardware(true);
	}

	public void unloadTexture(final ITexture pTexture) {
		pTexture.setLoadedToHardware(false);
	}

	public void unloadTextures(final ITexture... pTextures) {
		for(final ITexture texture : pTextures) {
			if(texture != null) {
				unloadTexture(texture);
			}
		}
	}
}
