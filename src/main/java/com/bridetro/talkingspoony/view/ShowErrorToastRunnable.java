/*
 * Shows the long export-error toast on the UploadDialog's activity; UploadDialog posts it to the
 * UI thread when the upload reports ERROR.
 */
package com.bridetro.talkingspoony.view;

import android.widget.Toast;

import com.bridetro.talkingspoony.R;

final class ShowErrorToastRunnable implements Runnable {

	private UploadDialog mUploadDialog;
	
	ShowErrorToastRunnable(UploadDialog uploadDialog) {
		mUploadDialog = uploadDialog;
	}
	
	@Override
	public final void run() {
		Toast.makeText(mUploadDialog.mActivity, R.string.export_toast_error, Toast.LENGTH_LONG).show();
	}
	
}
