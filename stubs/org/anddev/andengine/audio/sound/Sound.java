// Stand-in for AndEngine's sound effect (org.anddev.andengine.audio.sound.Sound): a one-shot
// effect. No audio is decoded; a released sound cannot be played.
package org.anddev.andengine.audio.sound;

public class Sound {

	private boolean mReleased;

	public Sound(final SoundManager pSoundManager) {
		pSoundManager.add(this);
	}

	public void play() {
		if(this.mReleased) {
			throw new IllegalStateException("Sound already released");
		}
	}

	public void release() {
		this.mReleased = true;
	}
}
