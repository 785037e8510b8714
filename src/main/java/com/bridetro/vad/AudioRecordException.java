/*
 * Checked exception that passes only a detail message to Exception.
 */
package com.bridetro.vad;

public class AudioRecordException extends Exception {

    public AudioRecordException(String detailMessage) {
        super(detailMessage);
    }
}
