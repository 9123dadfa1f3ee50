/*
 * Builds the level-select map. The constructor lays down a camera-sized background, then makes one
 * Building per entry in the map's new building list. Each building is placed at the camera centre
 * plus its dip offset, marked with click if its level is open, and registered as a touch area.
 * Releasing a touch on a building posts a handler message carrying the map id and level id, with
 * the message type chosen by whether the level is open. Touches elsewhere reset the look of locked
 * buildings.
 */
package com.selrelin.headerstonehenge.game.scene;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.MapTexturePool;
import com.selrelin.headerstonehenge.game.newsetting.MapBuilding;
import com.selrelin.headerstonehenge.intf.MapIntf;
import com.selrelin.headerstonehenge.sprite.Building;
import com.selrelin.headerstonehenge.tools.DeviceUtils;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.MoaibotScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MapScene extends MoaibotScene implements Scene.IOnSceneTouchListener {

	private final Context context;
	private final Handler handler;
	
	private final Building[] buildings;
	
	private final MapIntf map;
	
	public MapScene(Camera mCamera, Context context, MapIntf map, Handler handler) {
		this.context = context;
		this.map = map;
		this.handler = handler;

		
		float x = 0;
		float y = 0;	
		float width = mCamera.getWidth();
		float height = mCamera.getHeight();
		MoaibotSprite sprite = new MoaibotSprite(x, y, width, height, MapTexturePool.mapBg.clone());
		this.setBackground(new SpriteBackground(sprite));

		// One region is cloned from the pool, and each building then takes its own clone of it.
		TiledTextureRegion mapPoint = MapTexturePool.map_point.clone();

		MapBuilding[] mapBuildings = map.getNewMapBuildings();
		int count = mapBuildings.length;

		buildings = new Building[mapBuildings.length];
		
		float centerX = mCamera.getCenterX();
		float centerY = mCamera.getCenterY();
		for (int i = 0; i < count; ++i) {
			MapBuilding mapBuilding = mapBuildings[i];
			buildings[i] = new Building(context, mapPoint.clone(), mapBuilding);
			
			Building building = buildings[i];
	
			float buildCenterXY[] = building.getBuildCenterXY();
			// Example: a camera centre of (400, 240) with offsets converting to (-75, 30) pixels
			// puts the building's centre at (325, 270).
			float buildingCenterX = centerX + DeviceUtils.dip2Px(context, buildCenterXY[0]);
			float buildingCenterY = centerY + DeviceUtils.dip2Px(context, buildCenterXY[1]);

			building.setCenterPosition(buildingCenterX, buildingCenterY);
			this.attachChild(building);
			
			
			if (PreferenceUtil.isLevelOpen(context, building.getId())) {
				// Open levels start in the clicked state, and onSceneTouchEvent keeps it because
				// it only unclicks locked ones.
				building.click();
			}
			
			this.registerTouchArea(building);
		}

		this.setOnAreaTouchListener(new TouchListener());
		this.setOnSceneTouchListener(this);
	}

	private class TouchListener implements IOnAreaTouchListener {
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaX, float pTouchAreaY) {

			int count = buildings.length;
			for (int i = 0; i < count; ++i) {
				
				Building building = buildings[i];
				// This is an identity comparison, so only Building instances from this array
				// match.
				if (pTouchArea == building) {
					if (pSceneTouchEvent.isActionUp()) {
						// The message goes to the handler, so the level change is left to whoever
						// handles it.
						Message msg = new Message();

						LogUtils.d("log", "你摸到了:%1$s", building.getId());
						
						Bundle b = new Bundle();
						b.putInt("map_index", map.getId());
						b.putString("level_index", building.getId());
						msg.setData(b);
						
						// 0: level is open, 1: level is locked
						if(PreferenceUtil.isLevelOpen(context, building.getId())){
							// The open state is read again at release time, so a level unlocked
							// after the scene was built sends the intro message.
							msg.what = HeaderConsts.MSG_GAME_INTRO;
						}else{
							msg.what = HeaderConsts.MSG_GAME_LOCK;
						}
						
						
						handler.sendMessage(msg);
					}

					// Returning true for every phase on a building consumes the event, so the
					// scene touch handler does not run for it.
					return true;
				}
			}
			

			return false;
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Runs on touches no building consumed and returns locked buildings to their unclicked
		// look.
		for (Building building : buildings) {
			if (!PreferenceUtil.isLevelOpen(context, building.getId())) {
				building.unClick();
			}
		}
		return false;
	}
}
