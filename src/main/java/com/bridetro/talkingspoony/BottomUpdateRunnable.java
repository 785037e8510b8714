/*
 * Runs on the UI thread for an UpdateReceiver: if the receiver's activity has an aux-buttons
 * controller, it shows a news-updated popup and then redraws that toolbar.
 */
package com.bridetro.talkingspoony;

import android.content.Context;

import com.bridetro.talkingspoony.view.InformationPopup;

final class BottomUpdateRunnable implements Runnable {
	private Context context;
	private UpdateReceiver receiver;
	
	BottomUpdateRunnable(UpdateReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
	
	@Override
	public final void run() {
		// While this controller is null, nothing happens at all, not even the popup.
		if (receiver.activity.auxButtonsController != null) {
			// Show message popup
			new InformationPopup(context, context.getString(R.string.news_updated)).show();
			
			// Refresh toolbar
			receiver.activity.auxButtonsController.show();
		}
	}
}
