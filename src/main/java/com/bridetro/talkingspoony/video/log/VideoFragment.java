/*
 * Holds one stretch of recorded animation as a list of FramesSets, plus the sound path and
 * speaking flag that FramesLog attaches to it. appendFramesSet extends the last set or starts a
 * new one, and the count methods sum over the sets.
 */
package com.bridetro.talkingspoony.video.log;

import com.bridetro.talkingspoony.animation.AnimationLayer;
import com.bridetro.talkingspoony.animation.AnimationList;

import java.util.LinkedList;
import java.util.List;

public class VideoFragment {

	private String mSoundPath;
	private boolean mIsSpeaking;

	private LinkedList<FramesSet> mFramesSets = new LinkedList<FramesSet>();

	public void setSoundPath(String soundPath) {
		mSoundPath = soundPath;
	}


	public String getSoundPath() {
		return mSoundPath;
	}

	public LinkedList<FramesSet> getFramesSets() {
		return mFramesSets;
	}

	public FramesSet[] getFramesSetsArray() {
		return mFramesSets.toArray(new FramesSet[0]);
	}

	public int getStartFrameIndex() {

		return mFramesSets.isEmpty() ? 0 : mFramesSets.getFirst()
				.getStartFrameIndex();
	}

	public int getFramesCount() {
		int count = 0;

		// Ranges are inclusive, so a set from 3 to 7 counts 5 frames.
		for(FramesSet framesSet : mFramesSets)
			count += framesSet.getFinishFrameIndex() - framesSet.getStartFrameIndex() + 1;

		return count;
	}

	public int getFullAnimationFramesCount() {
		int count = 0;

		for(FramesSet framesSet : mFramesSets)
			count += framesSet.getFullAnimationFramesCount();

		return count;
	}

	public void appendFramesSet(AnimationList animationList, List<AnimationLayer> layers, int frameIndex) {
		FramesSet set = null;

		if(!mFramesSets.isEmpty()) {
			set = mFramesSets.getLast();

			// Frames of the speaking type never extend a set, so each one gets its own set.
			if(!set.canBeAppendedBy(animationList, frameIndex) || animationList.getAnimationTypeName().equals("speaking")) {
				set = null;
			}
		}

		if(set == null) {
			set = new FramesSet(animationList, layers, frameIndex);
			mFramesSets.add(set);
		}

		// For a new set this repeats its start; for an extended set it moves the end forward.
		set.setFinishFrameIndex(frameIndex);
	}

	public void setSpeaking(boolean isSpeaking) {
		mIsSpeaking = isSpeaking;
	}

	public boolean isSpeaking() {
		return mIsSpeaking;
	}


}
