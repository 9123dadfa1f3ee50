/*
 * Plays the button-click sound through one Android SoundPool that holds a single stream; load must
 * run before any play, and each play rechecks the sound preference.
 */
package com.selrelin.headerstonehenge.game;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;

import com.selrelin.headerstonehenge.R;
import com.selrelin.headerstonehenge.tools.PreferenceUtil;

public class AndroidSoundTexturePool {
	private static SoundPool soundPool;
	private static int soundBtnClick;
	public static void load(Activity activity){
		soundPool=new SoundPool(1,AudioManager.STREAM_MUSIC, 0);  
		soundBtnClick= soundPool.load(activity, R.raw.btn_common, 1);
	}
	
	public static void playSoundBtnClick(Activity activity){
		if(PreferenceUtil.isSound(activity)){
			// Plays at full left and right volume, priority 0, with no loop and normal rate.
			soundPool.play(soundBtnClick, 1, 1, 0, 0, 1.0f);
		}
		
	}	
}
