// Stand-in for AndEngine's texture options (org.anddev.andengine.opengl.texture.TextureOptions):
// the named filtering presets the game picks. Without rendering they only name the choice.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
