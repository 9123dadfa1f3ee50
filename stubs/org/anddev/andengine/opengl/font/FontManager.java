// Stand-in for AndEngine's font manager (org.anddev.andengine.opengl.font.FontManager): loading a
// font would upload its glyphs; with nothing rendered there is nothing to load, and a Font measures
// text without it.
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFonts(final Font... pFonts) {
	}
}
