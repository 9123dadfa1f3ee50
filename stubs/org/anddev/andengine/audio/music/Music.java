// Stand-in for AndEngine's music track (org.anddev.andengine.audio.music.Music): keeps whether the
// track plays and loops. No audio is decoded; pause keeps the place, so play resumes; a released
// track cannot be played.
package org.anddev.andengine.audio.music;

public class Music {

	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;

	public Music(final MusicManager pMusicManager) {
		pMusicManager.add(this);
	}

	public void play() {
		if(this.mReleased) {
			throw new IllegalStateException("Music already released");
		}
		this.mPlaying = true;
	}

	public void pause() {
		if(this.mReleased) {
			throw new IllegalStateException("Music already released");
		}
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}
}
