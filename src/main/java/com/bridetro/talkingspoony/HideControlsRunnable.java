/*
 * Hides the overlay, the controls layout and the magazine button with GONE; ShowControlsRunnable
 * does the reverse with VISIBLE.
 */
package com.bridetro.talkingspoony;

import android.view.View;

final class HideControlsRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	
	HideControlsRunnable(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		View overlay = activity.findViewById(R.id.ll_overlay);
		View controls = activity.findViewById(R.id.ll_controls);
		
		// Any failure on the overlay, such as a null view, is swallowed so the controls and the
		// button are still hidden.
		try {
			overlay.setVisibility(View.GONE);
		} catch (Throwable e) {
			// Ignore errors on changing overlay visibility
		}
		
		controls.setVisibility(View.GONE);
		
		// Same for magazine button
		activity.magazineButton.setVisibility(View.GONE);
	}
}
