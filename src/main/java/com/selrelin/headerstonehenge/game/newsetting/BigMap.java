/*
 * Map backed by an array of MapBuilding entries that answers MapIntf queries from it. The level
 * count is the array length, lookups by string id scan the array in order, and lookups by index
 * read it directly.
 */
package com.selrelin.headerstonehenge.game.newsetting;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.game.setting.BaseMapBuilding;
import com.selrelin.headerstonehenge.intf.MapIntf;

public class BigMap implements MapIntf {
	private final int id;
	private final MapBuilding[] buildings;
	
	public BigMap(int id, MapBuilding[] buildings){
		this.id = id;
		this.buildings = buildings;
	}
	
	@Override
	public int getId() {
		return id;
	}

	/**
	 * Returns null, since this map keeps only MapBuilding entries.
	 */
	@Override
	public BaseMapBuilding[] getOldMapBuildings() {
		return null;
	}
	
	@Override
	public MapBuilding[] getNewMapBuildings(){
		return buildings;
	}
	
	/**
	 * The first building with an equal id wins. No match logs the id and returns null, and a null
	 * id throws a NullPointerException.
	 */
	@Override
	public BaseLevel getLevelById(String id) {
		for(MapBuilding mb : buildings){
			if(id.equals(mb.getId())){
				return mb.getLevel();
			}
		}
		LogUtils.d("log", "not found level,id:%1$s",id);
		return null;
	}

	@Override
	public int getLevelCount() {
		return buildings.length;
	}

	@Override
	public int getMapBgId() {
		return 1;
	}

	/**
	 * There is no bounds check, so an index outside 0 to length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public BaseLevel getLevelByIndex(final int i) {
		return buildings[i].getLevel();
	}

}
