/*
 * Runs as an IntentService, so each start intent is handled in turn on a worker thread. Each run
 * downloads the list, has PushStorage parse and store it, then walks the stored array and notifies
 * every push whose shown flag is not yet set in the preferences. A failed download or a list that
 * does not parse ends the run before any notification. The flags are what keep a push from showing
 * twice across runs, even though the whole list is fetched every time.
 */
package com.bridetro.talkingspoony.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.offerwall.OfferWallService;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the push list from R.string.pushes_url, stores it and shows each push not shown before
 * as a notification that opens the main screen's story dialog.
 */
public class PushService extends IntentService {

	private static final String TAG = PushService.class.getSimpleName();

	/**
	 * Followed by the push id, this names the push's boolean preference, so each id has its own
	 * shown flag.
	 */
	private static final String KEY_SHOWN_PREFIX = "key_push_shown_";

	public PushService() {
		super(TAG);
	}

	public static Intent getStartUpdateIntent(Context context) {
		return new Intent(context, PushService.class);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		PushStorage storage = new PushStorage(this);
		try {
			// saveToFile parses before it writes, so a reply that is not a JSON array throws here
			// and nothing is notified.
			storage.saveToFile(OfferWallService.download(getString(R.string.pushes_url)));
		} catch (Exception e) {
			Log.w(TAG, "push update failed", e);
			return;
		}
		PreferencesHelper preferences = new PreferencesHelper(this);
		JSONArray pushes = storage.getPushes();
		for (int i = 0; i < pushes.length(); i++) {
			JSONObject push = pushes.optJSONObject(i);
			// A push without an "id" gets the empty string, so all such pushes share one shown
			// flag and one notification slot.
			String id = push.optString("id");
			if (!preferences.getBoolean(KEY_SHOWN_PREFIX + id, false)) {
				notify(id, push);
				// The flag is set only after notify returns, so a push whose notify throws is
				// tried again on the next run.
				preferences.putBoolean(KEY_SHOWN_PREFIX + id, true);
			}
		}
	}

	/**
	 * The intent is the one TalkingSpoonyActivity.handleIntent reads: the category logs the tap,
	 * the action shows dialog 17 with the message, whose button opens the shop at the category.
	 */
	private void notify(String id, JSONObject push) {
		Intent open = new Intent("com.bridetro.talkingspoony.ACTION_OPEN_MAGAZINE");
		open.setClassName(this, "com.bridetro.talkingspoony.TalkingSpoonyActivity");
		open.addCategory("com.bridetro.talkingspoony.push.NOTIFICATION");
		open.putExtra("extra_push_id", id);
		open.putExtra("story_message", push.optString("message"));
		if (push.has("category")) {
			open.putExtra("product_category", push.optString("category"));
		}
		// The request code and the notification id are both the push id's hash, so different
		// pushes get their own PendingIntent and notification, and a repeated id replaces the
		// earlier one; FLAG_UPDATE_CURRENT puts the new extras into the kept intent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, id.hashCode(), open,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.notification_icon)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(push.optString("message"))
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id.hashCode(), notification);
	}
}
