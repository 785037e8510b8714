package com.bridetro.youtube.video;

import java.util.List;

/**
 * Callbacks come from onPostExecute or onCancelled on the main thread.
 */
public interface VideoManager$SearchListener {

	void onResult(List<VideoItem> result, VideoManager$SearchType searchType);

	void onError(VideoManager$SearchType searchType);
}
