/*
 * Sorts layers by ascending z, so layers with lower z values come first.
 */
package com.bridetro.talkingspoony.animation;

import java.util.Comparator;

final class ZOrderComparator implements Comparator<AnimationLayer> {

	ZOrderComparator() {
		
	}

	@Override
	public final int compare(AnimationLayer lhs, AnimationLayer rhs) {
		return lhs.getZ() - rhs.getZ();
	}
	
}
