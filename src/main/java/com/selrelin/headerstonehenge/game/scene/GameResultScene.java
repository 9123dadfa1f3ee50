/*
 * Shows a full-screen result overlay. The constructor creates the result sprite, and init dims the
 * screen and centres that sprite on the camera. setResult fills in the level, score and hit count,
 * then attaches this scene to the given parent.
 */
package com.selrelin.headerstonehenge.game.scene;

import android.content.Context;

import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.sprite.GameResultSprite;

import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.MoaibotScene;
import org.anddev.andengine.entity.scene.Scene;

public class GameResultScene  extends MoaibotScene {

	private final GameResultSprite gameResultSprite;
	
	
	public GameResultScene(){
		// The background is disabled so the game scene shows through the translucent rectangle.
		this.setBackgroundEnabled(false);
		gameResultSprite = new GameResultSprite();
	}
	
	public void init(Context context,MoaibotCamera camera){
		Rectangle bg = new Rectangle(0, 0, 0, 0);
		bg.setWidth(camera.getWidth());
		bg.setHeight(camera.getHeight());
		bg.setColor(0.2f, 0.2f, 0.2f, 0.6f);
		this.attachChild(bg);

		gameResultSprite.init(context);
		
		float gameResultCenterX = camera.getCenterX();
		float gameResultCenterY = camera.getCenterY();
		
		gameResultSprite.setCenterPosition(gameResultCenterX, gameResultCenterY);
		
		
		this.attachChild(gameResultSprite);

	}
	
	public void setResult(Scene scene,BaseLevel level,int totalScore,int hitSoccerCount){
		gameResultSprite.setResult(level,totalScore,hitSoccerCount);
		// This one-argument form, unlike DialogScene's call, uses the default child-scene
		// settings.
		scene.setChildScene(this);
		
	}
}
