/*
 * Loads and holds, in static fields, the shared graphics of the game screen: a packed texture with
 * its regions, a font, a tiled map, and the sprites built from those regions. load runs the steps
 * in order. It records the camera size, fills the texture fields through loadTexture if the pack
 * is not loaded yet, reads the tiled map, then builds sprites through loadSprite, which places
 * them using the recorded size. Each sprite gets a clone of its region instead of the shared
 * static one. onRecycle unloads the pack and font textures from the engine's texture manager.
 */
package com.selrelin.headerstonehenge.game;

import android.content.Context;
import android.graphics.Typeface;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.headerstonehenge.game.ids.GameTextureIds;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.sprite.BallRobot;
import com.selrelin.headerstonehenge.sprite.HeaderMan;
import com.selrelin.headerstonehenge.sprite.MyItemListSprite;
import com.selrelin.headerstonehenge.sprite.SceneItemRobotSprite;
import com.selrelin.headerstonehenge.sprite.ScoreSprite;
import com.selrelin.headerstonehenge.tools.DeviceUtils;
import com.selrelin.headerstonehenge.tools.TMXUtils;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TexturePool {
	/**
	 * Camera size recorded by load. loadSprite and loadHeaderMan position sprites from it, so it
	 * reads zero until load has run.
	 */
	private static float screenWidth;
	private static float screenHeight;
	public static TMXTiledMap mTMXTiledEqMap;
	public static SpriteBackground SPRITEBACKGROUND;
	public static TextureRegion BACKGROUND;

	public static Text NOTICE_TEXT;

	public static TextureRegion TEXTURE_BALLCOUNTBG;
	public static TextureRegion TEXTURE_SCOREBG;
	public static TextureRegion TEXTURE_GLASSBROKEN;
	public static TextureRegion TEXTURE_BTN_GO;
	public static TextureRegion TEXTURE_BTN_SHOP;
	public static TextureRegion TEXTURE_CHALLENGE_SUCCESS;
	public static TextureRegion TEXTURE_CHALLENGE_FAIL;
	public static TextureRegion TEXTURE_FLASH;
	public static TextureRegion TEXTURE_ITEM;
	public static TextureRegion TEXTURE_ITEMS_EQLINE;

	public static TiledTextureRegion DIALOG_BG;
	public static TiledTextureRegion button;
	public static TiledTextureRegion TEXTURE_HEADERMAN_BODY;
	public static TiledTextureRegion TEXTURE_HEADERMAN_HEAD;

	public static TiledTextureRegion TEXTURE_SCORE;
	public static TiledTextureRegion TEXTURE_ITEMS_ICON;
	public static TiledTextureRegion TEXTURE_NUMBER;
	public static TiledTextureRegion TEXTURE_BALLS;
	public static TiledTextureRegion TEXTURE_SCENE_ITEM;
	public static TiledTextureRegion TEXTURE_COUNTDOWN;

	public static Texture FONTTEXTURE;
	public static Texture TEXTURE_FONT;

	public static MoaibotTextureRegion takoArrow;
	public static MoaibotTextureRegion gameResultBg;
	public static MoaibotTextureRegion moneyBoard;
	public static MoaibotTextureRegion itemOkIcon;
	public static TiledTextureRegion gameResultBtn;
	public static MoaibotTextureRegion gameResultFail;
	public static MoaibotTextureRegion gameResultSuccess;

	public static BallRobot BALLROBOT;
	public static HeaderMan HEADERMAN;
	public static ScoreSprite SCORESPRITE;
	public static MyItemListSprite MYITEMLIST;
	public static SceneItemRobotSprite SCENEITEMROBOT;

	public static Sprite FLASHSPRITE;
	public static TiledSprite COUNTDOWN_SPRITE;
	
	public static Font FONT = null;
	/**
	 * Packed texture read from game.xml. It is null until loadTexture reads the pack, and load
	 * uses that null check to skip reloading.
	 */
	public static ITexture TEXTURE = null;
	

	/**
	 * Gate for loadTexture: while it is false, the font is built and the pack may be read.
	 * onRecycle sets it back to false.
	 */
	private static boolean isShareLoading;

	public static void load(final Context c, final Engine engine,
			final BaseLevel curLevel, final MoaibotCamera mCamera) {
		// The size is recorded before anything else because sprite placement in loadSprite reads
		// it.
		screenWidth = mCamera.getWidth();
		screenHeight = mCamera.getHeight();
		try {
			// 1. load texture.
			if (null == TEXTURE) {
				loadTexture(c, curLevel, mCamera);
			}
			// 2. load tmx.
			TMXLoader tmxLoader = new TMXLoader(c, engine.getTextureManager());
			mTMXTiledEqMap = tmxLoader.loadFromAsset(c,
					String.format(TMXUtils.getSuitableTMX(c), "eq_bg"));
			// 3. load sprite.
			loadSprite(c, mCamera);
		} catch (Exception e) {
			LogUtils.w("log", "exception:" + e.getMessage());
		}
	}

	public static void loadTexture(final Context c, final BaseLevel curLevel,
			final MoaibotCamera mCamera) throws TexturePackParseException {
		if (!isShareLoading) {
			// The atlas height doubles on extra-large screens: 512x512 instead of 512x256.
			if (DeviceUtils.isXLarge(c)) {
				TEXTURE_FONT = new BitmapTextureAtlas(512, 512,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			} else {
				TEXTURE_FONT = new BitmapTextureAtlas(512, 256,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			// 21 density-independent pixels are converted to pixels, so glyphs keep their physical
			// size across screen densities.
			float textSize = DeviceUtils.dip2Px(c, 21f);
			// The font is rebuilt on every call that passes the gate, even when the pack below is
			// already loaded.
			FONT = new Font(TEXTURE_FONT, Typeface.DEFAULT, textSize, true, 0xFFFFFFFF);
			if (null != TEXTURE) {
				LogUtils.d("log", "build common texture but exist");
			} else {
				MoaibotTexturePack tp = new MoaibotTexturePackLoader(c)
						.loadFromAsset(c, "game.xml");
				TEXTURE = tp.getTexture();
				MoaibotTextureRegionLibrary rl = tp.getTextureRegionLibrary();
				// getTiled splits a region into columns by rows of equal tiles. The body's 7 by 3
				// gives 21 frames, each a seventh of the region's width and a third of its height.
				TEXTURE_HEADERMAN_BODY = rl
						.getTiled(GameTextureIds.HEADERMAN_BODY_ID, 7, 3);
				TEXTURE_HEADERMAN_HEAD = rl.getTiled(
						GameTextureIds.ITEMS_HEAD_ID, 6, 1);
				TEXTURE_SCORE = rl.getTiled(GameTextureIds.SCORE_ID, 10, 1);
				TEXTURE_SCOREBG = rl.get(GameTextureIds.SCORE_BG_ID);
				TEXTURE_NUMBER = rl
						.getTiled(GameTextureIds.NUMBER_ID, 10, 2);
				TEXTURE_BTN_GO = rl.get(GameTextureIds.BTN_GO_ID);
				TEXTURE_BTN_SHOP = rl.get(GameTextureIds.BTN_SHOP_ID);
				TEXTURE_ITEMS_ICON = rl.getTiled(GameTextureIds.ICON_ITEMS_ID,
						5, 2);
				TEXTURE_ITEMS_EQLINE = rl.get(GameTextureIds.EQLINE_ID);
				TEXTURE_BALLS = rl.getTiled(GameTextureIds.BALLS_ID, 6, 2);
				TEXTURE_BALLCOUNTBG = rl
						.get(GameTextureIds.BALLCOUNT_BG_ID);
				TEXTURE_SCENE_ITEM = rl.getTiled(
						GameTextureIds.SCENE_ITEM_ID, 6, 2);
				TEXTURE_FLASH = rl.get(GameTextureIds.FLASH_ID);
				TEXTURE_COUNTDOWN = rl.getTiled(
						GameTextureIds.COUNTDOWN_ID, 4, 1);
				TEXTURE_GLASSBROKEN = rl.get(GameTextureIds.GLASS_BROKEN_ID);
				DIALOG_BG = rl.getTiled(GameTextureIds.DIALOGBG_ID, 3, 3);
				button = rl.getTiled(GameTextureIds.BUTTON_ID, 1, 2);
				moneyBoard = rl.get(GameTextureIds.MONEY_BOARD_ID);
				takoArrow = rl.get(GameTextureIds.TAKO_ARROW_ID);
				itemOkIcon = rl.get(GameTextureIds.ICON_OK_ID);
			}
		}
	}

	/**
	 * Requires loadTexture to have set the regions used here. A null region throws a
	 * NullPointerException, which load catches and logs.
	 */
	public static void loadSprite(final Context c, final MoaibotCamera mCamera) {
		loadHeaderMan(c);

		BALLROBOT = new BallRobot(c, mCamera);
		// Each sprite gets its own clone, so no sprite holds the static region object itself, and
		// the static regions stay available for the next call.
		SCENEITEMROBOT = new SceneItemRobotSprite(TEXTURE_SCENE_ITEM.clone(), c);
		FLASHSPRITE = new Sprite(0, 0, TEXTURE_FLASH.clone());
		SCORESPRITE = new ScoreSprite(TEXTURE_SCORE.clone(),
				TEXTURE_SCOREBG.clone(), TEXTURE_NUMBER.clone(), c, mCamera);
		MYITEMLIST = new MyItemListSprite(c, TEXTURE_BTN_GO.clone(),
				TEXTURE_BTN_SHOP.clone(), TEXTURE_ITEMS_ICON.clone(),
				TEXTURE_ITEMS_EQLINE.clone());
		// Centers the countdown horizontally by one tile's width and places it an eighth of the
		// way down. A 480x800 camera with 80-pixel tiles gives x = (480-80)/2 = 200 and y = 800/8
		// = 100.
		final float ctXCenter = (screenWidth - TEXTURE_COUNTDOWN.getTileWidth()) / 2;
		final float ctYCenter = screenHeight / 8;
		COUNTDOWN_SPRITE = new TiledSprite(ctXCenter, ctYCenter,
				TEXTURE_COUNTDOWN.clone());
	}

	public static void loadHeaderMan(final Context c) {
		final float screenWidthCenter = screenWidth / 2;
		// Body sizes come from one tile. The head has a single row, so its whole region height
		// equals one tile's height.
		final float manBodyWidth = TEXTURE_HEADERMAN_BODY.getTileWidth();
		final float manBodyHeight = TEXTURE_HEADERMAN_BODY.getTileHeight();
		final float manHeadHeight = TEXTURE_HEADERMAN_HEAD.getHeight();
		final float headerX = (screenWidth - manBodyWidth) / 2;
		// Rests the man near the bottom edge. With an 800-pixel screen, a 60-pixel head and a
		// 100-pixel body tile, y = 800 - 60 - 0.8*100 = 660.
		final float headerY = screenHeight - manHeadHeight
				- (float) (manBodyHeight * 0.8);

		HEADERMAN = new HeaderMan(
				c, headerX, headerY, screenWidthCenter,
				TEXTURE_HEADERMAN_BODY.clone(), TEXTURE_HEADERMAN_HEAD.clone());

	}

	public static void onRecycle(final TextureManager tm) {
		isShareLoading = false;
		// Only the pack and font textures are unloaded. The static region and sprite fields keep
		// their references.
		tm.unloadTextures(TEXTURE, TEXTURE_FONT);
	}

}
