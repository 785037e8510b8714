/*
 * Replaces the UploadDialog's content with the progress layout and sets the uploading message; run
 * directly on an Upload click and posted on IN_PROGRESS.
 */
package com.bridetro.talkingspoony.view;

import android.widget.TextView;

import com.bridetro.talkingspoony.R;

final class ShowProgressViewRunnable implements Runnable {

	private UploadDialog mUploadDialog;
	
	ShowProgressViewRunnable(UploadDialog uploadDialog) {
		mUploadDialog = uploadDialog;
	}
	
	@Override
	public final void run() {
		mUploadDialog.setContentView(R.layout.progress);
		TextView tv = (TextView) mUploadDialog.findViewById(R.id.progress_text);
		tv.setText(R.string.export_dialog_uploading_in_progress);
	}
	
}
