package com.bridetro.talkingspoony.animation.interactivity;

/**
 * Handler who cares about interactivity events.
 */
public interface InteractivityEventListener {

    /**
     * Called on interactivity event.
     *
     * @param type - interactivity type.
     */
    void onInteractivityEvent(InteractivityType type);
}
