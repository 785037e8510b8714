/*
 * Toggles recording from the check button. A click on the unchecked button starts recording and
 * then checks it.
 */
package com.bridetro.talkingspoony;

import android.view.View;

final class RecordButtonClickListener implements View.OnClickListener {
	private TalkingSpoonyActivity activity;
	
	RecordButtonClickListener(TalkingSpoonyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (!activity.checkButton.isChecked()) {
			activity.startRecording();
			// Pressed - activate state of button
			activity.checkButton.setChecked(true);
		} else {
			// On a checked button in replay mode, the click ends the replay instead of stopping a
			// recording. In both cases the button is unchecked and its blinking stops.
			if (activity.animationEngine.isReplayMode()) {
				activity.showReplayFinished();
			} else {
				activity.stopRecording();
			}
			// Released - change state of button
			activity.checkButton.setChecked(false);
			// Disable blink animation anyway
			activity.checkButton.stopBlinking();
		}
	}
}
