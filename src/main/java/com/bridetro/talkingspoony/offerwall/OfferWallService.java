/*
 * Intents run one at a time on the service's worker thread. The debug toast action is only relayed
 * as a com.bridetro.SHOW_TOAST broadcast with the same extras. Every other intent, whatever its
 * action, runs the offer update. The three static builders all target this class. read is static
 * so OfferWallStorage can reuse it when loading its saved file.
 */
package com.bridetro.talkingspoony.offerwall;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.util.Log;
import com.bridetro.talkingspoony.view.MoneyBonusPopup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the offer list from R.string.offerwall_url, stores it, marks that offers were updated
 * and broadcasts ACTION_OFFER_WALL_UPDATED. A failed fetch keeps the stored list.
 */
public class OfferWallService extends IntentService {

	private static final String TAG = OfferWallService.class.getSimpleName();

	public static final String ACTION_OFFER_WALL_UPDATED = "com.bridetro.talkingspoony.offerwall.ACTION_OFFER_WALL_UPDATED";
	private static final String ACTION_UPDATE = "com.bridetro.talkingspoony.offerwall.ACTION_UPDATE";
	/** The debug action DebugReceiver hands on; its extras go to the main screen's toast. */
	private static final String ACTION_SHOW_TOAST = "com.bridetro.talkingspoony.debug.ACTION_SHOW_TOAST";

	/** Shows the coin bonus popup; run it on the UI thread. */
	public static class CoinBonusPopupRunnable implements Runnable {
		private final Activity activity;
		private final int coins;

		public CoinBonusPopupRunnable(Activity activity, int coins) {
			this.activity = activity;
			this.coins = coins;
		}

		@Override
		public void run() {
			new MoneyBonusPopup(activity, coins).show();
		}
	}

	public OfferWallService() {
		super(TAG);
	}

	public static Intent getStartServiceIntent(Context context) {
		return new Intent(context, OfferWallService.class);
	}

	public static Intent getStartUpdateIntent(Context context) {
		return getStartServiceIntent(context).setAction(ACTION_UPDATE);
	}

	/**
	 * Copies the given intent, keeping its action and extras, and points the copy at this service.
	 */
	public static Intent getServiceIntent(Context context, Intent intent) {
		return new Intent(intent).setClass(context, OfferWallService.class);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (ACTION_SHOW_TOAST.equals(intent.getAction())) {
			sendBroadcast(new Intent("com.bridetro.SHOW_TOAST").putExtras(intent));
			return;
		}
		try {
			// Storage parses the text before writing it, so a failed download or a body that does
			// not parse leaves the file untouched and skips the flag and the broadcast.
			new OfferWallStorage(this).saveToFile(download(getString(R.string.offerwall_url)));
		} catch (Exception e) {
			Log.w(TAG, "offer wall update failed", e);
			return;
		}
		new PreferencesHelper(this).setOfferUpdates(true);
		sendBroadcast(new Intent(ACTION_OFFER_WALL_UPDATED));
	}

	/**
	 * The body of a GET answered with 200, as UTF-8 text.
	 */
	public static String download(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Any status other than 200 throws, and the caller keeps the list it already
				// stored.
				throw new IOException(url + " answered " + connection.getResponseCode());
			}
			return read(connection.getInputStream());
		} finally {
			// Runs on every path, including the error-status throw.
			connection.disconnect();
		}
	}

	public static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		// Chunks are collected as bytes and decoded only once at the end, so a multi-byte UTF-8
		// character split across two reads still decodes correctly.
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
