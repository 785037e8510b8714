package com.bridetro.youtube.video;

/**
 * Callbacks are delivered from onPostExecute on the main thread.
 */
public interface ImageDownloadTask$ImageDownloadTaskListener {

	void onResult(VideoItem videoItem);

	void onError(VideoItem videoItem);
}
