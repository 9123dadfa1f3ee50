/*
 * Wraps Activity launching: builds or reuses an Intent, points it at a target Activity class and
 * starts it. It can start plainly with launch flags, for a result, or as a VIEW of a URI string.
 */
package com.selrelin.headerstonehenge.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开activity工具类
 * 
 */
public class IntentTool {

	/**
	 * 打开一个新的activity
	 * 
	 * @param context
	 * @param launchClass
	 */
	public static void launchActivity(final Context context, final int launchMode, final Class<?> launchClass) {
		launchActivity(context, launchMode, launchClass, null);
	}

	/**
	 * 打开一个新的activity，传送参数
	 * 
	 * @param context
	 * @param launchMode
	 * @param launchClass
	 * @param intent
	 */
	public static void launchActivity(final Context context,
			final int launchMode, final Class<?> launchClass, Intent intent) {
		// A null intent is replaced with an empty one, so the three-argument overload can delegate
		// here. A supplied intent is changed in place.
		if (intent == null) {
			intent = new Intent();
		}
		// setFlags replaces any flags already on the intent rather than adding to them.
		intent.setFlags(launchMode);
		intent.setClass(context, launchClass);
		context.startActivity(intent);
	}

	public static void launchWeb(Context context, String uri) {
		Intent intent = new Intent();
		Uri url = Uri.parse(uri);
		intent.setData(url);
		// This string is the value of Intent.ACTION_VIEW, so the system picks an app able to open
		// the URI, such as a browser for an http link.
		intent.setAction("android.intent.action.VIEW");
		context.startActivity(intent);
	}

	public static void startActivityForResult(final Activity act, final Class<?> launchClass, final int requestCode) {
		Intent intent = new Intent(act, launchClass);
		act.startActivityForResult(intent, requestCode);
	}

	public static void startActivityForResult(final Activity act, final Class<?> launchClass,
			final int requestCode, Intent intent) {
		// The intent must be non-null here, since it is used directly without the null check that
		// launchActivity makes.
		intent.setClass(act, launchClass);
		act.startActivityForResult(intent, requestCode);
	}

}
