/*
 * Access to one map: its id, background id, two kinds of building arrays, and its levels, which
 * can be fetched by position or by string id.
 */
package com.selrelin.headerstonehenge.intf;

import com.selrelin.headerstonehenge.game.newsetting.MapBuilding;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.game.setting.BaseMapBuilding;

public interface MapIntf {
    public int getId();
    
    public BaseMapBuilding[] getOldMapBuildings();
    
    public MapBuilding[] getNewMapBuildings();
    
    public int getMapBgId();
    
    public int getLevelCount();
    
    /**
     * Pairs with getLevelCount(), which gives the number of levels to index over.
     */
    public BaseLevel getLevelByIndex(int index);
    
    public BaseLevel getLevelById(String id);
}
