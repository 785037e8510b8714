/*
 * Sets the window's FLAG_FULLSCREEN bit, passing it as both value and mask so only that bit
 * changes and the other window flags are kept.
 */
package com.bridetro.talkingspoony;

import android.view.WindowManager;

final class FullscreenRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	
	FullscreenRunnable(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Request full screen
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
