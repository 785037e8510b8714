package com.bridetro.youtube.video;

import java.util.List;

/**
 * Callbacks run on the main thread, from onPostExecute or onCancelled.
 */
public interface VideoItemsDownloadTask$VideoItemsDownloadTaskListener {

	void onResult(List<VideoItem> videoItems, VideoManager$SearchType searchType);

	void onError(VideoManager$SearchType searchType);
}
