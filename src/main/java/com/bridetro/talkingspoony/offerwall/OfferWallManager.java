package com.bridetro.talkingspoony.offerwall;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.youtube.util.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers which stored offers are still worth showing: those whose app is not on the device.
 */
public class OfferWallManager {

	private final Context context;
	private final OfferWallStorage storage;

	public OfferWallManager(Context context, OfferWallStorage storage) {
		this.context = context;
		this.storage = storage;
	}

	/**
	 * Reads the stored list again, so offers the service stored since are included.
	 */
	public List<OfferWallItem> getNonInstalledOffers(Context context) {
		// Replaces the storage's list; an unreadable file gives no offers at all.
		storage.loadFromFile();
		PackageManager packageManager = context.getPackageManager();
		List<OfferWallItem> nonInstalled = new ArrayList<OfferWallItem>();
		for (OfferWallItem offer : storage.getOffers()) {
			try {
				// Only the exception matters: an offer whose package is not found is one not
				// installed.
				packageManager.getPackageInfo(offer.getId(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				nonInstalled.add(offer);
			}
		}
		return nonInstalled;
	}

	/**
	 * Forgets the stored offers and the update flag, but only in debuggable builds.
	 */
	public void reset(ApplicationUtils applicationUtils) {
		if (applicationUtils.isDebuggable()) {
			storage.clear();
			new PreferencesHelper(context).setOfferUpdates(false);
		}
	}
}
