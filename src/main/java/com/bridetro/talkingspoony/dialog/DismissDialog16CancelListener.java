/*
 * Removes the animation downloading dialog from the activity when a dialog cancel is reported, so
 * it is rebuilt the next time it is shown.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.bridetro.talkingspoony.DialogIds;

final class DismissDialog16CancelListener implements DialogInterface.OnCancelListener {

	private Activity activity;
	
	DismissDialog16CancelListener(Activity activity) {
		this.activity = activity;
	}
	
	public final void onCancel(DialogInterface dialog) {
		activity.removeDialog(DialogIds.ANIMATION_DOWNLOADING);
	}
}
