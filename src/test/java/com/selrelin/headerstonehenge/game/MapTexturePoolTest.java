/*
 * Builds the map 2 texture pack and checks its region sizes, then loads and unloads it through an
 * engine and checks the loaded flag each way.
 */
package com.selrelin.headerstonehenge.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
public class MapTexturePoolTest {

	@Test
	public void map2PackGivesTheBackgroundAndTheTwoRowsOfMarkers() {
		final Context context = RuntimeEnvironment.getApplication();
		final MoaibotCamera camera = new MoaibotCamera(0, 0, context);
		final Engine engine = new MoaibotEngine(context, new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new MoaibotFillResolutionPolicy(context), camera));
		// The static texture is cleared so that buildMap2 starts from none.
		MapTexturePool.TextureMap2 = null;

		MapTexturePool.buildMap2(context);

		// The background region is 800 by 480 px.
		assertEquals(800, MapTexturePool.mapBg.getWidth());
		assertEquals(480, MapTexturePool.mapBg.getHeight());
		// Seven buildings a row: row 0 locked, row 1 open, each marker 48 px square.
		assertEquals(14, MapTexturePool.map_point.getTileCount());
		assertEquals(48, MapTexturePool.map_point.getTileWidth());
		assertEquals(48, MapTexturePool.map_point.getTileHeight());
		// Building alone does not load: the flag turns true only after loadMap2Texture and false
		// again after unloadMap2Texture.
		assertFalse(MapTexturePool.isMap2Loaded());
		MapTexturePool.loadMap2Texture(engine);
		assertTrue(MapTexturePool.isMap2Loaded());
		MapTexturePool.unloadMap2Texture(engine);
		assertFalse(MapTexturePool.isMap2Loaded());
	}
}
