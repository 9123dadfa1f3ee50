// Stand-in for AndEngine's music factory (org.anddev.andengine.audio.music.MusicFactory): makes a
// Music track from an asset under a base path that is set once for all later calls. The asset is
// opened, so a missing one throws IOException; no audio is decoded.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		MusicFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(MusicFactory.sAssetBasePath + pAssetPath).close();
		return new Music(pMusicManager);
	}
}
