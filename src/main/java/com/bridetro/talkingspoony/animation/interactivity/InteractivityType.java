/*
 * Gesture kinds that InteractivityListener switches on to build controllers.
 */
package com.bridetro.talkingspoony.animation.interactivity;

/**
 * Types of interactivity.
 */
public enum InteractivityType {
    TAP,
    TICKLE,
    SWIPE_LEFT,
    SWIPE_DOWN,
    SWIPE_DOWN_FREEZED,
    SWIPE_RIGHT;
}
