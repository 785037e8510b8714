/*
 * When the installation error dialog is cancelled, resets the installation manager and then
 * finishes the activity.
 */
package com.bridetro.talkingspoony;

import android.content.DialogInterface;

import com.bridetro.talkingspoony.dialog.InstallationErrorFactory.InstallationErrorListener;

final class InstallationErrorHandler implements InstallationErrorListener {
	private TalkingSpoonyActivity activity;

	InstallationErrorHandler(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Reset installation and close activity
		activity.installationManager.reset();
		// The activity closes only after the reset call has returned.
		activity.finish();
	}
}
