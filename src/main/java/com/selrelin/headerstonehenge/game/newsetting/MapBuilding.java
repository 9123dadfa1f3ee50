/*
 * Mutable record that ties a building's string id to a level, a position array and two int indices
 * named for its unclicked and clicked states. BigMap matches lookup ids against getId and returns
 * getLevel.
 */
package com.selrelin.headerstonehenge.game.newsetting;

import com.selrelin.headerstonehenge.game.setting.BaseLevel;

public class MapBuilding {
	private String id;
	private int unClickIndex;
	private int clickIndex;
	private float[] buildCenterXY;
	private BaseLevel level;
	
	/**
	 * Every argument is stored as passed, without checks, so a null id here makes
	 * BigMap.getLevelById skip this building.
	 */
	public MapBuilding(final String id, final int unClickIndex, final int clickIndex, final float[] xy,
			final BaseLevel level) {
		super();
		this.id = id;
		this.unClickIndex = unClickIndex;
		this.clickIndex = clickIndex;
		this.buildCenterXY = xy;
		this.level = level;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public float[] getBuildCenterXY() {
		return buildCenterXY;
	}

	/**
	 * The array is kept by reference without copying, so later changes by the caller show through
	 * the getter.
	 */
	public void setBuildCenterXY(float[] buildCenterXY) {
		this.buildCenterXY = buildCenterXY;
	}

	public int getUnClickIndex() {
		return unClickIndex;
	}

	public void setUnClickIndex(int unClickIndex) {
		this.unClickIndex = unClickIndex;
	}

	public int getClickIndex() {
		return clickIndex;
	}

	public void setClickIndex(int clickIndex) {
		this.clickIndex = clickIndex;
	}

	public BaseLevel getLevel() {
		return level;
	}

	public void setLevel(final BaseLevel level) {
		this.level = level;
	}

}
