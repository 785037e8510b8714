package com.bridetro.youtube.video;

/**
 * Callbacks come from onPostExecute on the main thread.
 */
public interface VideoManager$ImageDownloadListener {

	void onResult(VideoItem videoItem);

	void onError(VideoItem videoItem);

}
