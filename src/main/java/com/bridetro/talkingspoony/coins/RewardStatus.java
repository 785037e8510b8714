/*
 * Keeps a reward state per id in private shared preferences: no key means never started, false
 * means pending, true means completed. Writes use commit, so callers get a boolean saying whether
 * the write succeeded.
 */
package com.bridetro.talkingspoony.coins;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridetro.youtube.util.ApplicationUtils;

public class RewardStatus {

	private SharedPreferences preferences;

	public RewardStatus(Context context) {
		this.preferences = context.getSharedPreferences("davana_status", Context.MODE_PRIVATE);
	}

	public boolean isPending(String feedbackId) {
		// Requires the key to exist, because a missing key would also read as false.
		return preferences.contains(feedbackId) && !preferences.getBoolean(feedbackId, false);
	}

	public boolean setPendingCompleted(String feedbackId) {
		return preferences.edit().putBoolean(feedbackId, true).commit();
	}

	public boolean isCompleted(String feedbackId) {
		return preferences.getBoolean(feedbackId, false);
	}

	public boolean setAsPending(String feedbackId) {
		return preferences.edit().putBoolean(feedbackId, false).commit();
	}
	
	/**
	 * Wipes every stored state, but only when the build is debuggable.
	 */
	public void clear(ApplicationUtils applicationUtils) {
		if (applicationUtils.isDebuggable()) {
			preferences.edit().clear().commit();
		}
	}
}
