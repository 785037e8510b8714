/*
 * Handles progress dialog callbacks. Success logs OK and replaces this screen with a new
 * TalkingSpoonyActivity. Error logs ERROR and swaps the progress dialog for the error dialog.
 * Cancel only finishes. Abort cancels the running installation first.
 */
package com.bridetro.talkingspoony;

import android.content.Intent;

import com.bridetro.talkingspoony.dialog.InstallationProgressFactory.InstallationProgressListener;
import com.bridetro.talkingspoony.statistics.StatisticParameterValue;

final class InstallationProgressHandler implements InstallationProgressListener {
	private TalkingSpoonyActivity activity;
	
	InstallationProgressHandler(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess() {
		// finish() followed by startActivity closes this instance and opens a new one of the same
		// activity.
		activity.statisticsManager.logDownloadAnimations(StatisticParameterValue.OK);
		// Close activity
		activity.finish();
		// Run another copy
		activity.startActivity(new Intent(activity, TalkingSpoonyActivity.class));
	}
	
	@Override
	public final void onError() {
		// Replace progress dialog with error dialog
		activity.statisticsManager.logDownloadAnimations(StatisticParameterValue.ERROR);
		// The progress dialog is removed rather than dismissed, so showDialog builds it again the
		// next time.
		activity.removeDialog(DialogIds.INSTALLATION_PROGRESS);
		activity.showDialog(DialogIds.INSTALLATION_ERROR);
	}
	
	@Override
	public final void onCancel() {
		activity.finish();
	}
	
	@Override
	public final void onAbort() {
		// Unlike onCancel, abort stops the installer before it closes the activity.
		activity.installationManager.cancelInstallation();
		// Close activity
		activity.finish();
	}
}
