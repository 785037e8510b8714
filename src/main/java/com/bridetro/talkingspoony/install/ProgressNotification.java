/*
 * Builds an ongoing, non-clearable notification whose custom RemoteViews layout shows an icon, a
 * title and a determinate progress bar with percentage text. The private constructor sets the base
 * fields and picks the layout by platform level, and create fills in the views.
 * InstallationManager builds a new one for each progress update and posts it under the same id,
 * which replaces the shown notification.
 */
package com.bridetro.talkingspoony.install;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.bridetro.talkingspoony.R;

class ProgressNotification extends Notification {

	/** Create progress Notification.
	 * @param contentIntent
	 * @param when
	 */
	@SuppressWarnings("deprecation")
	private ProgressNotification(final PendingIntent contentIntent, final long when) {
		this.contentIntent = contentIntent;
		this.when = when;
		this.icon = R.drawable.notification_icon;
		this.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
		// RemoteViews needs the package that holds the layout; it is taken from the content
		// intent.
		final String packageName = contentIntent.getTargetPackage();
		final int layoutId;
		// Gingerbread and later use the _gb layout; older platforms use the plain one.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			layoutId = R.layout.progressnotification;
		} else {
			layoutId = R.layout.progressnotification_gb;
		}
		this.contentView = new RemoteViews(packageName, layoutId);
		this.contentView.setImageViewResource(R.id.status_icon, icon);
	}
	
	public static final ProgressNotification create(final PendingIntent contentIntent,
			final int percent, final String title, final String progress, final long when) {
		final ProgressNotification notification = new ProgressNotification(contentIntent, when);
	    // The bar is made determinate with a maximum of 100, so percent is expected in 0 to 100;
	    // e.g. 42 fills 42 percent of the bar.
	    notification.contentView.setBoolean(R.id.status_progress, "setIndeterminate", false);
	    notification.contentView.setViewVisibility(R.id.status_progress_text, View.VISIBLE);
	    notification.contentView.setInt(R.id.status_progress, "setMax", 100);
	    notification.contentView.setInt(R.id.status_progress, "setProgress", percent);
	    notification.contentView.setTextViewText(R.id.status_text, title);
	    notification.contentView.setTextViewText(R.id.status_progress_text, progress);
        return notification;
	}

}
