/*
 * Two int constants, 0 and 1, named for a map background and points.
 */
package com.selrelin.headerstonehenge.game.ids;

public interface Map2Ids {
	int MAP2_BG_ID = 0;
	int MAP2_POINTS_ID = 1;
}
