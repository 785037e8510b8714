/*
 * Advances an AnimationPreview by one frame per run, showing the current frame and reposting
 * itself after that frame's duration.
 */
package com.bridetro.talkingspoony.animation.preview;

final class FrameTicker implements Runnable {
	private AnimationPreview preview;
	
	FrameTicker(AnimationPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void run() {
		if (preview.imageView == null || preview.frames == null || preview.frames.length <= 0) {
			return;
		}
		
		// Wrapping keeps the index in range: with 3 frames, an index of 3 becomes 0 and the loop
		// restarts.
		preview.frameIndex = preview.frameIndex % (preview.frames.length);
		AnimationFrame frame = preview.frames[preview.frameIndex];
		
		// Schedule next frame:
		preview.imageView.postDelayed(this, frame.getDuration());
		// Display current frame:
		preview.imageView.setImageResource(frame.getResourceId());
		
		preview.frameIndex++;
	}
}
