package com.selrelin.moaicitysdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * Helpers of the SDK: the game's catalogue, installed games, the image cache and store links.
 */
public class MoaiCitySdkUtils {

	/** The point event paid for installing another game is this prefix + its package, dots as "_". */
	private static final String EARN_GAME_COIN_PREFIX = "more_game_";

	/** The game's catalogue, found by MoaiCitySDK.init. */
	static MoaiCitySdkHelperIntf sHelper;

	public static MoaiCitySdkHelperIntf getHelper() {
		return sHelper;
	}

	public static boolean isGameExist(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The downloaded copy of url in the SDK's cache, or null when it was not downloaded.
	 */
	public static File getCacheFile(Context context, String url) {
		File file = new File(context.getCacheDir(), Integer.toHexString(url.hashCode()));
		return file.exists() ? file : null;
	}

	public static String getEarnGameCoinPointEventCode(String packageName) {
		return EARN_GAME_COIN_PREFIX + packageName.replace('.', '_');
	}

	public static void startGooglePlay(Context context, String uri) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	/**
	 * The id of the app's resource of that name and type, 0 when there is none.
	 */
	static int getResId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
