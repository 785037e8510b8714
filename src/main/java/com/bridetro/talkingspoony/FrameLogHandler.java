/*
 * Reacts to frame-log recording callbacks. It makes the check button blink as recording nears its
 * end, then stops recording and resets the button when recording ends.
 */
package com.bridetro.talkingspoony;

import com.bridetro.animation.FrameLogController.FrameLogListener;

final class FrameLogHandler extends FrameLogListener {
	private TalkingSpoonyActivity activity;
	
	FrameLogHandler(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRecordingIsGoingToFinish() {
		// Start to blink control button
		activity.checkButton.startBlinking();
	}
	
	@Override
	public final void onRecordingIsFinished() {
		// Recording is stopped before the button is unchecked and its blinking is stopped.
		activity.stopRecording();
		// Release control button
		activity.checkButton.setChecked(false);
		// Stop blinking
		activity.checkButton.stopBlinking();
	}
}
