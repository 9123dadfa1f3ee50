package com.selrelin.moaicitysdk;

import com.selrelin.moaicitysdk.vo.ExtGameVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The maker's other games as the MoaiCity server last sent them, kept in memory. No server
 * answers here, so the list stays empty.
 */
public class GameListPool {

	private static final List<ExtGameVO> GAME_LIST = new ArrayList<ExtGameVO>();

	public static List<ExtGameVO> getGameList() {
		return GAME_LIST;
	}
}
