package com.bridetro.talkingspoony;

import android.widget.Toast;

/**
 * Tells the user the videos could not be loaded.
 */
final class GalleryToastRunnable implements Runnable {
	private VideoGalleryActivity activity;
	
	GalleryToastRunnable(VideoGalleryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Toast.makeText needs the UI thread's looper, so this is posted there.
		Toast.makeText(activity, R.string.cant_delete_this_video, Toast.LENGTH_LONG).show();
	}
}
