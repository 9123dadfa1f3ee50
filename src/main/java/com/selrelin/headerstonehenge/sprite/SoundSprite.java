/*
 * Holds the game's sound effects and one current music track, and plays them only while the
 * matching enable flag is set. Both flags start false, so nothing plays until setSoundEnable or
 * setMusicEnable passes true. Each play method hands its Sound to playSound, which skips null and
 * logs any exception instead of throwing; playMusic remembers the track that playCurrentMusic,
 * stopMusic and release later act on.
 */
package com.selrelin.headerstonehenge.sprite;

import com.selrelin.common.utils.LogUtils;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

/**
 * 背景音樂和遊戲音效播放器
 * */
public class SoundSprite {
	private boolean isMusicEnable;
	private boolean isSoundEnable;

	/**計時開始鈴聲*/
	private final Sound countdown0;
	/**計時結束鈴聲*/
	private final Sound countdown1;
	/**插旗子聲*/
	private final Sound btn;
	/**足球碰撞聲*/
	private final Sound[] sounds;
	/**射門成功*/
	private final Sound success;
	/**射門失敗*/
	private final Sound fail;
	/**玻璃破碎聲*/
	private final Sound glassBroken;
	/**南非喇叭聲*/
	private final Sound vuvuzela;
	
	/**播放中的音樂*/
	private Music currentMusic;
	
	
	public SoundSprite(final Sound countdown0, 
			final Sound countdown1,final Sound[] sounds, final Sound success, final Sound fail,
			final Sound glassBroken, final Sound btn, final Sound vuvuzela){
		
		this.countdown0 = countdown0;
		this.countdown1 = countdown1;
		
		this.success = success;
		this.fail = fail;
		
		this.sounds = sounds;
		
		this.glassBroken = glassBroken;
		
		this.btn = btn;
		
		this.vuvuzela = vuvuzela;
	}

	/**
	 * 播放南非喇叭聲
	 * */
	public void playVuvuzela(){
		playSound(vuvuzela);
	}
	
	/**
	 * 計時開始鈴聲
	 * */
	public void playCountDown0(){
		playSound(countdown0);
	}
	
	/**
	 * 計時結束鈴聲
	 * */
	public void playCountDown1(){
		playSound(countdown1);
	}
	
	/**
	 * 播放踢足球聲
	 * */
	public void playHitSoccerSound(int index){
		// index must lie within sounds: the array lookup runs before playSound's try block, so an
		// out-of-range index throws to the caller.
		playSound(sounds[index]);
	}
	
	/**
	 * 播放成功音效
	 * */
	public void playSuccess(){
		playSound(success);
	}
	
	/**
	 * 播放失敗音效
	 * */
	public void playFail(){
		playSound(fail);
	}
	
	/**
	 * 播放玻璃破碎聲音
	 * */
	public void playGlassBroken(){
		playSound(glassBroken);
	}
	
	/**
	 * 播放插旗聲
	 * */
	public void playBtnSound(){
		playSound(btn);
	}
	
	public void playSound(Sound sound){
		try {
			if(isSoundEnable && sound != null){
				sound.play();
			}
		} catch (Exception e) {
			LogUtils.w("log", "play sound error");
		}
	}
	
	/**
	 * 指定播放某一首音樂
	 * */
	public void playMusic(Music music){
		if (isMusicEnable && music != null) {
			// The track is stored only when music is enabled; with music off, playCurrentMusic
			// later resumes whatever was stored before, or nothing.
			currentMusic = music;
			try {
				currentMusic.play();
			} catch (Exception ex) {
				LogUtils.w("log", "play music found IllegalStateException:"
						+ ex.getMessage());
			}
		}
	}
	
	/**
	 * 繼續播放音樂
	 * */
	public void playCurrentMusic(){
		if (isMusicEnable && currentMusic != null) {
			try {
				currentMusic.play();
			} catch (Exception ex) {
				LogUtils.w("log", "play music fail:" + ex.getMessage());
			}
		}
	}
	
	/**
	 * 暫停音樂
	 * */
	public void stopMusic(){
		// Pauses regardless of the music flag; setMusicEnable(false) alone does not stop a track
		// already playing.
		try {
			if(currentMusic != null){
				currentMusic.pause();
			}
		} catch (Exception ex) {
			LogUtils.w("log", "pause music fail:" + ex.getMessage());
		}
	}
	
	/**
	 * Releases only the current track; the Sound objects are left alone and currentMusic still
	 * points at the released track.
	 */
	public void release(){
		try {
			if(currentMusic != null){
				currentMusic.release();
			}
		} catch (Exception ex) {
			LogUtils.w("log", "release music fail:" + ex.getMessage());
		}
	}
	
	/**
	 * 設定是否要打開音樂
	 * */
	public void setMusicEnable(boolean isEnable){
		this.isMusicEnable = isEnable;
	}
	
	/**
	 * 設定是否要打開音效
	 * */
	public void setSoundEnable(boolean isEnable){
		this.isSoundEnable = isEnable;
	}
}
