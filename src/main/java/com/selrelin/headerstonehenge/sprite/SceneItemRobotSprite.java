/*
 * Creates one tiled sprite for each extra item of a level, places it at the point its item
 * computes for the camera size, and attaches it to this entity. Callers get the list,
 * resetSceneItems clears the intersection flags, and clearSceneItems empties it.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;

import com.selrelin.common.utils.SysUtils;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.game.setting.BaseSceneItem;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SceneItemRobotSprite extends Entity {

	private final TiledTextureRegion sceneItemTexture;

	private final Context context;

	private final ArrayList<SceneItemSprite> itemSprites = new ArrayList<SceneItemSprite>();

	public SceneItemRobotSprite(TiledTextureRegion sceneItemTexture,
			Context context) {
		this.sceneItemTexture = sceneItemTexture;
		this.context = context;
	}

	public void createSceneItem(BaseLevel curLv, float cameraWidth,
			float cameraHeight) {
		ArrayList<BaseSceneItem> sceneItems = curLv.getExtraItem();
		BaseSceneItem tmpSceneItem;
		SceneItemSprite tmpItemSprite;
		for (Iterator<BaseSceneItem> iterator = sceneItems.iterator(); iterator
				.hasNext();) {
			tmpSceneItem = iterator.next();
			// Each sprite gets its own clone of the texture region, so setting one sprite's tile
			// leaves the others alone. The list is appended to, so a second call adds a second
			// set.
			tmpItemSprite = new SceneItemSprite(tmpSceneItem, 0, 0,
					sceneItemTexture.clone());
			tmpItemSprite.setCurrentTileIndex(tmpSceneItem.getTextureIndex());
			itemSprites.add(tmpItemSprite);
		}

		for (SceneItemSprite itemSprite : itemSprites) {
			float spriteX = itemSprite.getXY(context, cameraWidth,
					cameraHeight)[0];
			float spriteY = itemSprite.getXY(context, cameraWidth,
					cameraHeight)[1];
			// The item's point marks the sprite's bottom edge: the tile height is subtracted, then
			// the sprite moves 7 dip down.
			itemSprite
					.setPosition(
							spriteX,
							spriteY
									- itemSprite.getTextureRegion()
											.getTileHeight()
									+ SysUtils.dip2Px(context, 7));
			attachChild(itemSprite);
		}

	}

	public ArrayList<SceneItemSprite> getSceneItems() {
		return itemSprites;
	}

	public void resetSceneItems() {
		for (SceneItemSprite item : itemSprites) {
			item.setIntersects(false);
		}
	}

	public void clearSceneItems(Scene scene, int childLayer) {
		if (itemSprites != null) {
			for (SceneItemSprite sprite : itemSprites) {
				sprite.detachChildren();
			}
			itemSprites.clear();
		}
	}

}
