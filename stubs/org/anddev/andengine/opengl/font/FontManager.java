// Stand-in for AndEngine's font manager (org.anddev.andengine.opengl.font.FontManager): the list
// of fonts an engine has loaded. Loading the same font again keeps one entry.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {

	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFonts(final Font... pFonts) {
		for(final Font font : pFonts) {
			if(!this.mFontsManaged.contains(font)) {
				this.mFontsManaged.add(font);
			}
		}
	}
}
