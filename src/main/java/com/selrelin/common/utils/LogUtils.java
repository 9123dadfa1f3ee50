package com.selrelin.common.utils;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log. The message is formatted with String.format only when
 * arguments are given, so a message without arguments may hold any character, "%" included.
 */
public final class LogUtils {

	private LogUtils() {
	}

	public static void d(String tag, String format, Object... args) {
		Log.d(tag, format(format, args));
	}

	public static void w(String tag, String format, Object... args) {
		Log.w(tag, format(format, args));
	}

	public static void e(String tag, String format, Object... args) {
		Log.e(tag, format(format, args));
	}

	private static String format(String format, Object[] args) {
		if (args == null || args.length == 0) {
			return String.valueOf(format);
		}
		return String.format(format, args);
	}
}
