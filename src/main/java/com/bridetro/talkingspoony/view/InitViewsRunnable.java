/*
 * Rebuilds the UploadDialog's input form through bindViews; UploadDialog posts it after
 * NOT_AUTHORIZED or ERROR states.
 */
package com.bridetro.talkingspoony.view;

final class InitViewsRunnable implements Runnable {

	private UploadDialog mUploadDialog;
	
	InitViewsRunnable(UploadDialog uploadDialog) {
		mUploadDialog = uploadDialog;
	}
	
	@Override
	public final void run() {
		mUploadDialog.bindViews();
	}
	
}
