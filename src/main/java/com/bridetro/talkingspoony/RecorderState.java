/*
 * Holds the recorder's two states: recording or idle.
 */
package com.bridetro.talkingspoony;

enum RecorderState {
	RECORDING, IDLE;
}
