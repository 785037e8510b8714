/*
 * Logs the shared Facebook session out for an activity. FacebookUploadListener runs it on a new
 * thread after each upload result, and exceptions from logout are caught and dropped.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;

import java.io.IOException;
import java.net.MalformedURLException;

final class FacebookLogoutTask implements Runnable {
	private Activity activity;
	private FacebookShare share;

	FacebookLogoutTask(final FacebookShare facebookShare,
			final Activity activity) {
		this.share = facebookShare;
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			share.facebook.logout(activity);
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
	}
}
