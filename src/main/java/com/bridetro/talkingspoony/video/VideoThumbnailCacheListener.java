/*
 * Callbacks that VideoThumbnailCache makes from its worker thread when a thumbnail decode succeeds
 * or fails.
 */
package com.bridetro.talkingspoony.video;

import android.graphics.Bitmap;

import com.bridetro.youtube.video.VideoItem;

public interface VideoThumbnailCacheListener {
	void onImageDecoded(VideoItem item, Bitmap bitmap);
	void onImageDecodeError(VideoItem item);
}
