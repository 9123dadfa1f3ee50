// Stand-in for com.google.ads.AdRequest of the legacy Google AdMob Ads SDK (no ad network here).
package com.google.ads;

/**
 * A request for one ad.
 */
public class AdRequest {

	/** Why no ad arrived. */
	public enum ErrorCode {
		NETWORK_ERROR
	}
}
