// Stand-in for AndEngine's sprite background
// (org.anddev.andengine.entity.scene.background.SpriteBackground): a sprite behind the scene.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground implements IBackground {

	private final BaseSprite mSprite;

	public SpriteBackground(final BaseSprite pSprite) {
		this.mSprite = pSprite;
	}
}
