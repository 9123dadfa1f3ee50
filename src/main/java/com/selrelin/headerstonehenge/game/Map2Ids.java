package com.selrelin.headerstonehenge.game;

/**
 * Region indices inside the map2.xml texture pack.
 */
public interface Map2Ids {
	static final int MAP2_BG_ID=0;
	static final int MAP2_POINTS_ID=1; 
}
