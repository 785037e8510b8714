package com.bridetro.talkingspoony;

/**
 * Shows dialog 8 when run.
 */
final class ShowDialogRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	
	ShowDialogRunnable(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.showDialog(DialogIds.AUDIO_INITIALIZATION_ERROR);
	}
}
