package com.bridetro.talkingspoony.animation.interactivity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Class which responsible to forward gesture events to parent.
 */
final class InteractivityGestureListener extends GestureDetector.SimpleOnGestureListener {
	private long lastDownTime;
	private InteractivityGestureHandler gestureHandler;

    InteractivityGestureListener(InteractivityGestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
    }

	/**
	 * Dispatches a frozen swipe down when the finger has moved down far enough
	 * more than 250 ms after touching down.
	 */
	@Override
	public final boolean onScroll(MotionEvent ev1, MotionEvent ev2, float dx, float dy) {
		// Example: on an 1920 px screen the finger must travel over 384 px down, after holding
		// more than 250 ms.
		if (ev1 != null && ev2 != null && timeSinceDown() > 250L && ev2.getY() - ev1.getY() > gestureHandler.interactivityListener.screenHeight / 5) {
			gestureHandler.interactivityListener.dispatchEvent(InteractivityType.SWIPE_DOWN_FREEZED, null, null);
		}
		return true;
	}

	/**
	 * Dispatching a tap gesture.
	 */
	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		gestureHandler.interactivityListener.dispatchEvent(InteractivityType.TAP, e, null);
		return true;	
	}

    /**
	 * Classifies a quick fling as a horizontal swipe, a swipe down or a tickle.
	 */
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float dx, float dy) {		
		// Flings only count within 250 ms of touch down; slower ones are handled by onScroll.
		if (timeSinceDown() < 250L) {
			// Horizontal travel over a third of the width is a swipe; right goes to the event
			// listener, left to dispatch.
			if (Math.abs(e2.getX() - e1.getX()) > gestureHandler.interactivityListener.screenWidth / 3) {
				if (e1.getX() < e2.getX()) {
					if (gestureHandler.interactivityListener.eventListener != null) {
						gestureHandler.interactivityListener.eventListener.onInteractivityEvent(InteractivityType.SWIPE_RIGHT);
					}
					gestureHandler.interactivityListener.dispatchEvent(InteractivityType.SWIPE_RIGHT, null, null);
				} else {
					gestureHandler.interactivityListener.dispatchEvent(InteractivityType.SWIPE_LEFT, null, null);
				}
			} else if (e2.getY() - e1.getY() > gestureHandler.interactivityListener.screenHeight / 5) {
				if (e1.getY() < e2.getY()) {
					gestureHandler.interactivityListener.dispatchEvent(InteractivityType.SWIPE_DOWN, null, null);
				}
			} else if (Math.abs(e2.getY() - e1.getY()) < gestureHandler.interactivityListener.screenHeight / 2 || Math.abs(e2.getX() - e1.getX()) < gestureHandler.interactivityListener.screenWidth / 3) {
				gestureHandler.interactivityListener.dispatchEvent(InteractivityType.TICKLE, e1, null);
			}

		}
		return true;
	}
	
	/**
	 * Here we get the timestamp when the touch happens.
	 */
	@Override
	public final boolean onDown(MotionEvent e) {
		// Wall clock time, so timeSinceDown can be skewed if the clock changes.
		lastDownTime = System.currentTimeMillis();
		return true;
	}	
	
	/**
	 * Delta between now and time when touch down happened.
	 */
	private long timeSinceDown() {
		return System.currentTimeMillis() - lastDownTime;
	}
}
