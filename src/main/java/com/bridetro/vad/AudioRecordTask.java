/*
 * Records 8 kHz mono 16-bit microphone audio in 160-sample frames on its own thread and collects
 * one spoken utterance at a time into a queue of frame copies, with Speex preprocessing as the
 * speech test. execute starts the thread, whose run prepares the recorder, loops in doAudioReading
 * until stopped, then stops or releases resources. The loop steps through recordState and
 * audioState, while the volatile paused and stopped flags let other threads steer it. After an
 * utterance ends the task pauses itself, so the caller reads getAudioDataQueue and then calls
 * resume for the next one.
 */
package com.bridetro.vad;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.bridetro.speex.Speex;

import java.util.LinkedList;
import java.util.List;

public class AudioRecordTask implements Runnable {
    private final static String logTag = AudioRecordTask.class.getSimpleName();

    public static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * 160 samples at 8000 Hz make one 20 ms frame.
     */
    public static final int READ_BUFFER_SIZE = 160;

    /**
     * 2 × 50 = 100 frames, about 2 seconds at 20 ms each.
     */
    private int noiseFrameTarget = 50; //noise measuring collects twice this many frames

    /**
     * copy of the current frame that is added to the audio queue
     */
    private short[] frameBuffer;

    private LinkedList<short[]> audioQueue;
    private LinkedList<short[]> resumeBacklog;
    private Thread readThread;
    private Speex speex;
    /**
     * Volatile because pause, resume and stop are called from threads other than the reader.
     */
    private volatile boolean paused;
    /**
     * Static, so one recorder is shared by every instance; releasing it in one task nulls it for
     * all.
     */
    private static AudioRecord audioRecord;
    private volatile boolean releaseRecordPending;
    private volatile boolean releaseEverythingPending;
    private volatile boolean stopped = false;
    private volatile boolean reading = false;
    private AudioRecordStateListener listener;
    private boolean measureNoiseFirst;

    private VadState audioState = VadState.IDLE;
    private volatile RecordingState recordState;
    /**
     * Consecutive frames Speex rejected while recording; reset by any accepted frame and by
     * resume.
     */
    private int silenceCount = 0;


    /**
     * Rejects a null listener and sets Speex up for 160-sample frames at 8000 Hz; the task stays
     * stopped until execute.
     */
    public AudioRecordTask(AudioRecordStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener can't be null");
        }
        this.listener = listener;
        measureNoiseFirst = false;
        speex = new Speex();
        speex.init(READ_BUFFER_SIZE, SAMPLE_RATE_IN_HZ);
        resetState();
    }

    /**
     * Both states go to IDLE, a pair setAudioState accepts; stopped is left true so execute
     * decides when reading begins.
     */
    private void resetState() {
        releaseRecordPending = false;
        releaseEverythingPending = false;
        setRecordState(RecordingState.IDLE);
        setAudioState(VadState.IDLE);
        // New lists replace the old ones, so a list returned earlier by getAudioDataQueue keeps
        // its old frames.
        audioQueue = new LinkedList<short[]>();
        resumeBacklog = new LinkedList<short[]>();
        stopped = true;
        paused = false;
    }

    /**
     * Runs on the read thread; an error from getMinBufferSize reports an initialization error and
     * stops, so the read loop ends at once.
     */
    protected void prepareAudioReading() {
        int audioRecordBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if ((audioRecordBufferSize == AudioRecord.ERROR_BAD_VALUE)
                || (audioRecordBufferSize == AudioRecord.ERROR)) {
            listener.onInitializationError();
            stop();
            return;
        }
        audioRecordBufferSize *= 5;

        // An existing static recorder is reused, so new settings apply only after it was released.
        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE_IN_HZ,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    audioRecordBufferSize);
        }

        if (audioRecord == null) {
            listener.onInitializationError();
            stop();
        }
    }

    /**
     * Reads audio frames until stopped, running noise measuring and voice activity detection.
     *
     * @throws AudioRecordException
     */
    protected void doAudioReading() throws AudioRecordException {

        // One buffer is reused for every read; enqueueFrame copies it before queuing.
        short[] audioBuffer = new short[READ_BUFFER_SIZE];

        while (!stopped) {
            if (audioRecord != null) {
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    // After stop, the continue re-tests the loop condition, which ends the loop.
                    stop();
                    listener.onInitializationError();
                    continue;
                }
                if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    try {
                        audioRecord.startRecording();
                    } catch (Exception e) {
                        stop();
                        continue;
                    }
                    // On first start recordState moves from IDLE to VAD before the audio state is
                    // set, because setAudioState rejects MEASURING_NOISE unless recordState is
                    // already VAD.
                    if (recordState != RecordingState.VAD) {
                        setRecordState(RecordingState.VAD);
                        if (measureNoiseFirst) {
                            setAudioState(VadState.MEASURING_NOISE);
                        } else {
                            setAudioState(VadState.VAD);
                        }
                        continue;
                    } else {
                        // A recorder found not recording after VAD was entered is treated as an
                        // initialization error.
                        stop();
                        listener.onInitializationError();
                        continue;
                    }
                }

                int result = audioRecord.read(audioBuffer, 0, audioBuffer.length);
                // Read errors end the loop by exception; run catches it and stops the task.
                if (result == AudioRecord.ERROR_BAD_VALUE) {
                    throw new AudioRecordException("ERROR_BAD_VALUE audioRecord.read");
                }
                if (result == AudioRecord.ERROR_INVALID_OPERATION) {
                    throw new AudioRecordException("ERROR_INVALID_OPERATION audioRecord.read");
                }

                if (result == 0) {
                    continue;
                } else {
                    // While paused, frames only go to speex.update and are not queued.
                    if (paused) {
                        speex.update(audioBuffer);
                        continue;
                    }
                    if (recordState == RecordingState.IDLE) {
                        continue;
                    }

                    // Noise frames are queued only to count them: at 100 frames the queue is
                    // emptied and VAD begins.
                    if (audioState == VadState.MEASURING_NOISE) {
                        speex.update(audioBuffer);
                        enqueueFrame(audioBuffer);
                        if (audioQueue.size() == (2 * noiseFrameTarget)) {
                            audioQueue.clear();
                            setAudioState(VadState.VAD);
                            listener.onNoiseMeasuringFinished();
                        }
                        continue;
                    }

                    if (audioState == VadState.IDLE) {
                        continue; //not recording
                    }

                    //noise measuring is done, AudioState == voice activity detection

                    boolean speechFinished = false;
                    // Before speech, a rejected frame empties the queue, so 20 accepted frames in
                    // a row must be queued; the 21st switches to RECORDING and is queued too,
                    // giving 21 frames, about 420 ms, of lead-in.
                    if (recordState == RecordingState.VAD) {
                        //let speex clean noise from audio buffer so VAD works better
                        if (!speex.preprocess(audioBuffer, SAMPLE_RATE_IN_HZ)) {
                            audioQueue.clear();
                            continue;
                        }

                        if (audioQueue.size() < 20) {
                            enqueueFrame(audioBuffer);
                            continue;
                        }

                        setRecordState(RecordingState.RECORDING);
                        if (!paused) {
                            listener.onSpeechStarted();
                        }
                    } else if (recordState == RecordingState.RECORDING) {
                        //on silence, wait a few more frames before finishing
                        if (paused) {
                            // paused is volatile and can be set by another thread after the
                            // earlier check; that ends the utterance.
                            speechFinished = true;
                        } else if (!speex.preprocess(audioBuffer, SAMPLE_RATE_IN_HZ)) {
                            // Eleven rejected frames raise silenceCount to 11, so the 12th
                            // consecutive rejected frame, about 240 ms of silence, ends the
                            // utterance.
                            if (silenceCount > 10) {
                                speechFinished = true;
                            } else {
                                silenceCount++;
                            }
                        } else {
                            silenceCount = 0;
                        }
                    }

                    // pause takes effect from the next read; the finishing frame is still queued
                    // before the listener is called.
                    if (speechFinished) {
                        setRecordState(RecordingState.VAD);
                        //stop recording until resume() is called
                        pause();
                    }

                    enqueueFrame(audioBuffer);

                    if (speechFinished) {
                        listener.onSpeechFinished(audioQueue.size() > 0);
                    }
                }
            }
        }
    }

    /**
     * Runs on the read thread after the loop; a release requested during reading happens here,
     * otherwise the recorder is only stopped so it can start again.
     */
    protected void afterAudioReadingStopped() {
        if (releaseRecordPending) {
            releaseAudioRecord();
        } else if (audioRecord != null) {
            try {
                // AudioRecord.stop throws IllegalStateException when the recorder is not
                // initialized; that case is ignored.
                audioRecord.stop();
            }
            catch (IllegalStateException e) {
                // audioRecord was not recording
            }
        }
        if (releaseEverythingPending) {
            releaseSpeex();
        }
    }

    /**
     * If the read thread still counts as reading, release is left to afterAudioReadingStopped on
     * that thread; otherwise it happens here, decided under the same lock run uses for reading.
     */
    public void stopAndReleaseAudioRecord() {
        stop();

        synchronized (this) {
            if (reading) {
                // release will be done on the reading thread
                releaseRecordPending = true;
            }
        }
        if (!releaseRecordPending) {
            releaseAudioRecord();
        }
    }

    /**
     * Nulling the static field makes the next prepareAudioReading build a new recorder and a
     * second call do nothing.
     */
    private synchronized void releaseAudioRecord() {
        if (audioRecord != null) {
            audioRecord.release();
        }
        audioRecord = null;
    }

    /**
     * Queues a copy because the read buffer is overwritten on every read; queuing it directly
     * would make every entry the same array.
     */
    private void enqueueFrame(short[] audioBuffer) {
        frameBuffer = new short[audioBuffer.length];
        System.arraycopy(audioBuffer, 0, frameBuffer, 0, audioBuffer.length);
        audioQueue.add(frameBuffer);
        frameBuffer = null;
    }


    /**
     * The new state is stored before the checks, so a rejected transition still leaves it set when
     * the Error is thrown. MEASURING_NOISE needs recordState VAD, and IDLE needs recordState IDLE.
     */
    private void setAudioState(VadState state) {
        audioState = state;
        if ((audioState == VadState.MEASURING_NOISE) && (recordState != RecordingState.VAD)) {
            throw new Error("Invalid state transition to MEASURING_NOISE in goToAudioReadState, recordState was " + recordState);
        }
        if ((audioState == VadState.IDLE) && (recordState != RecordingState.IDLE)) {
            throw new Error("Invalid state transition to IDLE in goToAudioReadState, recordState was " + recordState);
        }
    }

    private void setRecordState(RecordingState state) {
        recordState = state;
    }


    /**
     * Largest absolute sample value; an empty buffer gives 0.
     */
    public static short getMax(short[] buffer) {
        short max = 0;
        for (short v : buffer) {
            short abs = (short) Math.abs(v);
            if (abs > max) {
                max = abs;
            }
        }
        return max;
    }

    /**
     * Returns the live list, not a copy; resume clears it and execute replaces it.
     */
    public List<short[]> getAudioDataQueue() {
        return audioQueue;
    }

    @Override
    public void run() {
        // Work happens only on readThread, so calling run directly from another thread does
        // nothing.
        if (Thread.currentThread().getId() == readThread.getId()) {
            synchronized (this) {
                // Set under the lock the release methods use to decide which thread releases.
                reading = true;
            }
            prepareAudioReading();

            try {
                doAudioReading();
            } catch (AudioRecordException e) {
                // reading ends on a read error, and the task is stopped
                stop();
            }
            synchronized (this) {
                reading = false;
            }
            afterAudioReadingStopped();
        }
    }

    public void execute(boolean measureNoise) {
        this.measureNoiseFirst = measureNoise;
        stop(); //force stop in case it was recording
        // Waits for the old thread to end, so it sees the stop before the flag is cleared again.
        if (readThread != null) {
            try {
                readThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; a new read thread is still started.
                Thread.currentThread().interrupt();
            }
        }

        // The queue and record state start anew, with noise measuring too.
        resetState();
        // Without noise measuring the audio state is VAD from the start, which an IDLE record
        // state permits.
        if (!measureNoiseFirst) {
            setAudioState(VadState.VAD); //VAD without measure
        }

        stopped = false;
        // readThread is assigned before start so the thread check in run matches.
        readThread = new Thread(this, "AudioRecordTask read audio thread");
        readThread.start();


    }

    /**
     * Acts only when paused. Outside noise measuring it discards the previous utterance, so the
     * caller must read the queue first; paused is cleared last so the reader sees recordState VAD
     * and a reset silenceCount before handling frames again.
     */
    public void resume() {
        if (paused) {
            if (audioState != VadState.MEASURING_NOISE) {
                resumeBacklog.clear();
                audioQueue.clear();
            }
            silenceCount = 0;
            setRecordState(RecordingState.VAD);
            paused = false;
        }
    }

    public void pause() {
        paused = true;
    }

    /**
     * Also clears paused, so a stopped task never reports paused.
     */
    public void stop() {
        stopped = true;
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * The pending flag is set before stopAndReleaseAudioRecord calls stop, so a read thread still
     * in its loop releases Speex in afterAudioReadingStopped.
     */
    public void stopAndReleaseEverything() {
        synchronized (this) {
            if (reading) {
                // release will be done on the reading thread
                releaseEverythingPending = true;
            }
        }
        stopAndReleaseAudioRecord();
        if (!releaseEverythingPending) {
            releaseSpeex();
        }
    }

    /**
     * Nulling speex makes later calls do nothing.
     */
    private synchronized void releaseSpeex() {
        if (speex != null) {
            speex.destroy();
            speex = null;
        }
    }
}
