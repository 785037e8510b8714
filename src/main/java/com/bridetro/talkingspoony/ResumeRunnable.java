/*
 * Passes the activity resume on to the banner controller, and skips it while no banner controller
 * exists.
 */
package com.bridetro.talkingspoony;

final class ResumeRunnable implements Runnable {
	private TalkingSpoonyActivity activity;

	ResumeRunnable(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.bannerController != null) {
			activity.bannerController.onActivityResume();
		}
	}
}
