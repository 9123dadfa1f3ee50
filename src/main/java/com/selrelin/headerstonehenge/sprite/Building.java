/*
 * Shows a map building whose pressed and unpressed tile indices come from its MapBuilding. Touch
 * feedback depends on whether its level is open, read from preferences by the building's id.
 */
package com.selrelin.headerstonehenge.sprite;

import android.content.Context;
import android.view.MotionEvent;

import com.selrelin.headerstonehenge.game.newsetting.MapBuilding;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;

import org.anddev.andengine.entity.sprite.MoaibotTiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Building extends MoaibotTiledSprite {
  private final int unClickIndex, clickIndex;
  private final Context context;
  private final MapBuilding mapBuilding;

  public Building(Context context,
      TiledTextureRegion pTiledTextureRegion, MapBuilding mapBuilding) {
    super(pTiledTextureRegion.clone());
    this.context = context;
    this.mapBuilding = mapBuilding;
    this.unClickIndex = mapBuilding.getUnClickIndex();
    this.clickIndex = mapBuilding.getClickIndex();
    // Starts in the unpressed look.
    this.setCurrentTileIndex(unClickIndex);
  }

  public String getId() {
    return mapBuilding.getId();
  }

  public float[] getBuildCenterXY() {
    return mapBuilding.getBuildCenterXY();
  }

  @Override
  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    int action = pSceneTouchEvent.getAction();
    switch (action) {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_MOVE:
      this.setCurrentTileIndex(clickIndex);
      break;
    case MotionEvent.ACTION_UP:
      this.setCurrentTileIndex(unClickIndex);
      break;
    }

    // Overrides the press feedback from the switch in the same call: after any touch, an open
    // level shows the click tile and a closed one shows the unclick tile.
    if (PreferenceUtil.isLevelOpen(context, mapBuilding.getId())) {
      this.setCurrentTileIndex(clickIndex);
    } else {
      this.setCurrentTileIndex(unClickIndex);
    }

    return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
        pTouchAreaLocalY);
  }

  public void unClick() {
    this.setCurrentTileIndex(unClickIndex);
  }

  public void click() {
    this.setCurrentTileIndex(clickIndex);
  }

}
