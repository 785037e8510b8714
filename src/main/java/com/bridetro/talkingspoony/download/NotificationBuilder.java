/*
 * Fluent helper that fills one progress notification built on a custom RemoteViews layout. The
 * constructor sets the layout, time and icon, the setters fill in the title, the progress and the
 * two click intents, and build hands back that same notification object.
 */
package com.bridetro.talkingspoony.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.bridetro.talkingspoony.R;

final class NotificationBuilder {

    private Notification notification;

    public NotificationBuilder(Context context, long time) {
        notification = new Notification();
        // These flags keep the notification in place until the service cancels it by tag.
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        // separate layout for devices older than Gingerbread
        notification.contentView = new RemoteViews(context.getPackageName(),
                Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? R.layout.progress_notification_with_cancel_old
                        : R.layout.progress_notification_with_cancel);
        notification.when = time;
        notification.icon = R.drawable.notification_icon;
    }

    public final NotificationBuilder setContentIntent(PendingIntent contentIntent) {
        notification.contentIntent = contentIntent;
        return this;
    }

    public final NotificationBuilder setCancelIntent(PendingIntent cancelIntent) {
        // Binds the layout's cancel button; the service passes a stop intent for the tag.
        notification.contentView.setOnClickPendingIntent(R.id.download_notification_cancel_work, cancelIntent);
        return this;
    }

    /**
     * Progress is a percentage: the bar's max is fixed at 100, and the text shows the value with a
     * percent sign, so 42 gives 42%.
     */
    public final NotificationBuilder setProgress(int progress) {
        notification.contentView.setTextViewText(R.id.download_notification_progress_text, String.format("%d%%",
                progress));
        // setInt calls the named ProgressBar method on the view when the notification is shown.
        notification.contentView.setInt(R.id.download_notification_progress, "setMax", 100);
        notification.contentView.setInt(R.id.download_notification_progress, "setProgress", progress);
        return this;
    }

    public final NotificationBuilder setTitle(String title) {
        notification.contentView.setTextViewText(R.id.download_notification_title, title);
        return this;
    }

    /**
     * Returns the live instance, not a copy, so later setter calls would change an already posted
     * object too.
     */
    public final Notification build() {
        return notification;
    }
}
