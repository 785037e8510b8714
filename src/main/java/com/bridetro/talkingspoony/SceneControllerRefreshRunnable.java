package com.bridetro.talkingspoony;

/**
 * Recomputes screen properties with the controller's current demo mode flag.
 */
final class SceneControllerRefreshRunnable implements Runnable {
	private SceneController controller;
	
	SceneControllerRefreshRunnable(SceneController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		controller.initializeScreenProperties(controller.demoModeEnabled);
	}
}
