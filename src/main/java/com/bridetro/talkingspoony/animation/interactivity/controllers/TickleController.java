/*
 * Plays the tickle animation mapped to the touched grid cell through the TICKLE gesture, the same
 * way TapController does. It refuses to start when that animation is already the current one.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

import android.view.MotionEvent;

import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.util.StringUtils;

/**
 * Controller to handle a tickle.
 */
public class TickleController extends InteractivityController {

    private String animationCode;

    public TickleController(AnimationEngine engine, int x, int y) {
        super(engine);
        this.animationCode = getAnimationCode(x, y);
        String currentAnimationTypeName = engine.getCurrentAnimationTypeName();
        if (StringUtils.isEmpty(this.animationCode)) {
            this.isActive = false;
        }

        // For example, if the current animation type name equals this cell's code, the controller
        // turns inactive and the listener discards it, so a repeated tickle does not restart what
        // is already playing.
        if (this.isActive && currentAnimationTypeName != null && currentAnimationTypeName.equals(this.animationCode)) {
            this.isActive = false;
        }
    }

    public void start() {
        if (!StringUtils.isEmpty(animationCode)) {
            engine.interrupt(animationCode);
        }
        // Reporting stop right after the interrupt frees the listener for the next gesture.
        if (interactivityControllerEventsListener != null) {
            interactivityControllerEventsListener.onStop();
        }
    }

    public void processEvent(MotionEvent event) {
    }

    public Gesture.Type getType() {
        return Gesture.Type.TICKLE;
    }
}
