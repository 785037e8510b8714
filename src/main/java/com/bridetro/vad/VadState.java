/*
 * Declares three package-private states: IDLE, MEASURING_NOISE and VAD.
 */
package com.bridetro.vad;

enum VadState {

    IDLE,
    MEASURING_NOISE,
    VAD

}
