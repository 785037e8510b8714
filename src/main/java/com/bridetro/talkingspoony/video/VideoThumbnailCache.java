/*
 * Decodes and crops video thumbnails on a single HandlerThread and keeps the results as weak
 * references keyed by item. load queues a decode, and the worker reports each outcome to the
 * listener on the worker thread. Because the values are weak, the garbage collector may drop a
 * bitmap that nothing else holds, and the item must then be loaded again.
 */
package com.bridetro.talkingspoony.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bridetro.talkingspoony.util.Log;
import com.bridetro.youtube.video.VideoItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VideoThumbnailCache implements Handler.Callback {

	private static final String TAG = VideoThumbnailCache.class.getSimpleName();

	/**
	 * The map is used from both the UI thread and the worker thread, so it is synchronized.
	 */
	private Map<VideoItem, WeakReference<Bitmap>> bitmaps;
	private VideoThumbnailCacheListener listener;
	private Handler workerHandler;

	public VideoThumbnailCache(VideoThumbnailCacheListener listener) {
		this.listener = listener;
		bitmaps = Collections.synchronizedMap(new HashMap<VideoItem, WeakReference<Bitmap>>());
		HandlerThread workerThread = new HandlerThread("thumbnail loading thread");
		workerThread.start();
		// Messages sent to workerHandler run in handleMessage on the worker thread, one at a time,
		// in the order sent.
		workerHandler = new Handler(workerThread.getLooper(), this);
	}

	public Bitmap getBitmap(VideoItem item) {
		Bitmap bitmap;
		Log.v(TAG, "getBitmap %s", item.toString());
		WeakReference<Bitmap> reference = bitmaps.get(item);
		if (reference == null) {
			bitmap = null;
		} else if (reference.get() == null) {
			Log.v(TAG, "getBitmap reference is destroyed");
			bitmap = null;
		} else {
			bitmap = reference.get();
		}
		return bitmap;
	}

	public void load(VideoItem item) {
		Log.v(TAG, "load %s", item.toString());
		// An item with no entry gets a null entry, and a live reference is left in place.
		if (bitmaps.get(item) == null){
			bitmaps.put(item, null);
		}
		// Message code 1 asks for a load; it is sent even when a live bitmap exists, in which case
		// the worker just reports success again.
		workerHandler.obtainMessage(1, item).sendToTarget();
	}

	public void destroy() {
		// Code 2 quits the worker looper once the messages queued before it have been handled.
		workerHandler.obtainMessage(2).sendToTarget();
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 2) {
			workerHandler.getLooper().quit();
		} else {
			VideoItem item = (VideoItem) msg.obj;
			Log.v(TAG, "handleMessage process %s", item);
			WeakReference<Bitmap> bmpReference = bitmaps.get(item);
			// Decodes only when no live bitmap exists; otherwise it skips straight to reporting
			// success.
			if (bmpReference == null || bmpReference.get() == null) {
				File file = new File(item.getImageLocalPath());
				if (!file.exists()) {
					Log.e(TAG, "handleMessage missing image path");
					bitmaps.put(item, null);
					listener.onImageDecodeError(item);
				} else {
					Bitmap original = BitmapFactory.decodeFile(item.getImageLocalPath());
					if (original == null) {
						Log.e(TAG, "handleMessage decoder returned null %s", item.getImageLocalPath());
						bitmaps.put(item, null);
						listener.onImageDecodeError(item);
					} else {
						// crop a 60x90 region starting at x = 30
						Bitmap bitmap = Bitmap.createBitmap(original, 30, 0, 60, 90);
						// createBitmap may return the source itself, so the source is recycled
						// only when a separate copy was made; the crop needs a decoded image at
						// least 90 pixels wide and 90 tall.
						if (original != bitmap) {
							original.recycle();
						}
						if (bitmap != null) {
							bitmaps.put(item, new WeakReference<Bitmap>(bitmap));
							// The listener gets null instead of the bitmap and reads the bitmap
							// back later through getBitmap.
							listener.onImageDecoded(item, null);
						} else {
							Log.e(TAG, "handleMessage failed to create new bitmap %s", item.getImageLocalPath());
							bitmaps.put(item, null);
							listener.onImageDecodeError(item);
						}
					}
				}
			} else {
				listener.onImageDecoded(item, null);
			}
		}
		return true;
	}
}
