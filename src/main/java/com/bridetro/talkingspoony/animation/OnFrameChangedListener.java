/*
 * Callbacks that receive the list, frame index and layers when a frame changes, with a separate
 * callback for cyclic animations.
 */
package com.bridetro.talkingspoony.animation;

import java.util.List;

public interface OnFrameChangedListener {
	public void onFrameChanged(AnimationList animationList, int frameIndex, List<AnimationLayer> layers);
	public void onCyclicAnimationFrameChanged(AnimationList animationList, int frameIndex, List<AnimationLayer> layers);
}
