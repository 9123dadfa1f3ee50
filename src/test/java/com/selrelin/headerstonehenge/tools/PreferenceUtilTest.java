package com.selrelin.headerstonehenge.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selrelin.headerstonehenge.consts.HeaderConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void levelOpenFlagIsTheLevelIdKeyGameSettingWrites() {
		assertFalse(PreferenceUtil.isLevelOpen(context, HeaderConsts.LEVEL_ID_1_2));
		// StageActivity opens the next level...
		PreferenceUtil.openLevel(context, HeaderConsts.LEVEL_ID_1_2);
		assertTrue(PreferenceUtil.getBooleanValue(context, HeaderConsts.LEVEL_ID_1_2));
		// ...and GameSetting.initGameProgress writes the first ones as plain booleans.
		PreferenceUtil.saveBooleanValue(context, HeaderConsts.LEVEL_ID_1_1, true);
		assertTrue(PreferenceUtil.isLevelOpen(context, HeaderConsts.LEVEL_ID_1_1));
		assertFalse(PreferenceUtil.isLevelOpen(context, HeaderConsts.LEVEL_ID_1_3));
	}

	@Test
	public void soundAndMusicAreOnUntilTheSettingsSwitchThemOff() {
		assertTrue(PreferenceUtil.isSound(context));
		assertTrue(PreferenceUtil.isMusic(context));
		// The settings dialog writes the checkbox states under "sound" and "music".
		PreferenceUtil.saveBooleanValue(context, "sound", false);
		assertFalse(PreferenceUtil.isSound(context));
		assertTrue(PreferenceUtil.isMusic(context));
		PreferenceUtil.saveBooleanValue(context, "music", false);
		PreferenceUtil.saveBooleanValue(context, "sound", true);
		assertTrue(PreferenceUtil.isSound(context));
		assertFalse(PreferenceUtil.isMusic(context));
	}
}
