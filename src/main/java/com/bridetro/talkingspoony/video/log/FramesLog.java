/*
 * Records which animation frames and sounds were shown, grouped into video fragments, so that a
 * video can later be rebuilt from them. Each logged frame goes into the last VideoFragment or into
 * a new one, as the LogMode decides, and that fragment then extends a FramesSet or starts a new
 * one. Sound and the speaking flag only touch the last fragment, so they belong to the frames
 * logged just before them.
 */
package com.bridetro.talkingspoony.video.log;

import com.bridetro.animation.FrameLogController;
import com.bridetro.talkingspoony.animation.AnimationLayer;
import com.bridetro.talkingspoony.animation.AnimationList;
import com.bridetro.talkingspoony.util.Log;

import java.util.LinkedList;
import java.util.List;

public class FramesLog {

	public enum LogMode {
		NORMAL, 
		APPEND,
		SPEEKING,
		FORCE_CREATE
	}
	
	private static final String TAG = FrameLogController.TAG;
	
	/**
	 * Kept oldest first; only the last element receives new frames, sounds or speaking flags.
	 */
	private LinkedList<VideoFragment> mFragments = new LinkedList<VideoFragment>();

	public void logSound(String soundPath, boolean logging) {
		
		// With no fragment yet, the sound is dropped.
		if(!mFragments.isEmpty()) {
			VideoFragment lastFragment = mFragments.getLast();
			
			// sound can't be set twice for one fragment
			if(lastFragment.getSoundPath() == null) {
				lastFragment.setSoundPath(soundPath);	
			}
		}
	}		
	public void setSpeaking(boolean isSpeaking) {
		
		if(!mFragments.isEmpty()) {
			VideoFragment lastFragment = mFragments.getLast();
			
			lastFragment.setSpeaking(isSpeaking);
		}
	}
	
	public void logAnimation(AnimationList animationList, List<AnimationLayer> animationLayers, int frameIndex, boolean logging) {
		
		logAnimation(animationList, animationLayers, frameIndex, LogMode.NORMAL, logging);
	}
	
	public void logAnimation(AnimationList animationList, List<AnimationLayer> animationLayers, int frameIndex, LogMode logMode, boolean logging) {
		
		// A null list is ignored, and so is a frame index above the list's count.
		if(animationList != null && animationList.getCount() >= frameIndex) {
			
			VideoFragment usingFragment = null;
			if(!mFragments.isEmpty()) {
				usingFragment = mFragments.getLast();
				
				// NORMAL falls through into APPEND: if the last set cannot take this frame, the
				// fragment is nulled, the shared break is reached and a new fragment is created
				// below. SPEEKING adds straight to the last fragment and returns.
				switch(logMode) {					
					case NORMAL:
						FramesSet lastFramesSet = usingFragment.getFramesSets().getLast();
						
						if(lastFramesSet.canBeAppendedBy(animationList, frameIndex)) {
							break;
						} else { // finish last frames set and create a new one
							usingFragment = null;
						}		
					case APPEND: 
						break;
					case SPEEKING:
						usingFragment.appendFramesSet(animationList, animationLayers, frameIndex);
						return;	
					case FORCE_CREATE:
						usingFragment = null;
						break;	
				}
			}			
			
			// append to existing fragment or create new one
			if(usingFragment == null) {
				usingFragment = new VideoFragment();
				// When not logging, only the new fragment is kept.
				if(!logging)
					mFragments.clear();
				mFragments.add(usingFragment);
			}
			
			usingFragment.appendFramesSet(animationList, animationLayers, frameIndex);
		}
	}

	
	
	public VideoFragment getLastFragment() {
		return mFragments.isEmpty() ? null : mFragments.getLast();
	}

	public void clear() {
		mFragments.clear();
	}

	public void dump() {
		for(VideoFragment fragment : mFragments) {
			for(FramesSet set : fragment.getFramesSets())
				Log.d(TAG, set.dump());
		}
	}
		
	public LinkedList<VideoFragment> getVideoFragments() {
		return mFragments;
	}

	public int getFramesCount() {
		int count = 0;
		if(mFragments != null)
			for(VideoFragment fragment : mFragments) {
				int frames = fragment.getFramesCount();
				// Speaking fragments count half their frames. For example, one set from 3 to 7
				// gives 5 frames, which is counted as 2.
				if(fragment.isSpeaking())
					frames /= 2;
				count += frames;
			}
		
		return count;
	}
}
