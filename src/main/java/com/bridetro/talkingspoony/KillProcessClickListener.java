package com.bridetro.talkingspoony;

import android.content.DialogInterface;

/** Listener which kills the current process when the user clicks the dialog button. */
final class KillProcessClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// This ends the whole app process at once, with no further lifecycle callbacks.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
