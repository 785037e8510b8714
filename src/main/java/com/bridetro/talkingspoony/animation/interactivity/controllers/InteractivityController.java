package com.bridetro.talkingspoony.animation.interactivity.controllers;

import android.view.MotionEvent;

import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.animation.interactivity.screen.Region;

import java.util.Map;

/**
 * Base interactivity handling class.
 * <p>
 * Handles interactivity events fired from {@link InteractivityListener}. During
 * it's creation checks if there are any animations configured for this event.
 * If there is something - interactivity handler is ready to be started.
 * Otherwise it is deactivated.
 * </p>
 * Check if there are animation codes for an event and keep them.
 *
 */
public abstract class InteractivityController {
	private static final String TAG = InteractivityController.class.getSimpleName();
	protected final AnimationEngine engine;
	protected boolean isActive;
	protected InteractivityController.InteractivityControllerEventsListener interactivityControllerEventsListener;

	public InteractivityController(AnimationEngine engine) {
		this.engine = engine;
		this.isActive = true;
	}

	/**
	 * Set interactivity controller events listener.
	 *
	 * @param interactivityControllerEventsListener - listener notified when this controller stops.
	 */
	public void setInteractivityControllerEventsListener(InteractivityController.InteractivityControllerEventsListener interactivityControllerEventsListener) {
		this.interactivityControllerEventsListener = interactivityControllerEventsListener;
	}

	/**
	 * Start interactivity handler.
	 */
	abstract public void start();

	/**
	 * Handles a touch event while this controller is active.
	 */
	public abstract void processEvent(MotionEvent event);

	public void pause() {}
	public void resume() {}

	public abstract Gesture.Type getType();

	public boolean isActive() {
		return isActive;
	}

	/**
	 * Return the associated animation code for this gesture without x,y
	 * coordinate.
	 */
	protected String getAnimationCode() {
        return getAnimationCode(Region.ALL);
	}

	protected String getAnimationCode(int x, int y) {
        Map<Integer, Region> regions = engine.getRegions();
        if(regions != null) {
            // Regions are keyed by row-major index: cell (3, 2) is key 23.
            Region r = regions.get((y * 10) + x);
            if (r == null) {
                return null;
            }
            return getAnimationCode(r.getName());
        } else {
            return null;
        }
	}

	/**
	 * Returns a code only if the engine has it playable; null otherwise.
	 */
	protected String getAnimationCode(String regionName){
		Map<Gesture.Type, Gesture> gestures = engine.getGestures();
		if (gestures == null) {
			return null;
		}
		Gesture g = gestures.get(getType());
		if (g != null) {
			String code = g.getAnimationCode(regionName);
			if ((code != null) && engine.hasAnimationToPlay(code)) {
				return code;
			}
		}
		return null;
	}

	/**
	 * Null unless both gestures and regions are loaded and the sequence is playable.
	 */
	protected String getAnimationSequence() {
        Map<Gesture.Type, Gesture> gestures = engine.getGestures();
        Map<Integer, Region> regions =  engine.getRegions();
        String sequence = null;
        if(gestures != null && regions != null) {
            Gesture g = gestures.get(getType());
            if (g != null) {
                sequence = g.getAnimationSequence(Region.ALL);
                if ((sequence == null) || !engine.hasAnimationSequenceToPlay(sequence)) {
                    sequence = null;
                }
            }
        }
		return sequence;
	}

	/**
	 * The single callback a controller uses to tell its owner it is finished.
	 */
	public interface InteractivityControllerEventsListener {
		void onStop();
	}
}
