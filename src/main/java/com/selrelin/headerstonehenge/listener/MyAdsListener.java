/*
 * Ad listener that stores a category and ad tag and logs the tag at debug level when built. Every
 * ad callback body is empty, so ad events cause no action here.
 */
package com.selrelin.headerstonehenge.listener;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.selrelin.common.utils.LogUtils;

public class MyAdsListener implements AdListener {
    private final String adTag;
    private final String category;
    
    public MyAdsListener(String category, String adTag) {
	this.adTag = adTag;
	this.category = category;
	
	LogUtils.d("log", "ad tag:%1$s", adTag);
    }
    
    @Override
    public void onDismissScreen(Ad ad) {
    }
    
    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
    }
    
    @Override
    public void onLeaveApplication(Ad ad) {
    }
    
    @Override
    public void onPresentScreen(Ad ad) {
    }
    
    @Override
    public void onReceiveAd(Ad ad) {
    }
}
