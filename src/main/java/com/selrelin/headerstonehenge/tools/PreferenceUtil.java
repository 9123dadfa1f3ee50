package com.selrelin.headerstonehenge.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrelin.headerstonehenge.consts.HeaderConsts;

/**
 * Settings and progress kept on this device. All keys share one file; a level's open flag is kept
 * under the level id itself, as GameSetting.initGameProgress writes it.
 */
public class PreferenceUtil {

	private static final String PREFS_NAME = "headerstonehenge";

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBooleanValue(Context context, String key) {
		return getPrefs(context).getBoolean(key, false);
	}

	public static void saveBooleanValue(Context context, String key, boolean value) {
		getPrefs(context).edit().putBoolean(key, value).apply();
	}

	public static int getIntValue(Context context, String key) {
		return getPrefs(context).getInt(key, 0);
	}

	public static void saveIntValue(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).apply();
	}

	public static String getStringValue(Context context, String key) {
		return getPrefs(context).getString(key, "");
	}

	public static void saveStringValue(Context context, String key, String value) {
		getPrefs(context).edit().putString(key, value).apply();
	}

	/** Sound is on until switched off. */
	public static boolean isSound(Context context) {
		return getPrefs(context).getBoolean(HeaderConsts.PREF_KEY_SOUND, true);
	}

	/** Music is on until switched off. */
	public static boolean isMusic(Context context) {
		return getPrefs(context).getBoolean(HeaderConsts.PREF_KEY_MUSIC, true);
	}

	/** Vibration is on until switched off. */
	public static boolean isVibrator(Context context) {
		return getPrefs(context).getBoolean(HeaderConsts.PREF_KEY_VIBRATOR, true);
	}

	public static boolean isLevelOpen(Context context, String levelId) {
		return getBooleanValue(context, levelId);
	}

	public static void openLevel(Context context, String levelId) {
		saveBooleanValue(context, levelId, true);
	}
}
