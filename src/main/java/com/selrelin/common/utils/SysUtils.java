package com.selrelin.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Build and device facts: the distribution channel, the debuggable flag, the AdMob unit id, the
 * HD edition and dp to px conversion.
 */
public final class SysUtils {

	/**
	 * Distribution channels. Google is the default; Gapit and Ubinuri are partner channels that
	 * allow no ads, no prompts and no purchases.
	 */
	public enum CHANNEL {
		Google, Gapit, Ubinuri
	}

	/** Manifest meta-data naming the channel of this build, one of the CHANNEL names. */
	private static final String META_CHANNEL = "CHANNEL";
	/** Manifest meta-data holding the AdMob ad unit id of this build. */
	private static final String META_ADMOB_UNIT_ID = "ADMOB_UNIT_ID";
	/** HD editions carry this suffix on their package name, like com.selrelin.jujufly.hd. */
	private static final String HD_PACKAGE_SUFFIX = ".hd";

	private SysUtils() {
	}

	/**
	 * The channel the manifest names; a build that names none is on the default channel.
	 */
	public static CHANNEL getChannel(Context context) {
		String channel = getMetaData(context, META_CHANNEL);
		return channel == null ? CHANNEL.Google : CHANNEL.valueOf(channel);
	}

	public static boolean isDebuggable(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * The ad unit id from the manifest, or null when the build declares none.
	 */
	public static String getAdMobUnitId(Context context) {
		return getMetaData(context, META_ADMOB_UNIT_ID);
	}

	public static boolean isHDVersion(Context context) {
		return context.getPackageName().endsWith(HD_PACKAGE_SUFFIX);
	}

	/**
	 * Converts dp to whole pixels, rounded; 1 dp is 1 px at the reference density.
	 */
	public static int dip2Px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	private static String getMetaData(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
