/*
 * Builds one shared bitmap atlas for a level's backgrounds and turns its regions into sprites and
 * a full-screen background. load picks the atlas size once, adds the first background region,
 * builds the atlas and stretches that region to the camera; loadTexture adds a pair of regions per
 * background entry to the same atlas and collects sprites in static lists. onRecycle empties these
 * and unloads the atlas. All state is static, so it carries across levels until onRecycle runs.
 */
package com.selrelin.headerstonehenge.game;

import android.app.Activity;
import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.setting.BaseBgInfo;
import com.selrelin.headerstonehenge.game.setting.BaseLevel;
import com.selrelin.headerstonehenge.tools.DeviceUtils;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.MoaibotCamera;
import org.anddev.andengine.entity.scene.background.EntityBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DynaTexturePool {
	
	public static BuildableBitmapTextureAtlas TEXTURE;
	public static EntityBackground background;
	private static ArrayList<TextureRegion> mTexture=new ArrayList<TextureRegion>();
	public static TextureRegion bgTexture;
	private static ArrayList<Sprite> mSprite=new ArrayList<Sprite>();
	
	public static void load(Context context,BaseLevel currentLevel,MoaibotCamera mCamera) {
		
		float width = mCamera.getWidth();
		float height=mCamera.getHeight();
		// Size is chosen only on first creation: extra-large devices get 1024x512, cameras taller
		// than the normal height get 1024x1024, and others get 512x512 with default options.
		if(TEXTURE==null){
			if(DeviceUtils.isXLarge(context)){
				TEXTURE = new BuildableBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}else{
				if(height>HeaderConsts.DEVICE_HEIGHT_NORMAL){
					TEXTURE = new BuildableBitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				}else{
					TEXTURE = new BuildableBitmapTextureAtlas(512, 512);
				}
			}
		}
		// Only the first background entry becomes the backdrop, so the list needs at least one
		// entry.
		String bgPath = currentLevel.getBgInfos().get(0).getTexturePath();
		bgTexture = MoaibotTextureRegionFactory.createFromAsset(TEXTURE, context, bgPath);
		
		try {
			// Packs every source added so far with one pixel of spacing; a failure is only logged,
			// and loading goes on.
			TEXTURE.build(new BlackPawnTextureBuilder<>(1));
		} catch (Exception e) {
			LogUtils.w("log", "exception:"+e.getMessage());
		}
		
    	// Adds a sprite at the origin for each region that loadTexture stored.
    	for(TextureRegion tr:mTexture){
    		mSprite.add(new Sprite(0, 0, tr));
    	}

    	// The backdrop sprite is stretched to the camera's full width and height.
    	background =new EntityBackground(new Sprite(0, 0, width, height, bgTexture));
	}
	
	public static void loadTexture(Activity act, ArrayList<BaseBgInfo> bgInfos) {
		
		for (BaseBgInfo binfo : bgInfos) {
			
			// Relies on TEXTURE already existing; the regions are placed in the atlas only by its
			// next build.
			TextureRegion bgTr = MoaibotTextureRegionFactory.createFromAsset(TEXTURE, act, binfo.getTexturePath());
			mTexture.add(bgTr);
			
			TextureRegion tr = MoaibotTextureRegionFactory.createFromAsset(TEXTURE, act, binfo.getTexturePath());
	    	Sprite s = new Sprite(binfo.getX(act), binfo.getY(act), tr);
	    	mSprite.add(s);
		}
	}
	
	/**
	 * Unloads the atlas and drops its sources and regions, but keeps the TEXTURE object, so a later
	 * load reuses it.
	 */
	public static void onRecycle(TextureManager textureMgr) {
		mSprite.clear();
		mTexture.clear();
		bgTexture = null;
		background = null;
		
		// TEXTURE is null only when load has never run.
		if (TEXTURE != null) {
			TEXTURE.clearTextureAtlasSources();
			textureMgr.unloadTexture(TEXTURE);
		}
	}
	
}
