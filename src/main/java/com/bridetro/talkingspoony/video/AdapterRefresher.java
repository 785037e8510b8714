/*
 * Runnable that calls notifyDataSetChanged on its adapter; VideoFeedAdapter posts it with a delay
 * to batch refreshes.
 */
package com.bridetro.talkingspoony.video;

final class AdapterRefresher implements Runnable {

	private VideoFeedAdapter adapter;

	AdapterRefresher(VideoFeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.notifyDataSetChanged();
	}

}
