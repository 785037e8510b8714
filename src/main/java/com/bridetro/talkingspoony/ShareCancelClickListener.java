/*
 * Handles the share dialog's cancel button: it logs CANCEL for the YouTube link share statistic
 * through the activity's statistics manager, then dismisses the dialog.
 */
package com.bridetro.talkingspoony;

import android.content.DialogInterface;

import com.bridetro.talkingspoony.statistics.StatisticParameterValue;

/** Log statistic when the <b>CANCEL</b> button was clicked */
final class ShareCancelClickListener implements DialogInterface.OnClickListener {
	private TalkingSpoonyActivity activity;

	ShareCancelClickListener(TalkingSpoonyActivity spoonyActivity) {
		this.activity = spoonyActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		activity.statisticsManager.logVideoShareYoutubeLink(StatisticParameterValue.CANCEL);
		dialog.dismiss();
	}
}
