/*
 * Defines a map that wraps a level array and its BaseMapBuilding array; levels are found by a
 * linear id scan or by direct index.
 */
package com.selrelin.headerstonehenge.game.setting;

import com.selrelin.headerstonehenge.game.newsetting.MapBuilding;
import com.selrelin.headerstonehenge.intf.MapIntf;

public class BaseMap implements MapIntf {
	private final int mId; 
	private final int mapBgId; 
	private final BaseLevel[] levels;
	private final BaseMapBuilding[] buildings;
	
	public BaseMap(int id, int mapBgId, BaseLevel[] levels, BaseMapBuilding[] buildings) {
		this.mId = id;
		this.mapBgId = mapBgId;
		this.levels = levels;
		this.buildings = buildings;
	}
	
	@Override
	public int getId() {
		return mId;
	}
	
	@Override
	public int getMapBgId() {
		return mapBgId;
	}
	
	@Override
	public BaseLevel getLevelById(String id) {
		// Returns the first level whose id equals the argument, or null when none does; a null
		// argument throws.
		for (BaseLevel level : levels) {
			if(id.equals(level.getId())) {
				return level;
			}
		}
		return null;
	}
	
	@Override
	public BaseLevel getLevelByIndex(int levelIndex){
		// There is no range check, so an index outside the array throws
		// ArrayIndexOutOfBoundsException.
		return levels[levelIndex];
	}

	@Override
	public int getLevelCount() {
		return levels.length;
	}

	@Override
	public BaseMapBuilding[] getOldMapBuildings() {
		return buildings;
	}

	@Override
	public MapBuilding[] getNewMapBuildings() {
		// Always returns null; this map type exposes its buildings only through
		// getOldMapBuildings.
		return null;
	}
	
	
	
}
