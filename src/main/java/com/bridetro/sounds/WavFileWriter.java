/*
 * Writes audio samples to files in the external cache directory on one background HandlerThread,
 * and tells a listener when the queued writes have drained. writeToFileAsync and writeRawDataAsync
 * return the target path at once and queue a message. handleMessage runs these messages one at a
 * time: it writes a WAV file through SoundTouch and registers it with the InternalSoundPlayer,
 * writes the samples as text, or unloads and deletes every .wav file. The writing flag, read
 * together with the queue, lets isFinished report whether a WAV write is pending or running.
 */
package com.bridetro.sounds;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bridetro.soundtouch.jni.SoundTouch;
import com.bridetro.talkingspoony.sounds.InternalSoundPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.util.Calendar;

public class WavFileWriter implements Handler.Callback {
    private static final String TAG = WavFileWriter.class.getSimpleName();
    private static final String KEY_SAMPLE = "KEY_SAMPLE";
    private static final String KEY_FILE_PATH = "KEY_FILE_PATH";
    private static final FilenameFilter WAV_FILTER = new WavFileNameFilter();


    private Handler handler;
    private WavFileWriteListener listener;
    private File cacheDir;
    private SoundTouch soundTouch;
    private InternalSoundPlayer soundPlayer;
    private int sampleRate;
    private volatile boolean writing = false;

    private final static int WRITE = 1;
    private final static int DELETE = 2;
    private final static int WRITE_RAW = 3;

    /**
     * The worker thread runs until destroy quits its looper; getExternalCacheDir can return null,
     * which only the DELETE branch checks.
     */
    public WavFileWriter(Context context,int sampleRate, InternalSoundPlayer player) {
        cacheDir =context.getExternalCacheDir();
        HandlerThread handlerThread = new HandlerThread("WavFileWriter thread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper, this);
        soundTouch = new SoundTouch();
        this.sampleRate = sampleRate;
        this.soundPlayer = player;
    }

    /**
     * The returned path names a file that does not exist yet and is written later on the worker
     * thread.
     */
    public String writeRawDataAsync(short[] sample){
        String fileName = String.format("speech_%d.txt", Calendar.getInstance()
                .getTimeInMillis());
        String filePath = new File(cacheDir, fileName).getAbsolutePath();
        Message message = handler.obtainMessage(WRITE_RAW);

        Bundle data  = new Bundle();
        data.putShortArray(KEY_SAMPLE,sample);
        data.putString(KEY_FILE_PATH, filePath);

        message.setData(data);
        message.sendToTarget();
        return filePath;
    }

    public String writeToFileAsync(short[] sample){
        String fileName = String.format("speech_%d.wav", Calendar.getInstance()
                .getTimeInMillis());
        String filePath = new File(cacheDir, fileName).getAbsolutePath();
        Message message = handler.obtainMessage(WRITE);
        Bundle data  = new Bundle();
        data.putShortArray(KEY_SAMPLE,sample);
        data.putString(KEY_FILE_PATH, filePath);
        message.setData(data);
        // Set with the message under the lock that clears it, so it stays set until no write is
        // queued or running.
        synchronized (this) {
            writing = true;
            message.sendToTarget();
        }
        return filePath;

    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean sendNotification=false;
        if(msg.what==WRITE){
            // Already set by writeToFileAsync; isFinished stays false while this write runs.
            writing = true;
            String filePath = msg.getData().getString(KEY_FILE_PATH);
            short[] sounds = msg.getData().getShortArray(KEY_SAMPLE);
            // The WAV file is complete before the player gets it, because both steps run in order
            // on this thread.
            soundTouch.writeWavFile(filePath,sounds,sampleRate);
            File file = new File(filePath);
            soundPlayer.addSound(file);
            synchronized (this) {
                // Reading the queue inside the same lock as writeToFileAsync means a new write
                // cannot be queued between this check and the assignment and then be reported as
                // finished.
                writing = handler.hasMessages(WRITE);
            }
        } else if(msg.what ==WRITE_RAW){
            writing =true;
            String filePath = msg.getData().getString(KEY_FILE_PATH);
            short[] sounds = msg.getData().getShortArray(KEY_SAMPLE);
            File file = new File(filePath);
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(file);
                // The text starts with two empty lines, from the newline string plus println's
                // own, followed by one decimal sample per line.
                PrintWriter writer = new PrintWriter(outputStream);
                writer.println("\n");
                for (int i = 0; i < sounds.length; i++) {
                    writer.println(sounds[i]);
                }
                writer.flush();
                outputStream.flush();
                outputStream.close();
            } catch (Throwable e) {
                throw new Error(e);
            }
            writing = false;
        } else if(msg.what ==DELETE){
            // Each file is unloaded from the player before it is deleted; a missing or empty
            // directory does nothing, and this branch never calls the listener.
            File[] wavFiles = cacheDir == null ? null : cacheDir.listFiles(WAV_FILTER);
            if(wavFiles==null || wavFiles.length==0)
                return true;
            for (File file : wavFiles) {
                soundPlayer.unload(file);
                file.delete();
            }
            return true;
        }
        // Notifying only when no WRITE is queued turns a burst of writes into one callback after
        // the last one.
        if(!handler.hasMessages(WRITE)) {
            sendNotification=true;
        }

        if(listener!=null && sendNotification) {
            listener.samplesWritten();
        }
        return true;
    }


    public void destroy() {
        handler.getLooper().quit();
    }

    public boolean isFinished() {
        // hasMessages covers writes still in the queue, and writing covers the one running now.
        return !handler.hasMessages(WRITE) && !writing;
    }

    public void setListener(WavFileWriteListener listener) {
        this.listener = listener;
    }

    public void deleteFiles() {
        handler.obtainMessage(DELETE).sendToTarget();
    }
}
