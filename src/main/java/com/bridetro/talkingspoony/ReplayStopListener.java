/*
 * When replay playback stops, shows the replay-finished state on the handler's activity and
 * unchecks the check button that onPlay checked.
 */
package com.bridetro.talkingspoony;

import com.bridetro.talkingspoony.animation.AnimationEngine.FramesPlayerListener;

final class ReplayStopListener implements FramesPlayerListener {
	private VideoActionsHandler owner;
	
	ReplayStopListener(VideoActionsHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onPlayingStop() {
		owner.activity.showReplayFinished();
		// Restore button state
		owner.activity.checkButton.setChecked(false);
	}
}
