package com.bridetro.talkingspoony.video.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * Hands the video from the gallery to the VK app; the main screen logs the result of request 44.
 */
public class VKShare extends Share {

	static final String VK_PACKAGE = "com.vkontakte.android";

	/**
	 * Posting is possible when the VK app takes a shared video.
	 */
	public static boolean couldPostToVK(PackageManager packageManager) {
		// The same intent as run, without the stream, so the check matches what run starts.
		return !packageManager.queryIntentActivities(getShareIntent(), 0).isEmpty();
	}

	private static Intent getShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("video/mp4");
		// The package restricts the send to the VK app only.
		intent.setPackage(VK_PACKAGE);
		return intent;
	}

	@Override
	protected void run(String videoPath, Activity activity) {
		Intent intent = getShareIntent();
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
		// Request code 44 must match the one the main screen checks.
		activity.startActivityForResult(intent, 44);
	}

}
