/*
 * Click listener that removes the activity's managed YouTube upload alert dialog, so a later
 * showDialog for that id builds it again.
 */
package com.bridetro.talkingspoony.view;

import android.app.Activity;
import android.view.View;

import com.bridetro.talkingspoony.DialogIds;

final class RemoveDialogClickListener implements View.OnClickListener {

	private Activity mActivity;
	
	RemoveDialogClickListener(Activity activity) {
		mActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		mActivity.removeDialog(DialogIds.YOUTUBE_UPLOAD_ALERT);
	}
	
}
