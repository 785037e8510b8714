/*
 * Handles the retry button: it closes the push-story dialog and posts a StateRestoreRunnable with
 * the same Bundle, so the task reruns with unchanged arguments.
 */
package com.bridetro.talkingspoony;

import android.os.Bundle;
import android.view.View;

final class DialogRetryClickListener implements View.OnClickListener {
	private TalkingSpoonyActivity activity;
	private final Bundle args;
	
	public DialogRetryClickListener(TalkingSpoonyActivity activity, Bundle args) {
		this.activity = activity;
		this.args = args;
	}
	
	@Override
	public final void onClick(View v) {
		// Close the dialog
		activity.removeDialog(DialogIds.PUSH_STORY);
		
		// Recreate task with the same arguments
		StateRestoreRunnable magazineOpener = new StateRestoreRunnable(activity, args);
		
		// Posting queues the restore on the handler, so it runs after this click handler has
		// returned.
		activity.handler.post(magazineOpener);
	}
}
