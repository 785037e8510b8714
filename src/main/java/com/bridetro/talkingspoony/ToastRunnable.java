/*
 * Shows the given text in an InformationPopup built on the supplied context, not in an Android
 * Toast.
 */
package com.bridetro.talkingspoony;

import android.content.Context;

import com.bridetro.talkingspoony.view.InformationPopup;

final class ToastRunnable implements Runnable {
	private Context context;
	private String text;
	
	ToastRunnable(Context context, String text) {
		this.context = context;
		this.text = text;
	}
	
	@Override
	public final void run() {
		// Show text as popup dialog
		new InformationPopup(context, text).show();
	}
}
