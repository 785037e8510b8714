/*
 * Handles the choices of the video actions dialog. Each share choice builds a share object and
 * passes it to the activity's shareVideo. Play replays the recorded fragments with the extra
 * controls hidden. Cancel throws away the recording: the fragment list, the temp video file and
 * the recorded WAV files. ReplayStopListener reads this handler's activity to restore the button
 * when replay stops.
 */
package com.bridetro.talkingspoony;

import android.app.Dialog;
import android.view.View;

import com.bridetro.talkingspoony.dialog.VideoActionsFactory.VideoActionsListener;
import com.bridetro.talkingspoony.util.FileUtils;
import com.bridetro.talkingspoony.video.share.EmailShare;
import com.bridetro.talkingspoony.video.share.FacebookShare;
import com.bridetro.talkingspoony.video.share.GalleryShare;
import com.bridetro.talkingspoony.video.share.VKShare;
import com.bridetro.talkingspoony.video.share.YoutubeShare;

final class VideoActionsHandler implements VideoActionsListener {
	/**
	 * Package-visible so that ReplayStopListener can reach the activity through its owner.
	 */
	final TalkingSpoonyActivity activity;
	
	VideoActionsHandler(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSendViaEmail(Dialog dialog) {
		activity.shareVideo(new EmailShare());
	}
	
	@Override
	public final void onSaveToGallery(Dialog dialog) {
		// Save video to gallery
		activity.statisticsManager.logSaveToGallery();
		
		// Start saving process
		activity.shareVideo(new GalleryShare());
	}
	
	/**
	 * YouTube sharing gets the activity's YouTube, statistics and refill managers; the email,
	 * gallery and VK shares take no arguments.
	 */
	@Override
	public final void onPostToYoutube(Dialog dialog) {
		// Start posting process
		activity.shareVideo(new YoutubeShare(activity.youTubeController, activity.statisticsManager, activity.refillManager));
	}
	
	@Override
	public final void onPostToVK(Dialog dialog) {
		activity.shareVideo(new VKShare());
	}
	
	@Override
	public final void onPostToFacebook(Dialog dialog) {
		// Start posting process
		activity.shareVideo(new FacebookShare(activity.statisticsManager, activity.getApplicationContext()));
	}
	
	@Override
	public final void onPlay(Dialog dialog) {
		activity.statisticsManager.logVideoPlay();
		// Start playing sequence from the beginning
		activity.animationEngine.replay(activity.videoFragments, new ReplayStopListener(this));
		// Hide extra controls during replay
		activity.findViewById(R.id.ll_controls).setVisibility(View.INVISIBLE);
		// INVISIBLE rather than GONE keeps the space these views take in the layout during replay.
		activity.findViewById(R.id.ll_showoff).setVisibility(View.INVISIBLE);
		// A checked button means that its next click, in replay mode, ends the replay through
		// RecordButtonClickListener.
		activity.checkButton.setChecked(true);
		// Dismiss actions dialog
		dialog.dismiss();
	}
	
	@Override
	public final void onCancel(Dialog dialog) {
		// The fragment list is cleared in place when present; if it is null, this step is skipped.
		if (activity.videoFragments != null) {
			activity.videoFragments.clear();
		}
		// Close dialog
		dialog.dismiss();
		
		// Delete temp video file
		FileUtils.delete(activity.tempVideoPath);
		
		// The mic button is updated after the temp video is deleted and before the WAV files are
		// removed.
		activity.updateMicButton();
		
		// Delete recorded audio files as well
		SceneController wall = activity.sceneController;
		// The recorded WAV files are deleted last, through the scene controller's file writer.
		wall.getWavFileWriter().deleteFiles();
	}
}
