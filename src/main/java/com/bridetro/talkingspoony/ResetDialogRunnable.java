package com.bridetro.talkingspoony;

/**
 * Replaces dialog 1 with dialog 10.
 */
final class ResetDialogRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	
	ResetDialogRunnable(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.removeDialog(1);
		
		activity.showDialog(10);
	}
}
