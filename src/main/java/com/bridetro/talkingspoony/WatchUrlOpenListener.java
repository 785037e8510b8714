/*
 * Holds the activity and the watch URL from construction; on a click it logs OK for the
 * YouTube-link share, closes the dialog, then asks the activity to open the URL with an
 * ACTION_VIEW intent.
 */
package com.bridetro.talkingspoony;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bridetro.talkingspoony.statistics.StatisticParameterValue;

/** Log statistic when the <b>OK</b> button was clicked and open the uploaded video */
final class WatchUrlOpenListener implements DialogInterface.OnClickListener {
	private TalkingSpoonyActivity activity;
	private String watchUrl;

	WatchUrlOpenListener(TalkingSpoonyActivity spoonyActivity, String watchUrl) {
		this.activity = spoonyActivity;
		this.watchUrl = watchUrl;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		// Logging comes first, so the OK is counted even if starting the view activity then fails.
		activity.statisticsManager.logVideoShareYoutubeLink(StatisticParameterValue.OK);
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(watchUrl)));
	}
}
