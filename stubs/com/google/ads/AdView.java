// Stand-in for com.google.ads.AdView of the legacy Google AdMob Ads SDK. There is no ad network
// here: the view is a plain "Ad" placeholder of its banner size, and loadAd tells the listener that
// nothing came from the network.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

	private final AdSize mAdSize;
	private AdListener mAdListener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdSize = adSize;
		init();
	}

	/** Inflated from a layout, the view is a standard banner. */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mAdSize = AdSize.BANNER;
		init();
	}

	private void init() {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (mAdListener != null) {
			mAdListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NETWORK_ERROR);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (mAdSize.width * density + 0.5f), (int) (mAdSize.height * density + 0.5f));
	}
}
