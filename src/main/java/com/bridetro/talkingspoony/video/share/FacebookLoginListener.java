/*
 * Handles the outcome of the Facebook authorization started by FacebookShare.run. Both error
 * callbacks post a login-error toast to the UI thread and log ERROR, and a cancel logs CANCEL.
 * Success stores the returned access token on the shared Facebook object and reads the video into
 * a byte array. It then shows the uploading progress dialog and posts the upload to me/videos
 * asynchronously. The dialog is kept on FacebookShare so FacebookUploadListener can dismiss it
 * when the upload ends.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.statistics.StatisticParameterValue;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

final class FacebookLoginListener implements DialogListener {
	/**
	 * Package-visible so the login toast tasks can reach the activity to show their messages.
	 */
	final Activity activity;
	private FacebookShare share;
	private String videoPath;

	FacebookLoginListener(final FacebookShare facebookShare,
			final Activity activity, final String videoPath) {
		this.share = facebookShare;
		this.activity = activity;
		this.videoPath = videoPath;
	}

	@Override
	public final void onFacebookLoginError(final FacebookError error) {
		activity.runOnUiThread(new FacebookLoginErrorToastTask(this));
		share.statisticsManager
				.logVideoPostToFacebook(StatisticParameterValue.ERROR);
	}

	@Override
	public final void onLoginError(final DialogError error) {
		activity.runOnUiThread(new LoginDialogErrorToastTask(this));
		share.statisticsManager
				.logVideoPostToFacebook(StatisticParameterValue.ERROR);
	}

	@Override
	public final void onLoginComplete(final Bundle values) {
		// The token arrives in the dialog's result bundle. It is set on the shared Facebook object
		// before the runner is built from that object, so the request params below read the same
		// token back.
		String token = values.getString("access_token");
		share.facebook.setAccessToken(token);

		String description = activity.getResources().getString(
				R.string.facebook_video_description);

		AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(share.facebook);

		Bundle params = new Bundle();
		params.putString("access_token", share.facebook.getAccessToken());
		params.putString("message", description);
		params.putString("filename", videoPath);

		File videoFile = new File(videoPath);

		// the whole video is read into memory for the upload
		byte[] videodata = new byte[(int) videoFile.length()];

		try {
			try (FileInputStream in = new FileInputStream(videoFile)) {
				in.read(videodata);
			}
			params.putByteArray("video", videodata);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		final Resources resources = activity.getResources();

		// Assigned to the share before the request starts, because every FacebookUploadListener
		// callback dismisses share.progressDialog and sets it to null.
		share.progressDialog = ProgressDialog.show(activity, resources
				.getString(R.string.share_uploading_title), resources
				.getString(R.string.share_uploading_message));
		asyncRunner.request("me/videos", params, "POST", new FacebookUploadListener(share, activity), null);
	}

	@Override
	public final void onLoginCancel() {
		share.statisticsManager
				.logVideoPostToFacebook(StatisticParameterValue.CANCEL);
	}
}
