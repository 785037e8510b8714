/*
 * Replaces the writing-speech-files dialog with the video actions dialog, removing the first one
 * so it is not reused.
 */
package com.bridetro.talkingspoony;

final class ResetDialogRunnable implements Runnable {
	private TalkingSpoonyActivity activity;
	
	ResetDialogRunnable(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.removeDialog(DialogIds.WRITING_SPEECH_FILES);
		
		activity.showDialog(DialogIds.VIDEO_ACTIONS);
	}
}
