/*
 * Handles the answer to the installation confirmation dialog. Disagree and cancel both finish the
 * activity, and cancel also logs a CANCEL download statistic. Agree swaps the confirmation for a
 * progress dialog, records in preferences that a download was tried, and then starts the
 * installation.
 */
package com.bridetro.talkingspoony;

import android.content.DialogInterface;

import com.bridetro.talkingspoony.dialog.InstallationConfirmationFactory.ConfirmationListener;
import com.bridetro.talkingspoony.statistics.StatisticParameterValue;

final class InstallationConfirmListener implements ConfirmationListener {
	private TalkingSpoonyActivity activity;
	
	InstallationConfirmListener(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDisagree(DialogInterface dialog) {
		activity.finish();
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		// Finish activity when canceled
		activity.finish();
		// Log cancel event
		activity.statisticsManager.logDownloadAnimations(StatisticParameterValue.CANCEL);
	}
	
	@Override
	public final void onAgree(DialogInterface dialog) {
		// Remove confirmation dialog
		activity.removeDialog(DialogIds.INSTALLATION_CONFIRMATION);
		// Show progress
		activity.showDialog(DialogIds.INSTALLATION_PROGRESS, null);
		// This is saved before the installer starts, so it is kept even if the installation fails
		// later.
		activity.preferences.setTriedToDownloadBefore();
		// Start installer
		activity.installationManager.startInstallation(false);
	}
}
