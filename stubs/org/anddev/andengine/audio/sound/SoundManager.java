// Stand-in for AndEngine's sound manager (org.anddev.andengine.audio.sound.SoundManager): the
// sounds made for one engine, so the engine can release them together.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {

	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public void releaseAll() {
		for(final Sound sound : this.mSounds) {
			sound.release();
		}
		this.mSounds.clear();
	}
}
