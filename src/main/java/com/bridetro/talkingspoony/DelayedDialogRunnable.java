/*
 * Shows the push-story dialog with the given arguments once the activity's scene has started,
 * posting a fresh copy of itself every 1000 ms until then.
 */
package com.bridetro.talkingspoony;

import android.os.Bundle;

final class DelayedDialogRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	private int delay;
	private final Bundle args;
	
	public DelayedDialogRunnable(TalkingSpoonyActivity activity, Bundle args) {
		this.activity = activity;
		this.delay = 1000;
		this.args = args;
	}
	
	@Override
	public final void run() {
		// If the scene controller is null or destroyed before the scene starts, polling stops and
		// the dialog is never shown.
		if (activity.sceneStarted) {
			activity.showDialog(DialogIds.PUSH_STORY, args);
		} else if (activity.sceneController != null && !activity.sceneController.isDestroyed()) {
			// Scene not started yet - try again later
			activity.handler.postDelayed(new DelayedDialogRunnable(activity, args), delay);
		}
	}
}
