/*
 * Handles swipe left. start interrupts the engine with the gesture's playable sequence. While the
 * controller is active, touches feed a private gesture detector whose fling listener may queue
 * code 39. The controller registers for animation starts at construction; on a start with a
 * listener set, it unregisters and reports stop.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Controller for the swipe left gesture.
 */
public class WhirlController extends InteractivityController implements AnimationEngine.OnAnimationStartListener {

    private GestureDetector gestureDetector = new GestureDetector(new WhirlFlingListener(this));
    /**
     * Minimum leftward fling distance in pixels; InteractivityListener passes a third of the
     * screen width.
     */
    final int threshold;
	private Set<String> dispatchedCodes;
	private String sequence;
    
    public WhirlController(AnimationEngine engine, int threshold) {
    	super(engine);
    	this.threshold = threshold;
	    this.dispatchedCodes = new HashSet<String>();
	    // Code 40 is always present in the set returned by getDispatchedCodes(true).
	    this.dispatchedCodes.add("40");
	    engine.addOnAnimationStartListener(this);
	    this.sequence = getAnimationSequence();
		if (StringUtils.isEmpty(this.sequence)) {
		    this.isActive = false;
		}
    }

	public void start() {
		if (!StringUtils.isEmpty(sequence)) {
			engine.interruptSequence(sequence);
		}
	}

	public void processEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
	}

	public Set<String> getDispatchedCodes(boolean included) {
		return included ? dispatchedCodes : null;
	}
	
	@Override
	public void onAnimationStart() {
		if (interactivityControllerEventsListener != null) {
			engine.removeOnAnimationStartListener(this);
			interactivityControllerEventsListener.onStop();
		}
	}

	@Override
	public Gesture.Type getType() {
		return Gesture.Type.SWIPE_LEFT;
	}
}
