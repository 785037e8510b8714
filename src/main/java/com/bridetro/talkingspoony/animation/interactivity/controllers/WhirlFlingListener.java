/*
 * Fling handler for WhirlController: a fling moving left by more than the threshold, while code 38
 * or 39 is current, passes 39 to the engine's addFirst.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WhirlFlingListener extends GestureDetector.SimpleOnGestureListener {
	private WhirlController whirl;
	WhirlFlingListener(WhirlController whirl) {
		this.whirl = whirl;
	}
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float dx, float dy) {	
		if (e1.getX() - e2.getX() > whirl.threshold) {		
			String code = whirl.engine.getCurrentCode();
			// While code 38 or 39 is playing, queue 39 to play next.
			if (code.equals("38") || code.equals("39")) {
				whirl.engine.addFirst("39");
			}
			// Returns true for every fling past the threshold, even when nothing was queued.
			return true;
		}
		return false;
	}
}
