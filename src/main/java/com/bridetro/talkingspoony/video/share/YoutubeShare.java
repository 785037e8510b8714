/*
 * Shares a video on YouTube by opening an UploadDialog for the gallery path that Share.execute
 * passes to run. The dialog receives the YouTube controller and the statistics and refill managers
 * given at construction. It is made non-cancelable, so the back key does not close it.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;
import android.app.Dialog;

import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.talkingspoony.view.UploadDialog;
import com.bridetro.youtube.YouTubeController;

public class YoutubeShare extends Share {
	
	private YouTubeController youTubeController;
	private StatisticsManager statisticsManager;
	private RefillManager refillManager;
	
	public YoutubeShare(YouTubeController youTubeController, StatisticsManager statisticsManager, RefillManager refillManager) {
		this.youTubeController = youTubeController;
		this.statisticsManager = statisticsManager;
		this.refillManager = refillManager;
	}

	@Override
	public void run(final String videoPath, final Activity activity) {
		Dialog dialog = new UploadDialog(activity, videoPath, youTubeController, statisticsManager, refillManager);
		dialog.setCancelable(false);
		dialog.show();
	}

}
