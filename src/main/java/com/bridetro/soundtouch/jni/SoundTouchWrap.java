/*
 * Holds no code of its own and makes the SoundTouchWrapConstants values reachable through a class.
 */
package com.bridetro.soundtouch.jni;

public class SoundTouchWrap implements SoundTouchWrapConstants {
}
