/*
 * On a view click, removes the animation purchase confirmation dialog from the activity, so it is
 * discarded rather than just hidden.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.view.View;

import com.bridetro.talkingspoony.DialogIds;

final class DismissDialog12ClickListener implements View.OnClickListener {

	private Activity activity;
	
	DismissDialog12ClickListener(Activity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.removeDialog(DialogIds.ANIMATION_PURCHASE_CONFIRMATION);
	}
}
