/*
 * Shows the short upload-error toast; FacebookUploadListener posts it through runOnUiThread on
 * each upload failure.
 */
package com.bridetro.talkingspoony.video.share;

import android.app.Activity;
import android.widget.Toast;

import com.bridetro.talkingspoony.R;

final class UploadErrorToastTask implements Runnable {
	private Activity activity;

	UploadErrorToastTask(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, R.string.share_upload_error,
				Toast.LENGTH_SHORT).show();
	}
}
