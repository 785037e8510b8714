/*
 * Drives the animation started by a swipe right. start interrupts the engine with code 41, marks
 * the controller dismissed after 2 seconds, and runs the timeout task after 3 to 9 seconds. That
 * task interrupts with code 42 and reports stop. After dismissal, touches end the animation at
 * once, and pause and resume always do.
 */
package com.bridetro.talkingspoony.animation.interactivity.controllers;

import android.os.Handler;
import android.view.MotionEvent;

import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.util.StringUtils;

import java.util.Random;

/**
 * Controller to handle GoAway animation.
 */
public class GoAwayController extends InteractivityController {
    static final String TAG = GoAwayController.class.getSimpleName();
    private Handler handler = new Handler();
    private Runnable dismissTask;
    boolean dismissed = false;

    public GoAwayController(AnimationEngine engine) {
        super(engine);
        this.dismissTask = new GoAwayDismissTask(this);
        this.timeoutTask = new GoAwayTimeoutTask(this);
        // Without a playable sequence for this gesture the controller stays inactive, so the
        // listener drops it instead of starting it.
        if (StringUtils.isEmpty(getAnimationSequence())) {
            isActive = false;
        }
    }

    private Runnable timeoutTask;

    @Override
    public void start() {
        engine.interrupt("41", true);
        // nextInt(7) gives 0 to 6, so delay is 3 to 9 seconds; for example, 4 gives a 7000 ms
        // timeout.
        final long delay = new Random(System.currentTimeMillis()).nextInt(7) + 3;
        handler.postDelayed(dismissTask, 2000L);
        handler.postDelayed(timeoutTask, delay * 1000);
    }

    @Override
    public void pause() {
        // The pending timeout is removed before it is posted again so that it does not run twice.
        handler.removeCallbacks(timeoutTask);
        handler.post(timeoutTask);
    }

    @Override
    public void resume() {
        handler.removeCallbacks(timeoutTask);
        handler.post(timeoutTask);
    }

    @Override
    public void processEvent(MotionEvent event) {
        // Touches are ignored until dismissTask has run.
        if (dismissed) {
            handler.removeCallbacks(timeoutTask);
            handler.post(timeoutTask);
        }
    }

    @Override
    public Gesture.Type getType() {
        return Gesture.Type.SWIPE_RIGHT;
    }
}
