package com.bridetro.talkingspoony.animation.interactivity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Interactivity gesture detection class.
 */
final class InteractivityGestureHandler {

    final InteractivityListener interactivityListener;
    private GestureDetector gestureDetector;

    /**
     * Create a new gesture detection handler.
     *
     * @param interactivityListener - listener that detected gestures are dispatched to.
     * @param context  - context used to detect gestures.
     */
    public InteractivityGestureHandler(InteractivityListener interactivityListener, Context context) {
        this.interactivityListener = interactivityListener;
        gestureDetector = new GestureDetector(context, new InteractivityGestureListener(this));
    }

    /**
     * Used only while no controller is active, so gestures are not detected during one.
     */
    public final void forwardTouch(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }
}
