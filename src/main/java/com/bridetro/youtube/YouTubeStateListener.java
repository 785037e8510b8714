package com.bridetro.youtube;

import android.os.Bundle;

/**
 * Called on the controller's upload thread, not the UI thread. UPLOADED carries the video's watch
 * URL under "key_watch_url".
 */
public interface YouTubeStateListener {
	/**
	 * Views must only be touched after posting this call to the UI thread.
	 */
	void onYouTubeStateChanged(YouTubeState state, Bundle args);
}
