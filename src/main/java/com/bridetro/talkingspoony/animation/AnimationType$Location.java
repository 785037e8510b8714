package com.bridetro.talkingspoony.animation;

/**
 * Where an animation's files are kept: the app assets or external storage.
 */
public enum AnimationType$Location {
		assets,
		external
	}
