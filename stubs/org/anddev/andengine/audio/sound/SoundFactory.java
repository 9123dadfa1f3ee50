// Stand-in for AndEngine's sound factory (org.anddev.andengine.audio.sound.SoundFactory): makes a
// Sound from an asset under a base path that is set once for all later calls. The asset is opened,
// so a missing one throws IOException; no audio is decoded.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		SoundFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(SoundFactory.sAssetBasePath + pAssetPath).close();
		return new Sound(pSoundManager);
	}
}
