package com.bridetro.talkingspoony;

public interface SoundLevelProvider {
	/**
	 * Amplitude of sound in units probably PCM 8000Hz. Most probably values between 0-25000
	 */
	public int getSoundLevel(int anchor, int startPosition);
}
