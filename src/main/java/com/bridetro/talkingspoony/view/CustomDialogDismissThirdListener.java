/*
 * Click listener that dismisses the CustomDialog it was built with, whichever view was clicked;
 * the view argument is ignored.
 */
package com.bridetro.talkingspoony.view;

import android.view.View;

import com.bridetro.talkingspoony.dialog.CustomDialog;

final class CustomDialogDismissThirdListener implements View.OnClickListener {

	private CustomDialog mDialog;
	
	CustomDialogDismissThirdListener(CustomDialog dialog) {
		mDialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		mDialog.dismiss();
	}

}
