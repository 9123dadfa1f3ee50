// Stand-in for AndEngine's texture interface (org.anddev.andengine.opengl.texture.ITexture): a
// texture the TextureManager can load and unload. Without OpenGL, "loaded to hardware" is only a
// mark the manager keeps.
package org.anddev.andengine.opengl.texture;

public interface ITexture {

	public boolean isLoadedToHardware();

	public void setLoadedToHardware(boolean pLoadedToHardware);
}
