// Stand-in for AndEngine's music manager (org.anddev.andengine.audio.music.MusicManager): the
// tracks made for one engine, so the engine can release them together.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {

	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	public void releaseAll() {
		for(final Music music : this.mMusics) {
			music.release();
		}
		this.mMusics.clear();
	}
}
