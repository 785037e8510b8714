/*
 * Callback that WavFileWriter runs on its worker thread after queued writes.
 */
package com.bridetro.sounds;

public interface WavFileWriteListener {
    public void samplesWritten();
}
