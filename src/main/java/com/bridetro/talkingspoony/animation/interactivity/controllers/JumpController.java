/*
 * Handles swipe down in two modes. A plain swipe interrupts the engine with the gesture's playable
 * sequence and reports stop at once. In hold mode, chosen by the listener for a slow downward
 * drag, start interrupts with code 36. finishJump then runs only after both the finger is lifted
 * and the 1 second JumpDelayTask has run. It interrupts with code 37 and reports stop.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

import android.os.Handler;
import android.view.MotionEvent;

import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.util.StringUtils;

/**
 * Controller for the swipe down gesture.
 */
public class JumpController extends InteractivityController {

    private static final String TAG = JumpController.class.getSimpleName();
    private Handler handler = new Handler();
    private boolean holdMode;
    Runnable delayTask;
    private String animationSequence;

    public JumpController(AnimationEngine engine, boolean holdMode) {
        super(engine);
        // The sequence is resolved once here; an empty result deactivates the controller in both
        // modes, although the hold branch of start does not use it.
        this.animationSequence = getAnimationSequence();
        if (StringUtils.isEmpty(this.animationSequence)) {
            this.isActive = false;
        }
        this.holdMode = holdMode;
    }

    public void start() {
        if (!holdMode) {
            if (!StringUtils.isEmpty(animationSequence)) {
                engine.interruptSequence(animationSequence);
            }
            // Plain mode has nothing to wait for, so the listener is released at once and later
            // touches return to gesture detection.
            if (interactivityControllerEventsListener != null) {
                interactivityControllerEventsListener.onStop();
            }
        } else {
            this.engine.interrupt("36", true);
            delayTask = new JumpDelayTask(this);
            handler.postDelayed(delayTask, 1000L);
        }
    }

    /**
     * Set when the finger lifts before the delay ends; JumpDelayTask reads it to finish the jump
     * then.
     */
    boolean touchReleased;

    public void processEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // delayTask is null once the 1 s delay has passed or outside hold mode, so release finishes
            // at once; earlier release waits for the task.
            if (delayTask == null) {
                finishJump();
            } else {
                touchReleased = true;
            }
        }
    }

    public Gesture.Type getType() {
        return Gesture.Type.SWIPE_DOWN;
    }

    /**
     * Package-private so that JumpDelayTask can call it when the release came before the delay
     * ended.
     */
    final void finishJump() {
        this.engine.interrupt("37");
        if (interactivityControllerEventsListener != null) {
            interactivityControllerEventsListener.onStop();
        }
    }
}
