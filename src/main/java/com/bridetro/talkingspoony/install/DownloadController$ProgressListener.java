package com.bridetro.talkingspoony.install;

public interface DownloadController$ProgressListener {
    public void onProgress(String tag, DownloadController$DownloadControllerState state, int progress);
    public void onError(String tag);
    public void onFinish(String tag, boolean isCanceled);
}
