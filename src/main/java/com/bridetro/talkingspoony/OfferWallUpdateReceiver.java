package com.bridetro.talkingspoony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bridetro.talkingspoony.offerwall.OfferWallService;

/**
 * Listens for the offer wall update action while registered and refreshes the list on the UI
 * thread.
 */
final class OfferWallUpdateReceiver extends BroadcastReceiver {
	private IntentFilter filter;
	private OfferWallActivity activity;
	
	OfferWallUpdateReceiver(OfferWallActivity activity) {
		this.activity = activity;
		// Action to listen
		this.filter = new IntentFilter(OfferWallService.ACTION_OFFER_WALL_UPDATED);
	}
	
	/**
	 * The byte argument is not used; it only delegates to the other constructor.
	 */
	OfferWallUpdateReceiver(OfferWallActivity activity, byte marker) {
		this(activity);
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Run refresher to update same views
		activity.runOnUiThread(activity.listRefresher);
	}
	
	/**
	 * Every register call must be matched by unregister before the activity goes away, or Android
	 * reports a leaked receiver.
	 */
	public final void register() {
		activity.registerReceiver(this, this.filter);
	}
	
	/**
	 * Throws IllegalArgumentException if the receiver is not registered.
	 */
	public final void unregister() {
		activity.unregisterReceiver(this);
	}
}
