/*
 * Entity that layers one full-size Sprite per texture region, each placed at 0,0.
 */
package com.selrelin.headerstonehenge.sprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BackgroundSprite extends Entity {
	ArrayList<TextureRegion> bgs;
        
	public BackgroundSprite(ArrayList<TextureRegion> pTextureRegions) {
		bgs = pTextureRegions;
		
		// Children are attached in list order, so each later region draws on top of the earlier
		// ones.
		for(TextureRegion bg : pTextureRegions){
			this.attachChild(new Sprite(0, 0, bg));
		}
	}
}
