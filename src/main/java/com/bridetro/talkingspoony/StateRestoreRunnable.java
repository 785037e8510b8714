package com.bridetro.talkingspoony;

import android.os.Bundle;

/** Runnable which hands the given bundle to the activity */
final class StateRestoreRunnable implements Runnable {

	private final Bundle bundle;
	private TalkingSpoonyActivity activity;


	public StateRestoreRunnable(TalkingSpoonyActivity spoonyActivity, Bundle aBundle) {
		this.activity = spoonyActivity;
		this.bundle = aBundle;
	}

	@Override
	public final void run() {
		// The stored bundle is passed to openMagazine when the runnable is run.
		activity.openMagazine(bundle);
	}
}
