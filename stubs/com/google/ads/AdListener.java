// Stand-in for com.google.ads.AdListener of the legacy Google AdMob Ads SDK (no ad network here).
package com.google.ads;

/**
 * Callbacks of an ad's life.
 */
public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
