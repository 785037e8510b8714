/*
 * Drives one tagged package through download and then unpack, acting as the listener for both its
 * DownloadTask and UnpackTask and reporting progress, errors and finishes to a ProgressListener
 * under its tag. start sets the zip path in the temp directory and either downloads at once or
 * parks in WAITING until resume is called. A finished, uncancelled download starts unpacking into
 * the destination directory, and a finished, uncancelled unpack deletes the zip. state and
 * progress hold the latest phase and percentage for callers polling getState and getProgress.
 */
package com.bridetro.talkingspoony.install;

import java.io.File;

public class DownloadController implements DownloadTask.OnDownloadProgressListener, UnpackTask.OnUnpackProgressListener {

    private File zipFile;
    private String url;
    private int progress;
    private DownloadTask downloadTask;
    private UnpackTask unpackTask;
    private DownloadController.DownloadControllerState state;
    /**
     * Taken at construction, not when start runs; getTime returns it.
     */
    private long startTime;

    protected final String mTag;
    protected final File mTmpDir;
    protected final File mDstDir;
    protected final DownloadController.ProgressListener mListener;

    public DownloadController(String tag, DownloadController.ProgressListener listener, File downloadDir, File unpackDir) {
        state = DownloadController.DownloadControllerState.IDLE;
        mListener = listener;
        mTag = tag;
        mTmpDir = downloadDir;
        mDstDir = unpackDir;
        startTime = System.currentTimeMillis();
    }

    /**
     * Acts only in IDLE, so a repeated call while waiting, downloading or after an error does
     * nothing. screenHeight becomes the target height that picks the package, and keepExisting is
     * false, so a complete zip already on disk is fetched again.
     */
    public void start(final String url, final int screenWidth, final int screenHeight, final boolean waiting) {
        if (state == DownloadController.DownloadControllerState.IDLE) {
            // The zip is named after the tag, e.g. tag "hd" gives hd.zip in the download
            // directory.
            zipFile = new File(mTmpDir, String.format("%s.zip", mTag));
            downloadTask = new DownloadTask(screenHeight, false);
            this.url = url;
            if (waiting) {
                state = DownloadController.DownloadControllerState.WAITING;
            } else {
                downloadTask.download(url, zipFile.getAbsolutePath(), this);
                state = DownloadController.DownloadControllerState.DOWNLOADING;
            }
        }
    }

    /**
     * Requires an earlier start call, which creates downloadTask, url and zipFile; without one
     * this throws on the null task.
     */
    public void resume() {
        state = DownloadController.DownloadControllerState.DOWNLOADING;
        downloadTask.download(url, zipFile.getAbsolutePath(), this);
    }

    /**
     * Cancels ask the tasks to stop without interrupting them; the download task then reports
     * onDownloadFinish with isCanceled true. state is not changed here.
     */
    public void cancel() {
        if (downloadTask != null) {
            downloadTask.cancelDownload();
        }
        if (unpackTask != null) {
            unpackTask.cancel(false);
        }
    }

    @Override
    public void onUnpackProgress(final int percentUnpacked) {
        progress = percentUnpacked;
        mListener.onProgress(mTag, DownloadController.DownloadControllerState.UNPACKING, progress);
    }

    @Override
    public void onUnpackError(final int result) {
        unpackTask = null;
        mListener.onError(mTag);
        state = DownloadController.DownloadControllerState.ERROR;
    }

    @Override
    public void onUnpackFinish(final boolean isCanceled) {
        // The zip is removed only after a complete unpack; a cancelled unpack leaves it on disk.
        if (!isCanceled) {
            zipFile.delete();
            mListener.onFinish(mTag, false);
        } else {
            mListener.onFinish(mTag, true);
        }

        unpackTask = null;
    }

    @Override
    public void onDownloadProgress(final int percentDownloaded) {
        progress = percentDownloaded;
        mListener.onProgress(mTag, DownloadController.DownloadControllerState.DOWNLOADING, progress);
    }

    @Override
    public void onDownloadError(final int result) {
        // Clears both tasks so a later cancel has nothing to act on. The controller stays in
        // ERROR, and start then does nothing because it only runs from IDLE.
        state = DownloadController.DownloadControllerState.ERROR;
        mListener.onError(mTag);
        downloadTask = null;
        unpackTask = null;
    }

    @Override
    public void onDownloadFinish(final boolean isCanceled) {
        // The finished task is dropped first. A cancelled download reports finish with isCanceled
        // true and leaves state as it was.
        downloadTask = null;
        if (!isCanceled) {
            unpackTask = new UnpackTask();
            unpackTask.unpack(zipFile, mDstDir, this);
            state = DownloadController.DownloadControllerState.UNPACKING;
        } else {
            mListener.onFinish(mTag, true);
        }
    }

    public DownloadController.DownloadControllerState getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    public long getTime() {
        return startTime;
    }

	/**
	 * Each callback carries the controller's tag, so one listener can tell several controllers
	 * apart.
	 */
	public interface ProgressListener {
	    public void onProgress(String tag, DownloadController.DownloadControllerState state, int progress);
	    public void onError(String tag);
	    public void onFinish(String tag, boolean isCanceled);
	}

	public enum DownloadControllerState {
	    IDLE,
	    WAITING,
	    DOWNLOADING,
	    UNPACKING,
	    ERROR
	}
}
