package com.selrelin.moaicitysdk.vo;

/**
 * The player's balance of game points.
 */
public class UserPointVO {

	private final long point;

	public UserPointVO(long point) {
		this.point = point;
	}

	public long getPoint() {
		return point;
	}
}
