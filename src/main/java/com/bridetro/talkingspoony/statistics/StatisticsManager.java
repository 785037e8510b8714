/*
 * Every log method funnels into logEvent. logEvent writes one info line and sends one event to the
 * Google Analytics tracker: a category and an action, plus an optional label and an optional long
 * value. The instance holds two pieces of state. The first is the session start time, which start
 * sets and stop reads, so start must come before stop for the duration to mean anything. The
 * second is a flag that lets logAppStarted send its event only once per instance. The owning
 * activity carries that flag across recreation through onSaveInstanceState and
 * onRestoreInstanceState, and the restore has to run before logAppStarted for the flag to count.
 */
package com.bridetro.talkingspoony.statistics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.google.analytics.tracking.android.Tracker;

/**
 * Sends the app's usage events to the analytics tracker and the log, nowhere else.
 */
public class StatisticsManager {

	private static final String TAG = StatisticsManager.class.getSimpleName();

	private static final String KEY_APP_STARTED_LOGGED = "statistics_app_started_logged";

	private final Tracker tracker;

	private boolean appStartedLogged;

	private long sessionStart;

	public StatisticsManager(Context appContext, PreferencesHelper preferences) {
		// The tracker is built from the application's package name.
		tracker = new Tracker(appContext.getPackageName());
	}

	public Tracker getGATracker() {
		return tracker;
	}

	public void start() {
		sessionStart = System.currentTimeMillis();
		logEvent("session", "start", null, null);
	}

	public void stop() {
		// The value is the session length in whole seconds, truncated: a stop 90 500 ms after
		// start sends 90.
		logEvent("session", "stop", null, (System.currentTimeMillis() - sessionStart) / 1000);
	}

	/**
	 * A recreated activity keeps the fact that the start of the app was logged already.
	 */
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(KEY_APP_STARTED_LOGGED, appStartedLogged);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// A bundle without the key leaves the flag false, so the next logAppStarted sends its
		// event again.
		appStartedLogged = savedInstanceState.getBoolean(KEY_APP_STARTED_LOGGED, false);
	}

	public void logAppStarted() {
		if (!appStartedLogged) {
			// The flag is set before sending, so a send that throws is still not repeated by a
			// later call.
			appStartedLogged = true;
			logEvent("app", "started", null, null);
		}
	}

	public void logPushTap(String pushId) {
		logEvent("push", "tap", pushId, null);
	}

	public void logBannerClicked() {
		logEvent("banner", "click", null, null);
	}

	public void logStartRecording() {
		logEvent("video", "start_recording", null, null);
	}

	public void logStopRecording() {
		logEvent("video", "stop_recording", null, null);
	}

	public void logListening() {
		logEvent("scene", "listening", null, null);
	}

	public void logTalking() {
		logEvent("scene", "talking", null, null);
	}

	public void logAnimationStart(String animation) {
		logEvent("animation", "start", animation, null);
	}

	public void logAnimationBuySuccess(String feedbackType) {
		logEvent("animation", "buy", feedbackType, null);
	}

	public void logProductPurchase(String type, double price, String id, String name, String category) {
		// The label joins category, id and name with slashes, and a null part shows as "null". The
		// value is the price in hundredths, rounded: 0.99 gives 99 and 2.5 gives 250.
		logEvent("purchase", type, category + "/" + id + "/" + name, Math.round(price * 100));
	}

	public void logDownloadAnimations(StatisticParameterValue value) {
		// The label is the constant's name: OK, CANCEL or ERROR.
		logEvent("install", "download_animations", value.name(), null);
	}

	public void logSaveToGallery() {
		logEvent("video", "save_to_gallery", null, null);
	}

	public void logVideoPlay() {
		logEvent("video", "play", null, null);
	}

	public void logVideoShareYoutubeLink(StatisticParameterValue value) {
		logEvent("video", "share_youtube_link", value.name(), null);
	}

	public void logVideoPostToYoutube(StatisticParameterValue value) {
		logEvent("video", "post_to_youtube", value.name(), null);
	}

	public void logVideoPostToFacebook(StatisticParameterValue value) {
		logEvent("video", "post_to_facebook", value.name(), null);
	}

	public void logVideoSendByEmail(StatisticParameterValue value) {
		logEvent("video", "send_by_email", value.name(), null);
	}

	public void logVideoPostToVK(StatisticParameterValue value) {
		logEvent("video", "post_to_vk", value.name(), null);
	}

	public void logLikeVideo() {
		logEvent("gallery", "like", null, null);
	}

	public void logDislikeVideo() {
		logEvent("gallery", "dislike", null, null);
	}

	public void logViewBestVideos() {
		logEvent("gallery", "view_best", null, null);
	}

	public void logViewNewVideos() {
		logEvent("gallery", "view_new", null, null);
	}

	public void logViewTopVideos() {
		logEvent("gallery", "view_top", null, null);
	}

	public void logWatchVideo() {
		logEvent("gallery", "watch", null, null);
	}

	private void logEvent(String category, String action, String label, Long value) {
		// A null label or value is left out of the log line. For example, "video"/"play" logs as
		// "video: play", and a stop with 90 logs as "session: stop 90".
		Log.i(TAG, category + ": " + action + (label == null ? "" : " " + label) + (value == null ? "" : " " + value));
		// A null label or value is passed to the tracker as it is.
		tracker.sendEvent(category, action, label, value);
	}
}
