package com.selrelin.moaicitysdk.vo;

/**
 * The MoaiCity account on this device.
 */
public class UserVO {

	private final boolean login;

	public UserVO(boolean login) {
		this.login = login;
	}

	/** True while a MoaiCity account is signed in. */
	public boolean isLogin() {
		return login;
	}
}
