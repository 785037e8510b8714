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
    /**
     * Plays code 41 on start, allows dismissal after 2 s, and times out with code 42 after 3 to 9
     * s.
     */
    static final String TAG = GoAwayController.class.getSimpleName();
    private Handler h = new Handler();
    private Runnable r2;
    boolean dismissed = false;

    public GoAwayController(AnimationEngine engine) {
        super(engine);
        this.r2 = new GoAwayDismissTask(this);
        this.r3 = new GoAwayTimeoutTask(this);
        if (StringUtils.isEmpty(getAnimationSequence())) {
            isActive = false;
        }
    }

    private Runnable r3;

    @Override
    public void start() {
        engine.interrupt("41", true);
        // nextInt(7) gives 0 to 6, so the delay is 3 to 9 seconds.
        final long delay = new Random(System.currentTimeMillis()).nextInt(7) + 3;
        final long delayedTimestamp = delay * 1000;
        h.postDelayed(r2, 2000L);
        h.postDelayed(r3, delayedTimestamp);
    }

    @Override
    public void pause() {
        // Removing first keeps the timeout from running twice.
        h.removeCallbacks(r3);
        h.post(r3);
    }

    @Override
    public void resume() {
        h.removeCallbacks(r3);
        h.post(r3);
    }

    @Override
    public void processEvent(MotionEvent event) {
        // Touches before the 2 s dismiss delay do nothing.
        if (dismissed) {
            h.removeCallbacks(r3);
            h.post(r3);
        }
    }

    @Override
    public Gesture.Type getType() {
        return Gesture.Type.SWIPE_RIGHT;
    }
}
