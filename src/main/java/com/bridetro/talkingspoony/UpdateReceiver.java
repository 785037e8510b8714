package com.bridetro.talkingspoony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives app broadcasts and hands the work to the UI thread, since popups and toolbar views must
 * be touched there.
 */
final class UpdateReceiver extends BroadcastReceiver {
	final TalkingSpoonyActivity activity;
	
	UpdateReceiver(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The byte argument is not used; this constructor only delegates to the other one.
	 */
	UpdateReceiver(TalkingSpoonyActivity activity, byte marker) {
		this(activity);
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Action names are compared ignoring case, so a differently cased action still matches.
		if (intent.getAction().equalsIgnoreCase(TalkingSpoonyActivity.COM_BRAVE_UPDATE_BOTTOM)) {
			// Update bottom toolbar
			activity.runOnUiThread(new BottomUpdateRunnable(this, context));
		} else if (intent.getAction().equalsIgnoreCase(TalkingSpoonyActivity.COM_BRAVE_SHOW_TOAST)) {
			// Text may be null if the extra is absent; it is passed on as is.
			String text = intent.getStringExtra(TalkingSpoonyActivity.COM_BRAVE_SHOW_TOAST_TEXT);
			// Show text as popup dialog
			activity.runOnUiThread(new ToastRunnable(context, text));
		}
	}
}
