package com.selrelin.headerstonehenge.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selrelin.headerstonehenge.consts.HeaderConsts;

import java.util.Arrays;
import java.util.HashSet;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundTexturePoolTest {

	@Test
	public void everyClipOpensFromMfxAndTheFirstItemWithoutMusicEndsTheLoad() {
		final Context context = RuntimeEnvironment.getApplication();
		final MoaibotCamera camera = new MoaibotCamera(0, 0, context);
		// As StageActivity.onLoadEngine asks for them.
		final EngineOptions options = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new MoaibotFillResolutionPolicy(context), camera);
		options.setNeedsMusic(true);
		options.setNeedsSound(true);
		final Engine engine = new MoaibotEngine(context, options);
		SoundTexturePool.BGMUSIC_POOL.clear();

		SoundTexturePool.load(context, engine, GameSetting.getMap(HeaderConsts.MAP_ID_MAP2));

		assertTrue(SoundTexturePool.MUSIC_BG.isLooping());
		// Every sound came first, else the load would have stopped before the item tracks. The five
		// caps have tracks; soccerslow's empty path names the mfx/ folder, which cannot
		// be opened, so its IOException ends the loop there.
		assertEquals(new HashSet<String>(Arrays.asList("safecap", "santacap", "moaicap", "deerhorn", "soccercap")),
				SoundTexturePool.BGMUSIC_POOL.keySet());
	}
}
