package com.bridetro.talkingspoony;

/** Called when animation engine starts  */
public interface SceneStatusListener {
	/**
	 * Called after noise measuring has finished and the animation has been started.
	 */
	void onSceneStarted();
	void onAudioInputError();
}
