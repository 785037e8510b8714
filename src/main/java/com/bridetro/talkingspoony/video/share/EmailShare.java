package com.bridetro.talkingspoony.video.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bridetro.talkingspoony.R;

import java.io.File;

/**
 * Hands the video from the gallery to an e-mail app; the main screen logs the result of request
 * 32.
 */
public class EmailShare extends Share {

	@Override
	protected void run(String videoPath, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Any app taking a video/mp4 send may answer, not only e-mail apps; no recipient is set.
		intent.setType("video/mp4");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject));
		// A file URI of the path: the receiving app has to be able to read that path.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
		// Request code 32 must match the one the main screen checks.
		activity.startActivityForResult(intent, 32);
	}

}
