package com.bridetro.talkingspoony.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridetro.youtube.util.ApplicationUtils;

import net.wellevo.lib.base64.Base64;
import net.wellevo.lib.base64.Base64DecoderException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's own settings and flags, kept in the private preferences file "preferences".
 */
public class PreferencesHelper {

	private static final String PREFERENCES_NAME = "preferences";

	private static final String KEY_COMPATIBILITY_UPDATE_PERFORMED = "key_compatibility_update_performed";
	private static final String KEY_TRIED_TO_DOWNLOAD = "key_tried_to_download";
	private static final String KEY_OLD_USER = "key_old_user";
	private static final String KEY_START_COUNT = "key_start_count";
	private static final String KEY_BONUS_DATE = "key_bonus_date";
	private static final String KEY_BONUS_VALUE = "key_bonus_value";
	private static final String KEY_OFFER_UPDATES = "key_offer_updates";
	private static final String KEY_CURRENT_VOICE = "key_current_voice";
	private static final String KEY_YT_USERNAME = "key_yt_username";
	private static final String KEY_YT_SECRET = "key_yt_secret_";

	private final SharedPreferences preferences;

	public PreferencesHelper(Context context) {
		// Built from the application context; every instance reads and writes the same preferences
		// file.
		preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * XORs every character of the message with the key, repeated; applying it twice with the same
	 * key gives the message back.
	 */
	public static String cryptMessage(String key, String message) {
		// One output char per input char. Example: a 5-char message with key "ab" uses key chars
		// 0,1,0,1,0. A non-empty message with an empty key throws ArithmeticException from the
		// modulo.
		char[] result = new char[message.length()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (char) (message.charAt(i) ^ key.charAt(i % key.length()));
		}
		return new String(result);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public boolean putBoolean(String key, boolean value) {
		// commit writes synchronously and returns whether the write succeeded.
		return preferences.edit().putBoolean(key, value).commit();
	}

	public boolean setBoolean(String key, boolean value) {
		return putBoolean(key, value);
	}

	public boolean hasValue(String key) {
		return preferences.contains(key);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public boolean putString(String key, String value) {
		return preferences.edit().putString(key, value).commit();
	}

	public boolean isCompatibilityUpdatePerformed() {
		return preferences.getBoolean(KEY_COMPATIBILITY_UPDATE_PERFORMED, false);
	}

	public boolean didTryToDownloadBefore() {
		return preferences.getBoolean(KEY_TRIED_TO_DOWNLOAD, false);
	}

	public void setTriedToDownloadBefore() {
		putBoolean(KEY_TRIED_TO_DOWNLOAD, true);
	}

	public void saveOldUserStatus(boolean oldUser) {
		putBoolean(KEY_OLD_USER, oldUser);
	}

	/**
	 * True once a status was saved, whichever it is.
	 */
	public boolean hasOldUserStatus() {
		// contains, not the value, since a stored false still counts as a status.
		return preferences.contains(KEY_OLD_USER);
	}

	public void increaseStartCount() {
		// Starts from 0 when no count was stored, so the first call stores 1.
		preferences.edit().putInt(KEY_START_COUNT, preferences.getInt(KEY_START_COUNT, 0) + 1).commit();
	}

	/**
	 * The date (yyyy-MM-dd) of the last daily bonus. The first call stores today, so the first
	 * bonus comes the next day.
	 */
	public String getBonusDate() {
		// Formatted in the device's default locale and time zone.
		if (!preferences.contains(KEY_BONUS_DATE)) {
			saveBonusDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		}
		return preferences.getString(KEY_BONUS_DATE, null);
	}

	public void saveBonusDate(String date) {
		putString(KEY_BONUS_DATE, date);
	}

	public int getBonusValue() {
		return preferences.getInt(KEY_BONUS_VALUE, 0);
	}

	public void saveBonusValue(int value) {
		preferences.edit().putInt(KEY_BONUS_VALUE, value).commit();
	}

	public boolean hasOfferUpdates() {
		return preferences.getBoolean(KEY_OFFER_UPDATES, false);
	}

	public void setOfferUpdates(boolean hasUpdates) {
		putBoolean(KEY_OFFER_UPDATES, hasUpdates);
	}

	/**
	 * @return	the chosen voice id, or null when none was chosen
	 */
	public String getCurrentVoice() {
		return preferences.getString(KEY_CURRENT_VOICE, null);
	}

	public void setCurrentVoice(String voiceId) {
		putString(KEY_CURRENT_VOICE, voiceId);
	}

	public void saveYTUsername(String username) {
		putString(KEY_YT_USERNAME, username);
	}

	public String getYTUsername() {
		return preferences.getString(KEY_YT_USERNAME, null);
	}

	/**
	 * The secret is kept crypted with the user name and Base64-encoded, under a key per user.
	 */
	public void saveYTPassword(String username, String secret) {
		// Stored under KEY_YT_SECRET followed by the user name, so each user has a separate entry;
		// getYTSecret needs the same name to undo the XOR.
		putString(KEY_YT_SECRET + username, Base64.encode(cryptMessage(username, secret).getBytes()));
	}

	public String getYTSecret(String username) {
		String stored = preferences.getString(KEY_YT_SECRET + username, null);
		if (stored == null) {
			return null;
		}
		// Malformed Base64 gives null, the same as when no secret is stored for that user.
		try {
			return cryptMessage(username, new String(Base64.decode(stored)));
		} catch (Base64DecoderException e) {
			return null;
		}
	}

	/**
	 * Clears every setting, but only in debuggable builds.
	 */
	public void reset(ApplicationUtils applicationUtils) {
		if (applicationUtils.isDebuggable()) {
			// Every key goes, including the bonus date, so the next getBonusDate stores today
			// again.
			preferences.edit().clear().commit();
		}
	}
}
