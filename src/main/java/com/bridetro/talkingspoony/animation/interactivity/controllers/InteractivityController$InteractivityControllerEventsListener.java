package com.bridetro.talkingspoony.animation.interactivity.controllers;

/**
 * The single callback a controller uses to tell its owner it is finished.
 */
public interface InteractivityController$InteractivityControllerEventsListener {
	void onStop();
}
