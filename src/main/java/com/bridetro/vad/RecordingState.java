/*
 * Declares the four package-private states a recording can be in.
 */
package com.bridetro.vad;

enum RecordingState {

    RECORDING,

    VAD,

    IDLE,

    PAUSED
}
