/*
 * Dismisses the given UploadDialog when run; UploadDialog posts it through runOnUiThread from its
 * upload state callbacks.
 */
package com.bridetro.talkingspoony.view;

final class DismissUploadDialogRunnable implements Runnable {

	private UploadDialog mUploadDialog;
	
	DismissUploadDialogRunnable(UploadDialog uploadDialog) {
		mUploadDialog = uploadDialog;
	}
	
	@Override
	public final void run() {
		mUploadDialog.dismiss();
	}
	
}
