/*
 * Plays the tap animation configured for the touched grid cell. The constructor looks up a
 * playable code for cell x,y under the TOUCH gesture. start interrupts the engine with that code
 * and reports stop right away, so the listener is free for the next gesture.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

import android.view.MotionEvent;

import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.util.StringUtils;

/**
 * Controller to handle a tap.
 */
public class TapController extends InteractivityController {

    private static final String TAG = TapController.class.getSimpleName();
    private String animationCode;

    public TapController(AnimationEngine engine, int x, int y) {
        super(engine);
        // Region key is y * 10 + x; for example, x 3 and y 2 give region 23. A missing region,
        // gesture or playable code leaves the controller inactive.
        this.animationCode = getAnimationCode(x, y);
        if (StringUtils.isEmpty(this.animationCode)) {
            this.isActive = false;
        }
    }

    /**
     * Returns the raw animation code, which InteractivityListener compares with "lamp".
     */
    public String getAnimationType() {
        return animationCode;
    }

    public void start() {
        if (!StringUtils.isEmpty(animationCode)) {
            engine.interrupt(animationCode);
        }
        if (interactivityControllerEventsListener != null) {
            interactivityControllerEventsListener.onStop();
        }
    }

    public void processEvent(MotionEvent event) {
    }

    public Gesture.Type getType() {
        return Gesture.Type.TOUCH;
    }
}
