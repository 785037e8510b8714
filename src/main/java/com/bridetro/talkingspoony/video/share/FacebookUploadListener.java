/*
 * Receives the result of the asynchronous video upload posted by FacebookLoginListener. Every
 * callback logs the outcome to statistics, dismisses the shared progress dialog and clears it on
 * FacebookShare. It then starts FacebookLogoutTask on a new thread, so each upload ends with a
 * logout. The four failure callbacks log ERROR and post an upload-error toast through
 * runOnUiThread; onComplete logs OK and shows no message.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;

import com.bridetro.talkingspoony.statistics.StatisticParameterValue;
import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

final class FacebookUploadListener implements RequestListener {
	private Activity activity;
	private FacebookShare share;

	FacebookUploadListener(final FacebookShare facebookShare,
			final Activity activity) {
		this.share = facebookShare;
		this.activity = activity;
	}

	@Override
	public final void onMalformedURLException(
			final MalformedURLException e, final Object state) {
		share.statisticsManager
				.logVideoPostToFacebook(StatisticParameterValue.ERROR);
		activity.runOnUiThread(new UploadErrorToastTask(activity));
		share.progressDialog.dismiss();
		// Cleared so the share holds no dialog once this upload has ended; the next successful
		// login stores a new one.
		share.progressDialog = null;
		// Logout runs on its own thread rather than inside this callback, and FacebookLogoutTask
		// drops its exceptions, so a failed logout shows nothing.
		FacebookLogoutTask facebookLogoutTask = new FacebookLogoutTask(share,
				activity);
		(new Thread(facebookLogoutTask)).start();
	}

	@Override
	public final void onIOException(final IOException e, final Object state) {
		share.statisticsManager
				.logVideoPostToFacebook(StatisticParameterValue.ERROR);
		activity.runOnUiThread(new UploadErrorToastTask(activity));
		share.progressDialog.dismiss();
		share.progressDialog = null;
		FacebookLogoutTask facebookLogoutTask = new FacebookLogoutTask(share,
				activity);
		(new Thread(facebookLogoutTask)).start();
	}

	@Override
	public final void onFileNotFoundException(
			final FileNotFoundException e, final Object state) {
		share.statisticsManager
				.logVideoPostToFacebook(StatisticParameterValue.ERROR);
		activity.runOnUiThread(new UploadErrorToastTask(activity));
		share.progressDialog.dismiss();
		share.progressDialog = null;
		FacebookLogoutTask facebookLogoutTask = new FacebookLogoutTask(share,
				activity);
		(new Thread(facebookLogoutTask)).start();
	}

	@Override
	public final void onFacebookError(final FacebookError e,
			final Object state) {
		share.statisticsManager
				.logVideoPostToFacebook(StatisticParameterValue.ERROR);
		activity.runOnUiThread(new UploadErrorToastTask(activity));
		share.progressDialog.dismiss();
		share.progressDialog = null;
		FacebookLogoutTask facebookLogoutTask = new FacebookLogoutTask(share,
				activity);
		(new Thread(facebookLogoutTask)).start();
	}

	@Override
	public final void onComplete(final String response, final Object state) {
		// Success is the only path that logs OK and shows no toast; the dialog and logout steps
		// are the same as on the failure paths.
		share.statisticsManager
				.logVideoPostToFacebook(StatisticParameterValue.OK);
		share.progressDialog.dismiss();
		share.progressDialog = null;
		FacebookLogoutTask facebookLogoutTask = new FacebookLogoutTask(share,
				activity);
		(new Thread(facebookLogoutTask)).start();
	}
}
