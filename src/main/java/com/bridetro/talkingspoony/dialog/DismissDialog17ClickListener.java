/*
 * Removes the push story dialog from its activity when clicked; PushStoryFactory attaches it to
 * that dialog's dismiss button.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.view.View;

import com.bridetro.talkingspoony.DialogIds;

final class DismissDialog17ClickListener implements View.OnClickListener {

	private Activity activity;
	
	DismissDialog17ClickListener(Activity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.removeDialog(DialogIds.PUSH_STORY);
	}
}
