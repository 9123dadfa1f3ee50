package com.selrelin.moaicitysdk.vo;

/**
 * Items of one product the player owns.
 */
public class UserItemVO {

	private final String productCode;
	private final long count;

	public UserItemVO(String productCode, long count) {
		this.productCode = productCode;
		this.count = count;
	}
}
