// Stand-in for AndEngine's changeable text (org.anddev.andengine.entity.text.ChangeableText): a
// text whose string can be replaced, up to the number of characters reserved when it was made
// (the initial string's length unless given); longer strings are cut to fit.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {

	private final int mCharactersMaximum;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
		this.mCharactersMaximum = pCharactersMaximum;
	}

	public void setText(final String pText) {
		this.updateText(pText.length() > this.mCharactersMaximum ? pText.substring(0, this.mCharactersMaximum) : pText);
	}
}
