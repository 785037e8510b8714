package com.bridetro.talkingspoony.animation;

import java.util.List;

/**
 * A load request for the load thread: a frame of a list, or, when filePath is set, one image by
 * path.
 */
final class LoadPayload {

	final AnimationList animationList;
	final int frameIndex;
	final List<AnimationLayer> layers;
	/**
	 * Null for a frame request; then animationList, frameIndex and layers describe the frame.
	 */
	final String filePath;

	LoadPayload(AnimationList animationList, int frameIndex, List<AnimationLayer> layers, String filePath) {
		this.animationList = animationList;
		this.frameIndex = frameIndex;
		this.layers = layers;
		this.filePath = filePath;
	}

}
