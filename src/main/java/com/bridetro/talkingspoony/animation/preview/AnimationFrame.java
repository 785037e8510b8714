/*
 * Holds one frame of a preview animation: the drawable resource to show and the milliseconds it
 * stays on screen.
 */
package com.bridetro.talkingspoony.animation.preview;

final class AnimationFrame {
	private final int resourceId;
	private final long duration;

	public AnimationFrame(int resourceId, long duration) {
		this.resourceId = resourceId;
		this.duration = duration;
	}

	public final int getResourceId() {
		return resourceId;
	}

	public final long getDuration() {
		return duration;
	}
}
