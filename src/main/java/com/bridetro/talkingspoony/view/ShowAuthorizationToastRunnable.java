/*
 * Shows a long waiting-for-authorization toast on the UploadDialog's activity; UploadDialog posts
 * it to the UI thread on NOT_AUTHORIZED.
 */
package com.bridetro.talkingspoony.view;

import android.widget.Toast;

import com.bridetro.talkingspoony.R;

final class ShowAuthorizationToastRunnable implements Runnable {

	private UploadDialog mUploadDialog;
	
	ShowAuthorizationToastRunnable(UploadDialog uploadDialog) {
		mUploadDialog = uploadDialog;
	}
	
	@Override
	public final void run() {
		Toast.makeText(mUploadDialog.mActivity, R.string.export_toast_waiting_authorization, Toast.LENGTH_LONG).show();
	}
	
}
