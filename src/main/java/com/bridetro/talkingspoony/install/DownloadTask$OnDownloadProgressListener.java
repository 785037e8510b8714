package com.bridetro.talkingspoony.install;

public interface DownloadTask$OnDownloadProgressListener {
	public void onDownloadProgress(final int percentDownloaded);
	public void onDownloadError(final int result);
	public void onDownloadFinish(final boolean isCanceled);
}
