package com.bridetro.talkingspoony.view;

import android.app.Activity;
import android.view.View;

final class RemoveDialogClickListener implements View.OnClickListener {

	private Activity mActivity;
	
	RemoveDialogClickListener(Activity activity) {
		mActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		mActivity.removeDialog(15);
	}
	
}
