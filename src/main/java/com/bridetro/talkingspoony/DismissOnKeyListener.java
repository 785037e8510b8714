/*
 * Closes the dialog on every key event, down or up, and returns true so the key counts as handled.
 */
package com.bridetro.talkingspoony;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DismissOnKeyListener implements DialogInterface.OnKeyListener {
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Dismiss dialog always
		dialog.dismiss();
		return true;
	}
}
