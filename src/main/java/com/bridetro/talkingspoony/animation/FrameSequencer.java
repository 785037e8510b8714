/*
 * Steps through a playlist of video fragments, each holding frame sets that name a range of frames
 * in an animation list. Each nextFrame call advances one frame and asks the load executor to load
 * it, then forwards the bitmap delivered earlier through setPendingBitmap to the draw executor, so
 * loading and drawing run one step apart. When a fragment yields its first frame set, its sound is
 * played, or playback stops if it has none. nextFrame returns false once the playlist runs out,
 * after flushing the last pending bitmap.
 */
package com.bridetro.talkingspoony.animation;

import android.graphics.Bitmap;

import com.bridetro.talkingspoony.video.log.FramesSet;
import com.bridetro.talkingspoony.video.log.VideoFragment;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

final class FrameSequencer {

	private AnimationEngine engine;
	private FramesSet currentFramesSet;
	private ListIterator<VideoFragment> fragmentIterator;
	private ListIterator<FramesSet> framesSetIterator;
	private Bitmap pendingBitmap;
	private List<AnimationLayer> pendingLayers;
	
	private int frameIndex;
	
	/**
	 * Set from the fragment that was last fetched when a new frame set was needed.
	 */
	boolean speaking;
	
	FrameSequencer(AnimationEngine engine, LinkedList<VideoFragment> playlist) {
		this.engine = engine;
		fragmentIterator = playlist.listIterator();
	}
	
	public final boolean nextFrame() {
		// Reaching the finish index means the last frame of the set was already requested, so the
		// next set is needed.
		if (currentFramesSet != null && frameIndex >= currentFramesSet.getFinishFrameIndex()) {
			currentFramesSet = null;
		}
		if (currentFramesSet == null) {
			FramesSet nextFramesSet = null;
			
			if (framesSetIterator != null && framesSetIterator.hasNext()) {
				nextFramesSet = framesSetIterator.next();
			} else {
				// Fragments without frame sets are passed over; the loop ends with no set once the
				// playlist is exhausted.
				while (nextFramesSet == null) {
					VideoFragment currentFragment = null;

					if (fragmentIterator != null && fragmentIterator.hasNext()) {
						currentFragment = fragmentIterator.next();
					}
					if (currentFragment == null) {
						break;
					}
					speaking = currentFragment.isSpeaking();
					LinkedList<FramesSet> framesSets = currentFragment.getFramesSets();
					if (framesSets != null && !framesSets.isEmpty()) {
						framesSetIterator = framesSets.listIterator();
					}
					if (framesSetIterator != null && framesSetIterator.hasNext()) {
						nextFramesSet = framesSetIterator.next();
					}
					if (nextFramesSet != null) {
						String soundPath = currentFragment.getSoundPath();
						if (soundPath != null) {
							String soundName = new File(soundPath).getName();
							if (soundName != null && engine.soundPlayer != null) {
								engine.soundPlayer.play(soundName);
							}
						} else {
							if (engine.soundPlayer != null) {
								engine.soundPlayer.stop();
							}
						}
					}
				}
			}
			currentFramesSet = nextFramesSet;
			// For start 10 and finish 12, frameIndex becomes 9; frames 10, 11 and 12 are requested
			// on this and the next two calls, and the call after that moves to the next set.
			if (currentFramesSet != null) {
				// one before the first frame, since the index is advanced before loading
				frameIndex = currentFramesSet.getStartFrameIndex() - 1;
			}			
		}
		boolean ok = false;
		// With nothing left to play, the last loaded frame is still drawn before false is
		// returned.
		if (currentFramesSet == null) {
			if (pendingBitmap != null) {
				if (engine.drawExecutor != null) {
					engine.drawExecutor.postDrawBitmap(pendingBitmap, pendingLayers);
				}
				pendingBitmap = null;
				pendingLayers = null;
			}
		} else {
			frameIndex++;
			if (frameIndex <= currentFramesSet.getFinishFrameIndex() && engine.loadExecutor != null) {
				engine.loadExecutor.postLoadBitmap(currentFramesSet.getAnimationList(),
						frameIndex, currentFramesSet.getAnimationLayers());
			}			
			if (pendingBitmap != null) {
				if (engine.drawExecutor != null) {
					engine.drawExecutor.postDrawBitmap(pendingBitmap, pendingLayers);
				}
				pendingBitmap = null;
				pendingLayers = null;
			}
			ok = true;
		}
		return ok;
	}
	
	public final void setPendingBitmap(Bitmap pendingBitmap, List<AnimationLayer> layers) {
		// An undrawn predecessor and its layer bitmaps are recycled, so only the newest loaded
		// frame waits to be drawn.
		if (this.pendingBitmap != null) {
			this.pendingBitmap.recycle();
		}
		if (this.pendingLayers != null) {
			for (AnimationLayer layer : this.pendingLayers) {
				layer.recycleBitmap();
			}
		}
		this.pendingBitmap = pendingBitmap;
		this.pendingLayers = layers;
	}
	
}
