/*
 * Tells the offer wall activity to refresh its list of offers when the runnable runs.
 */
package com.bridetro.talkingspoony;

final class OfferWallLoadRunnable implements Runnable {
	private OfferWallActivity activity;
	
	OfferWallLoadRunnable(OfferWallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Run refreshing list of offers
		activity.refreshOffers();
	}
}
