/*
 * Loads all in-game audio through the engine's music and sound managers, then wraps the sounds in
 * one SoundSprite. load sets the mfx/ asset base, picks looping background music by map id, loads
 * cue and note sounds, and adds one looping track per item to BGMUSIC_POOL keyed by item code. The
 * sprite's music and sound switches follow the saved preferences. release frees the sprite and the
 * countdown and note sounds.
 */
package com.selrelin.headerstonehenge.game;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.headerstonehenge.consts.HeaderConsts;
import com.selrelin.headerstonehenge.game.setting.BaseItem;
import com.selrelin.headerstonehenge.intf.MapIntf;
import com.selrelin.headerstonehenge.sprite.SoundSprite;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;

import java.io.IOException;
import java.util.HashMap;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;

public class SoundTexturePool {
	public static Music MUSIC_BG;
	/**
	 * Never cleared by load, so a repeated load replaces tracks with the same item code and keeps
	 * the rest.
	 */
	public static HashMap<String,Music> BGMUSIC_POOL=new HashMap<String, Music>();
	private static Sound COUNTDOWN_SOUND0;
	private static Sound COUNTDOWN_SOUND1;
	
	private static Sound SOUND_SUCCESS;
	private static Sound SOUND_FAIL;
	private static Sound SOUND_GLASSBROKEN;
	private static Sound SOUND_BTN;
	private static Sound SOUND_VUVUZELA;
	
	private static String[] SOUND_PATHS={
		"do_01.mid","re_02.mid","mi_03.mid","fa_04.mid","sol_05.mid","la_06.mid","si_07.mid","do_08.mid","re_09.mid","mi_10.mid"
	};
	
	/**
	 * Sized from SOUND_PATHS, so SOUNDS[i] holds the file named at SOUND_PATHS[i].
	 */
	private static Sound[] SOUNDS=new Sound[SOUND_PATHS.length];
	
	public static SoundSprite SOUND_SPRITE;

    public static void load(Context context,Engine engine,MapIntf aMap)
    {
    	// Must come before the create calls, which look up each file name under this folder.
    	SoundFactory.setAssetBasePath("mfx/");
    	MusicFactory.setAssetBasePath("mfx/");
    	// An IOException from any file skips every later load; earlier fields keep their values,
    	// and the sprite below is still built, with null for whatever was not loaded.
    	try
        {
    		
    		MusicManager musicMgr=engine.getMusicManager();

    		//map1背景音乐
    		if(aMap.getId()==HeaderConsts.MAP_ID_MAP1){
    			MUSIC_BG = MusicFactory.createMusicFromAsset(musicMgr, context, "map1_bg.mp3");
    		}else if(aMap.getId()==HeaderConsts.MAP_ID_MAP2){
    			//map2背景音乐
    			MUSIC_BG =MusicFactory.createMusicFromAsset(musicMgr, context, "map2_bg.mp3");
    		}else{
    			MUSIC_BG = MusicFactory.createMusicFromAsset(musicMgr, context, "map1_bg.mp3");
    		}
    		MUSIC_BG.setLooping(true);
    		SoundManager soundMgr=engine.getSoundManager();
    		//倒计时音效
    		COUNTDOWN_SOUND0 = SoundFactory.createSoundFromAsset(soundMgr, context, "countdown0.mid");
    		COUNTDOWN_SOUND1 = SoundFactory.createSoundFromAsset(soundMgr, context, "countdown1.mid");
    		//成功
    		SOUND_SUCCESS = SoundFactory.createSoundFromAsset(soundMgr, context, "success.mp3");
    		//失败
    		SOUND_FAIL = SoundFactory.createSoundFromAsset(soundMgr, context, "fail.mp3");
    		//玻璃碎碎的声音
    		SOUND_GLASSBROKEN = SoundFactory.createSoundFromAsset(soundMgr, context, "glassbroken.mp3");
    		SOUND_BTN = SoundFactory.createSoundFromAsset(soundMgr, context, "btn_common.mp3");
    		
    		for(int i=0;i<SOUND_PATHS.length;i++){
    			SOUNDS[i] = SoundFactory.createSoundFromAsset(soundMgr, context, SOUND_PATHS[i]);
    		}
    		
    		SOUND_VUVUZELA = SoundFactory.createSoundFromAsset(soundMgr, context, "vuvuzela.mp3");
    		
    		// Items sharing a code leave only the last one's track in the pool.
    		for (BaseItem item : GameSetting.getAllItems()) {
    			Music itemMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, item.getMusicPath());
    			itemMusic.setLooping(true);
    			BGMUSIC_POOL.put(item.getItemCode(), itemMusic);
    		}
    		
        } catch (IOException e){
        	LogUtils.d("log", "load sound exception:"+e.getMessage());
        }
        
        // Both switches start on and are turned off only when the matching preference is off.
        boolean isSound=true,isMusic=true;
        if(!PreferenceUtil.isSound(context)) isSound=false;
        if(!PreferenceUtil.isMusic(context)) isMusic=false;
        SOUND_SPRITE=new SoundSprite(COUNTDOWN_SOUND0,COUNTDOWN_SOUND1,SOUNDS,SOUND_SUCCESS,SOUND_FAIL,SOUND_GLASSBROKEN,SOUND_BTN,SOUND_VUVUZELA);
        SOUND_SPRITE.setMusicEnable(isMusic);
        SOUND_SPRITE.setSoundEnable(isSound);
    }
    
    public static void release(){
    	// Null checks let this run before load or after a partial one.
    	if(SOUND_SPRITE!=null)
    		SOUND_SPRITE.release();
    	if(COUNTDOWN_SOUND0!=null)
    		COUNTDOWN_SOUND0.release();
    	if(COUNTDOWN_SOUND1!=null)
    		COUNTDOWN_SOUND1.release();
    	

		for (int i = 0; i < SOUND_PATHS.length; i++) {
			if (SOUNDS[i] != null)
				SOUNDS[i].release();
		}
    }
}
