package com.selrelin.headerstonehenge.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.MoaibotFillResolutionPolicy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class TexturePoolTest {

	private Context context;
	private MoaibotCamera camera;
	private Engine engine;
	private BaseLevel level;

	@Before
	public void setUp() {
		// The pools are static; each test starts as a fresh process does.
		TexturePool.TEXTURE = null;
		TexturePool.MYITEMLIST = null;
		TexturePool.HEADERMAN = null;
		MapTexturePool.TextureMap2 = null;
		MapTexturePool.mapBg = null;
		this.context = RuntimeEnvironment.getApplication();
		// As StageActivity.onLoadEngine builds them.
		this.camera = new MoaibotCamera(0, 0, this.context);
		this.engine = new MoaibotEngine(this.context, new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new MoaibotFillResolutionPolicy(this.context), this.camera));
		this.level = GameSetting.getMap(HeaderConsts.MAP_ID_MAP1).getLevelById(HeaderConsts.LEVEL_ID_1_1);
	}

	@Test
	public void stageResourcesComeFromThePackTheTmxMapAndTheLevelBackground() {
		// StageActivity.onLoadResources, in its order.
		TexturePool.load(this.context, this.engine, this.level, this.camera);
		DynaTexturePool.load(this.context, this.level, this.camera);

		// The equipment panel is the layer of tmx/eq_bg_m.tmx (MDPI): 10 x 7 tiles of 40 px.
		assertEquals(400f, TexturePool.MYITEMLIST.getBgWidth(), 0f);
		assertEquals(280f, TexturePool.MYITEMLIST.getBgHeight(), 0f);
		// The header man stands centred at the bottom of the 854 x 480 camera, placed from
		// game.xml's sheets: body tiles 80 x 260 (7 x 3), head 50 high (6 x 1). Its body starts
		// at 85.5 % of the head below the head's top, 480 - 50 - 260 * 0.8.
		assertEquals(80f, TexturePool.HEADERMAN.getWidth(), 0f);
		assertEquals(50f + 260f * 0.9f, TexturePool.HEADERMAN.getHeight(), 0.001f);
		assertEquals((854f - 80f) / 2, TexturePool.HEADERMAN.body.getStartX(), 0f);
		assertEquals(480f - 50f - 208f + 50f * 0.855f, TexturePool.HEADERMAN.body.getStartY(), 0.001f);
		// The countdown, built last, is centred from its 200 px tiles.
		assertEquals((854f - 200f) / 2, TexturePool.COUNTDOWN_SPRITE.getX(), 0f);
		// Regions read later by the stage, cut in the grids TexturePool asks for.
		assertEquals(12, TexturePool.TEXTURE_BALLS.getTileCount());
		assertEquals(3, TexturePool.DIALOG_BG.getWidth() / TexturePool.DIALOG_BG.getTileWidth());
		assertEquals(3, TexturePool.DIALOG_BG.getHeight() / TexturePool.DIALOG_BG.getTileHeight());
		assertEquals(2, TexturePool.button.getTileCount());
		assertNotNull(TexturePool.TEXTURE_GLASSBROKEN);
		assertNotNull(TexturePool.moneyBoard);
		assertNotNull(TexturePool.takoArrow);
		assertNotNull(TexturePool.itemOkIcon);
		// The level's bg1_1.jpg (480 x 320) is packed into the 1024 x 1024 atlas of a camera
		// taller than 320 and stretched to the camera.
		assertEquals(480, DynaTexturePool.bgTexture.getWidth());
		assertEquals(320, DynaTexturePool.bgTexture.getHeight());
		assertEquals(1024, DynaTexturePool.TEXTURE.getHeight());
		assertNotNull(DynaTexturePool.background);
	}

	@Test
	public void aPackThatCannotBeReadIsOnlyLoggedAndLeavesThePoolsUnset() {
		// A context whose assets hold none of the game's files.
		final Context noGameAssets = new ContextWrapper(this.context) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		};

		TexturePool.load(noGameAssets, this.engine, this.level, this.camera);
		MapTexturePool.buildMap2(noGameAssets);

		assertNull(TexturePool.TEXTURE);
		assertNull(TexturePool.HEADERMAN);
		assertNull(TexturePool.MYITEMLIST);
		assertNull(MapTexturePool.TextureMap2);
		assertNull(MapTexturePool.mapBg);
	}
}
