/*
 * Makes the overlay, the controls layout and the magazine button VISIBLE; this is the reverse of
 * HideControlsRunnable.
 */
package com.bridetro.talkingspoony;

import android.view.View;

final class ShowControlsRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	
	ShowControlsRunnable(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		View overlay = activity.findViewById(R.id.ll_overlay);
		View controls = activity.findViewById(R.id.ll_controls);
		
		// Overlay errors are swallowed so the controls and the magazine button are still shown.
		try {
			overlay.setVisibility(View.VISIBLE);
		} catch (Throwable e) {
			// Ignore errors on changing overlay visibility
		}
		
		controls.setVisibility(View.VISIBLE);
		
		// Same for magazine button
		activity.magazineButton.setVisibility(View.VISIBLE);
	}
}
