package com.bridetro.talkingspoony;

/**
 * Same binding as GalleryBindRunnable, used to attach the adapter again.
 */
final class GalleryRebindRunnable implements Runnable {
	private VideoGalleryActivity activity;
	
	GalleryRebindRunnable(VideoGalleryActivity activity) {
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
