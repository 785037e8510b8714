/*
 * Shows or hides the overlay, the controls and the magazine button. While in replay mode, the
 * controls and the button stay hidden even when visible is true. Showing schedules the scene
 * resume task after 4000 ms; hiding cancels that task and pauses the banner.
 */
package com.bridetro.talkingspoony;

import android.view.View;

final class ToolbarVisibilityRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	private boolean visible;
	
	ToolbarVisibilityRunnable(TalkingSpoonyActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}
	
	@Override
	public final void run() {
		// With any fragment on the back stack, the whole call does nothing, and the resume task is
		// neither scheduled nor cancelled.
		if (activity.getSupportFragmentManager().getBackStackEntryCount() <= 0) {
			// There are no fragments on top
			View overlay = activity.findViewById(R.id.ll_overlay);
			View controls = activity.findViewById(R.id.ll_controls);
			try {
				overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
			} catch (Throwable e) {
				// Ignore errors on changing overlay visibility
			}
			
			activity.auxButtonsController.displayToolbar();
			
			// Show controls only if not in replay mode
			controls.setVisibility(visible && !activity.animationEngine.isReplayMode() ? View.VISIBLE : View.GONE);
			
			// Same for magazine button
			activity.magazineButton.setVisibility(visible && !activity.animationEngine.isReplayMode() ? View.VISIBLE : View.GONE);
			
			if (visible) {
				// Each call with visible set to true posts another delayed run; the hide branch
				// removes all pending runs of that task.
				activity.handler.postDelayed(activity.sceneResumeTask, 4000L);
			} else {
				activity.handler.removeCallbacks(activity.sceneResumeTask);
				activity.bannerController.onActivityPause();
			}
		}
	}
}
