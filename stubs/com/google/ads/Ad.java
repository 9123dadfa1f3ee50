// Stand-in for com.google.ads.Ad of the legacy Google AdMob Ads SDK (no ad network here).
package com.google.ads;

/**
 * Something that shows ads; handed to AdListener callbacks.
 */
public interface Ad {
}
