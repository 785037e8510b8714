package com.bridetro.talkingspoony.animation.auxanimation;

import android.os.Handler;

import com.bridetro.talkingspoony.animation.AnimationEngine;

import java.util.LinkedList;
import java.util.List;

/**
 * <code>DelayedAnimationController</code> uses to arrange animations in
 * LinkedList, to make delay between animations, which are played in chain. Next
 * animation will be played after a fixed delay.
 */

public class DelayedAnimationController implements AnimationController  {
	
	static final String TAG = DelayedAnimationController.class.getSimpleName();
	
	private AnimationEngine animationEngine;

	private boolean finished;

	private Handler handler;

	private Runnable stepRunnable = new DelayedAnimationTask(this);

	LinkedList<String> pendingCodes;

	public DelayedAnimationController(AnimationEngine engine, List<String> animationSequence) {
		if (engine == null) {
			throw new IllegalArgumentException("animationEngine null");
		}
		animationEngine = engine;
		if (animationSequence == null || animationSequence.size() == 0) {
			throw new IllegalArgumentException("animationCodes can't be null or empty");
		}
		pendingCodes = new LinkedList<String>(animationSequence);
	}



	@Override
	public void start() {
		handler = new Handler();
		playNext();
	}

	@Override
	public boolean hasAnimationType(String animationType) {
		// Only codes not yet played are checked, so the answer turns false as the chain goes on.
		return pendingCodes.contains(animationType);
	}
	/**
	 * Stops the scheduled playing of the next animation
	 */
	public void pause() {
		handler.removeCallbacks(stepRunnable);
	}
	/**
	 * Continues playing the remaining animations
	 */
	public void resume() {
		// Continues from the next pending code without waiting; a chain that has played its last
		// code stays finished.
		if (!pendingCodes.isEmpty()) {
			handler.post(stepRunnable);
		}
	}

	final void playNext() {
		// The last code plays without the repeat flag and marks the chain finished; the others are
		// posted 3000 ms apart.
		if (pendingCodes.size() == 1) {
			animationEngine.interrupt(pendingCodes.removeFirst());
			finished = true;
		} else {
			animationEngine.interrupt(pendingCodes.removeFirst(), true);
			handler.postDelayed(stepRunnable, 3000);
		}
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void finish() {
		// Cancels only the pending step; finished stays false, so isFinished reports false after
		// an early stop.
		handler.removeCallbacks(stepRunnable);
	}
}
