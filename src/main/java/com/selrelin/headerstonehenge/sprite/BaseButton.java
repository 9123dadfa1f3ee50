/*
 * Builds a two-tile button that shows tile 1 while pressed or dragged and tile 0 on release, with
 * an optional text label centered over it. click and unClick set the same tiles from code.
 */
package com.selrelin.headerstonehenge.sprite;

import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BaseButton extends MoaibotTiledSprite {

	private static final int UNCLICK = 0, CLICK = 1;

	public BaseButton(TiledTextureRegion pTiledTextureRegion) {
		this(pTiledTextureRegion, null, "");
	}

	public BaseButton(TiledTextureRegion pTiledTextureRegion, Font font,
			String textStr) {
		this(pTiledTextureRegion, font, textStr, 1f);

	}

	public BaseButton(TiledTextureRegion pTiledTextureRegion, Font font,
			String textStr, float scale) {
		super(pTiledTextureRegion);
		// Without a font no label is created, and text stays null, so setTextColor would then
		// throw NullPointerException.
		if (font != null) {
			text = new Text(0, 0, font, textStr);
			text.setScale(scale);
			// Centers the label: for a 200-wide button and an 80-wide text, x is 100 - 40 = 60.
			float xPos = getHalfWidth() - text.getWidth() / 2;
			float yPos = getHalfHeight() - text.getHeight() / 2;
			text.setPosition(xPos, yPos);
			attachChild(text);
		}
	}
	
	public void setTextColor(float r,float g,float b){
		text.setColor(r, g, b);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		int action = pSceneTouchEvent.getAction();
		// Other actions, such as cancel, keep whatever tile is showing.
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			this.setCurrentTileIndex(CLICK);
			break;
		case MotionEvent.ACTION_UP:
			this.setCurrentTileIndex(UNCLICK);
			break;
		}
		// The tile change is only visual; the touch result comes from the superclass.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

	public void unClick() {
		this.setCurrentTileIndex(UNCLICK);
	}

	public void click() {
		this.setCurrentTileIndex(CLICK);
	}

	private Text text;

}
