/*
 * Loads the second map's texture pack once and keeps its background region and a tiled region of
 * points in static fields. buildMap2 reads the pack and its regions, loadMap2Texture and
 * unloadMap2Texture move the texture onto and off the graphics hardware, and isMap2Loaded reports
 * that state. Build must come first, since the load and unload calls do nothing while the texture
 * is null.
 */
package com.selrelin.headerstonehenge.game;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.headerstonehenge.game.ids.Map2Ids;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.MoaibotTextureRegionLibrary;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MapTexturePool {
	
	//map2
	public static ITexture TextureMap2=null;
	public static MoaibotTextureRegion mapBg;
	public static TiledTextureRegion map_point;
	
	public static Texture TEXTURE_FONT;
	public static void buildMap2(Context context) {
		try{
			// A second call only logs; unloading keeps TextureMap2 set, so a later reload reuses
			// the same texture.
			if(TextureMap2 != null){
				LogUtils.w("log", "build fail,map texture is exist");
			}
			else{
				MoaibotTexturePackLoader atlasLoader = new MoaibotTexturePackLoader(context);
				MoaibotTexturePack pack = atlasLoader.loadFromAsset(context, "map2.xml");
				TextureMap2 = pack.getTexture();
				MoaibotTextureRegionLibrary library = pack.getTextureRegionLibrary();
				mapBg = library.get(Map2Ids.MAP2_BG_ID);
				// Split into a 7 by 2 grid, giving 14 point tiles.
				map_point = library.getTiled(Map2Ids.MAP2_POINTS_ID, 7, 2);
			}
		}catch(Exception e){
			// Any failure is only logged, leaving the fields null or partly set.
			LogUtils.w("log", "load map texture exception:"+e.getMessage());
		}
	}
	
	public static void loadMap2Texture(Engine engine){
		if(TextureMap2!=null)
				engine.getTextureManager().loadTexture(TextureMap2);
	}
	
	public static void unloadMap2Texture(Engine engine){
		if(TextureMap2!=null){
			engine.getTextureManager().unloadTexture(TextureMap2);
		}
	}
	public static boolean isMap2Loaded(){
		// Reports false when the pack was never built, otherwise the texture's own hardware state.
		return (TextureMap2==null)?false:TextureMap2.isLoadedToHardware();
	}

}
