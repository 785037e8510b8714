/*
 * Process-wide singleton that installs the animation archive. It downloads the package chosen for
 * the screen height from the URL in resources to animations.zip in the app's external files
 * directory, and passes the phases to InstallDownloadListener and InstallUnpackListener, each
 * built with this manager. The package-private methods move the progress notification (id 1)
 * forward and replace it with the completion (id 2) or error (id 3) notification. State, the
 * current tasks and the progress listener are kept in package-visible fields.
 */
package com.bridetro.talkingspoony.install;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;

import java.io.File;

public class InstallationManager {
	
	static final String TAG = InstallationManager.class.getSimpleName();
	
	/**
	 * Created lazily under the class lock in getInstance.
	 */
	private static InstallationManager instance;
	
	Context context;
	NotificationManager notificationManager;
	private final int screenWidth;
	private final int screenHeight;
	DownloadTask downloadTask;
	UnpackTask unpackTask;
	InstallationManager.InstallationProgressListener progressListener;
	InstallationManager.InstallationState state = InstallationManager.InstallationState.IDLE;
	/**
	 * -1 means no progress notification is showing; otherwise it holds the time of that
	 * notification's first update, reused so later updates keep one timestamp.
	 */
	long notificationStartTime = -1;
	private final String animationsUrl;
	
	private InstallationManager(final Context applicationContext) {
		// The application context is kept rather than the caller's, so the singleton does not hold
		// on to an activity.
		context = applicationContext.getApplicationContext();
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Read once at creation; the height later picks the package size.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		animationsUrl = applicationContext.getString(R.string.animations_url);
	}
	
	/**
	 * Only the first call's context is used; later calls return the same instance whatever context
	 * they pass.
	 */
	public static synchronized InstallationManager getInstance(final Context applicationContext) {
		if (instance == null) {
			instance = new InstallationManager(applicationContext);
		}
		return instance;
	}
	
	/**
	 * Each call builds a new DownloadTask. With keepExisting, an archive already complete on disk
	 * is accepted without being fetched again.
	 */
	public void startInstallation(final boolean keepExisting) {
		downloadTask = new DownloadTask(screenHeight, keepExisting);
		String filepath = (new File(context.getExternalFilesDir(null), "animations.zip")).getAbsolutePath();
		downloadTask.download(animationsUrl, filepath, downloadListener);
		state = InstallationManager.InstallationState.DOWNLOADING;
		unpackTask = null;
	}
	
	public void cancelInstallation() {
		if (downloadTask != null) {
			downloadTask.cancelDownload();
		}
		if (unpackTask != null) {
			unpackTask.cancel(false);
		}
	}
	
	public void setInstallationProgressListener(final InstallationManager.InstallationProgressListener listener) {
		progressListener = listener;
	}
	
	public InstallationManager.InstallationState getInstallationState() {
		return state;
	}
	
	/**
	 * Returns to IDLE without cancelling any running task.
	 */
	public void reset() {
		state = InstallationManager.InstallationState.IDLE;
		// remove the completion and error notifications
		notificationManager.cancel(2);
		notificationManager.cancel(3);
	}
	
	/**
	 * Checks only that the archive file exists, so a partial download also counts.
	 */
	public boolean hasToInstall() {
		File downloadFile = new File(context.getExternalFilesDir(null), "animations.zip");
		return downloadFile.exists();
	}
	
	/**
	 * Opens TalkingSpoonyActivity when the completion or error notification is tapped.
	 */
	final PendingIntent createContentIntent() {
		Intent intent = new Intent(context, TalkingSpoonyActivity.class);
		return PendingIntent.getActivity(context, 0, intent, 0);
	}

	// progress notification uses id 1; its start time is kept until it is hidden
	private void showProgressNotification(final int percent, final InstallationManager.InstallationState currentState) {
		if (notificationStartTime == -1) {
			notificationStartTime = System.currentTimeMillis();
		}
		Intent intent = new Intent(context, TalkingSpoonyActivity.class);
		// The title follows currentState: DOWNLOADING shows the downloading text and any other
		// state the unpacking text. The percent text reads, for example, "42%".
		ProgressNotification notification = ProgressNotification.create(PendingIntent.getActivity(context, 0, intent, 0),
				percent,
				currentState == InstallationManager.InstallationState.DOWNLOADING
						? context.getString(R.string.installation_downloading)
						: context.getString(R.string.installation_unpacking),
				String.format("%d%%", percent), notificationStartTime);
		notificationManager.notify(1, notification);
	}

	/**
	 * Clearing the start time lets the next progress notification take a new timestamp.
	 */
	private void hideProgressNotification() {
		notificationStartTime = -1;
		notificationManager.cancel(1);
	}

	@SuppressWarnings("deprecation")
	private void showErrorNotification() {
		Notification notification = new Notification(R.drawable.notification_icon, context.getString(R.string.installation_error_ticker),
				System.currentTimeMillis());
		notification.setLatestEventInfo(context, context.getString(R.string.installation_error_title), context.getString(R.string.installation_error_text),
				createContentIntent());
		notificationManager.notify(3, notification);
	}

	@SuppressWarnings("deprecation")
	private void showCompleteNotification() {
		Notification notification = new Notification(R.drawable.notification_icon, context.getString(R.string.installation_complete_ticker),
				System.currentTimeMillis());
		notification.setLatestEventInfo(context, context.getString(R.string.installation_complete_title), context.getString(R.string.installation_complete_text),
				createContentIntent());
		notificationManager.notify(2, notification);
	}

	/**
	 * The progress notification shows the current state and percentage.
	 */
	void updateProgressState(final int percent, final InstallationManager.InstallationState currentState) {
		showProgressNotification(percent, currentState);
	}

	/**
	 * Only the download task is cleared; unpackTask and state stay as they are.
	 */
	void resetTaskState() {
		downloadTask = null;
	}

	/**
	 * Cancels running tasks and removes the progress notification without posting a completion or
	 * error notification.
	 */
	void stopTasks() {
		cancelInstallation();
		hideProgressNotification();
	}

	/**
	 * Called on errors: the progress notification gives way to the error notification.
	 */
	void cancelNotification() {
		hideProgressNotification();
		showErrorNotification();
	}

	/**
	 * Completion counterpart of cancelNotification: the progress notification gives way to
	 * notification 2.
	 */
	void finishInstall() {
		hideProgressNotification();
		showCompleteNotification();
	}

	/**
	 * These field initialisers run before the constructor body, so both listeners exist before any
	 * task can start.
	 */
	private DownloadTask.OnDownloadProgressListener downloadListener = new InstallDownloadListener(this);

	UnpackTask.OnUnpackProgressListener unpackListener = new InstallUnpackListener(this);

	public enum InstallationState {
		IDLE,
		DOWNLOADING,
		UNPACKING,
		ERROR
	}

	public interface InstallationProgressListener {
		public void onProgress(InstallationManager.InstallationState currentState, int currentProgress);
		public void onError();
		public void onFinish(boolean success);
	}
}
