/*
 * Brings up the main UI: the overlay, the magazine button and the aux toolbar. It then sets up the
 * main menu, passes the scene-started flag to the screen receiver, pauses the scene if the window
 * lacks focus, and applies the saved toolbar visibility.
 */
package com.bridetro.talkingspoony;

import android.view.View;

final class ShowUiRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	
	ShowUiRunnable(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		View overlay = activity.findViewById(R.id.ll_overlay);
		try {
			overlay.setVisibility(View.VISIBLE);
		} catch (Throwable e) {
			// Ignore errors on changing overlay visibility
		}
		
		activity.magazineButton.setVisibility(View.VISIBLE);
		
		activity.auxButtonsController.show();
		
		// Initialize main menu logic
		activity.initializeMainMenuLayout();
		
		// The screen receiver may be null; the flag is only passed on when it exists.
		if (activity.screenStateReceiver != null) {
			activity.screenStateReceiver.setSceneStarted(activity.sceneStarted);
		}
		
		// Pause scene if window has no focus
		if (!activity.hasWindowFocus() && activity.sceneController != null) {
			activity.sceneController.pause();
		}
		
		// Toolbar visibility is applied last, from the saved toolbarVisible flag.
		activity.displayToolbar(activity.toolbarVisible);
	}
}
