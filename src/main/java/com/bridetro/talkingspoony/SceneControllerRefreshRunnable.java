package com.bridetro.talkingspoony;

/**
 * Plays the recorded speech, cut short in demo mode.
 */
final class SceneControllerRefreshRunnable implements Runnable {
	private SceneController controller;
	
	SceneControllerRefreshRunnable(SceneController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		controller.playRecordedSpeech(controller.demoModeEnabled);
	}
}
