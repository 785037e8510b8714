package com.bridetro.talkingspoony;

/**
 * Binds the video list to the activity as click listener and to its feed adapter.
 */
final class GalleryBindRunnable implements Runnable {
	private VideoGalleryActivity activity;
	
	GalleryBindRunnable(VideoGalleryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Connect action listener and image list view
		activity.videoListView.setOnItemClickListener(activity);
		// Attach adapter to list view
		activity.videoListView.setAdapter(activity.feedAdapter);
	}
}
