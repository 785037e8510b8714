/*
 * Runs downloads in the background as a started service, driven by the intents that the static
 * helpers send it: start, stop and resume-pending. Each download is keyed by a tag and owned by a
 * DownloadController, or by a MultipleDownloadController for several links. That controller is
 * kept in controllers, its tag is recorded in the shared Downloads set, and the tag also goes into
 * waitingTags when other downloads already exist. A new download starts in waiting mode if
 * anything else is known, and each finish or error sends a resume intent so that
 * resumePendingDownloads can start the next queued tag. Controllers report back through the
 * ProgressListener callbacks, which update a per-tag progress notification and broadcast the
 * status with the tag as the intent category.
 */
package com.bridetro.talkingspoony.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;
import com.bridetro.talkingspoony.animation.auxanimation.AuxAnimationManager;
import com.bridetro.talkingspoony.install.DownloadController;
import com.bridetro.talkingspoony.install.DownloadController.DownloadControllerState;
import com.bridetro.talkingspoony.install.DownloadController.ProgressListener;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.skins.Skin;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.utensil.Utensil;
import com.bridetro.talkingspoony.utensil.UtensilManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService extends Service implements ProgressListener {

    private static final String logTag = DownloadService.class.getSimpleName();

    /**
     * Intent actions handled in onStartCommand; callers normally use the static helpers below
     * instead of building these intents themselves.
     */
    public static final String ACTION_START_DOWNLOAD_ACTION = "com.bridetro.talkingspoony.download.START_DOWNLOAD_ACTION";
    public static final String ACTION_STOP_DOWNLOAD_ACTION = "com.bridetro.talkingspoony.download.STOP_DOWNLOAD_ACTION";
    public static final String ACTION_RESUME_PENDING_DOWNLOADS = "com.bridetro.talkingspoony.download.ACTION_RESUME_PENDING_DOWNLOADS";
    /**
     * One notification id for every download; the notifications stay separate because each is
     * posted and cancelled with the download tag as its notification tag.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 333;

    /**
     * Broadcast action for status updates; broadcastStatus also adds the download tag as a
     * category, so a receiver matches only the download it registered for.
     */
    public static final String ON_DOWNLOAD_STATUS_ACTION = "DownloadService.ON_DOWNLOAD_STATUS";
    public static final String DOWNLOAD_TAG_EXTRA = "DownloadService.DOWNLOAD_TAG_EXTRA";
    public static final String DOWNLOAD_LINK_EXTRA = "DownloadService.DOWNLOAD_LINK_EXTRA";
    public static final String DOWNLOAD_LINKS_EXTRA = "DownloadService.DOWNLOAD_LINKS_EXTRA";
    public static final String DOWNLOAD_STATUS_EXTRA = "DownloadService.DOWNLOAD_STATUS_EXTRA";
    public static final String DOWNLOAD_PROGRESS_EXTRA = "DownloadService.DOWNLOAD_PROGRESS_EXTRA";

    /**
     * Status values carried in DOWNLOAD_STATUS_EXTRA and matched by
     * DownloadStatusBroadcastReceiver; error, cancel and finish are sent with progress -1.
     */
    public static final String STATUS_WAITING = "status_waiting";
    public static final String STATUS_ERROR = "status_error";
    public static final String STATUS_DOWNLOADING = "status_downloading";
    public static final String STATUS_UNPACKING = "status_unpacking";
    public static final String STATUS_CANCEL = "status_cancel";
    public static final String STATUS_FINISH = "status_finish";

    /**
     * Screen size captured in onCreate and passed to each controller's start call.
     */
    private int screenWidth;
    private int screenHeight;
    private File tmpDir;
    private File externalDir;
    private NotificationManager notificationManager;
    /**
     * Controllers by tag; a tag stays here while running, waiting or errored until it is cleaned
     * up, and an empty map lets onStartCommand stop the service.
     */
    private Map<String, DownloadController> controllers = new ConcurrentHashMap<String, DownloadController>();
    /**
     * Process-wide set of active tags kept in step with controllers, so other components can ask
     * whether a tag is downloading.
     */
    private Downloads downloads;
    /**
     * FIFO of tags started in waiting mode; resumePendingDownloads polls the head once nothing is
     * downloading or unpacking.
     */
    private ConcurrentLinkedQueue<String> waitingTags = new ConcurrentLinkedQueue<String>();

    private ProductManager productManager;

    private UtensilManager utensilManager;
    private SkinsManager skinsManager;
    private AuxAnimationManager auxAnimationManager;

    /**
     * Created on first use, since only onFinish for utensil products needs it; getSkinsManager
     * follows the same pattern for skins.
     */
    private UtensilManager getUtensilManager() {
        if (utensilManager == null) {
            utensilManager = new UtensilManager(getApplicationContext());
        }
        return utensilManager;
    }

    private SkinsManager getSkinsManager() {
        if (skinsManager == null) {
            skinsManager = SkinsManager.getInstance(getApplicationContext());
        }
        return skinsManager;
    }

    /**
     * Posts a start intent with a single link; if the tag is already known, the service only
     * re-reports that tag's status.
     */
    public static final void startDownload(String tag, String link, Context context) {
        Intent intent = new Intent(ACTION_START_DOWNLOAD_ACTION);
        intent.setClass(context, DownloadService.class);
        intent.putExtra(DOWNLOAD_TAG_EXTRA, tag);
        intent.putExtra(DOWNLOAD_LINK_EXTRA, link);
        context.startService(intent);
    }

    /**
     * Multi-link variant: the links go in DOWNLOAD_LINKS_EXTRA and are fetched one after another
     * by a MultipleDownloadController.
     */
    public static final void startDownload(String tag, String[] links, Context context) {
        Intent intent = new Intent(ACTION_START_DOWNLOAD_ACTION);
        intent.setClass(context, DownloadService.class);
        intent.putExtra(DOWNLOAD_TAG_EXTRA, tag);
        intent.putExtra(DOWNLOAD_LINKS_EXTRA, links);
        context.startService(intent);
    }

    /**
     * Asks the service to start the next waiting download if nothing is active; the service sends
     * this to itself after each finish or error.
     */
    public static final void resumeDownloads(Context context) {
        Intent intent = new Intent(ACTION_RESUME_PENDING_DOWNLOADS);
        intent.setClass(context, DownloadService.class);
        context.startService(intent);
    }

    /**
     * Cancels the tagged download; the notification's cancel button sends the same intent.
     */
    public static final void stopDownload(String tag, Context context) {
        Intent intent = new Intent(ACTION_STOP_DOWNLOAD_ACTION);
        intent.putExtra(DOWNLOAD_TAG_EXTRA, tag);
        intent.setClass(context, DownloadService.class);
        context.startService(intent);
    }

    /**
     * Returns null, so nothing can bind; the service is driven only through startService intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both directories are handed to each controller as its temporary and destination folders.
        externalDir = getExternalFilesDir(null);
        tmpDir = getExternalFilesDir("tmp");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        productManager = ProductManager.getInstance(getApplicationContext());
        downloads = Downloads.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, has no action and goes straight to the stop
        // check.
        String action = intent != null ? intent.getAction() : null;
        String tag;

        if (action != null) {
            if (ACTION_START_DOWNLOAD_ACTION.equals(action)) {
                tag = intent.getStringExtra(DOWNLOAD_TAG_EXTRA);
                if (tag != null) {
                    // A start for an unknown tag creates a controller; a repeated start leaves the
                    // existing one alone and only refreshes its status broadcast and notification.
                    if (!controllers.containsKey(tag)) {
                        startDownloadFromIntent(intent);
                    } else {
                        // Update receiver with current download progress.
                        DownloadController controller = controllers.get(tag);
                        DownloadControllerState state = controller.getState();
                        if (state == DownloadControllerState.DOWNLOADING) {
                            broadcastStatus(tag, STATUS_DOWNLOADING, controller.getProgress());
                        } else if (state == DownloadControllerState.UNPACKING) {
                            broadcastStatus(tag, STATUS_UNPACKING, controller.getProgress());
                        } else if (state == DownloadControllerState.WAITING) {
                            broadcastStatus(tag, STATUS_WAITING, controller.getProgress());
                        }
                        // An errored controller that is still registered gets no broadcast and is
                        // dropped here, so a later start for the same tag begins afresh.
                        DownloadController cur = controllers.get(tag);
                        if (cur != null) {
                            switch (cur.getState()) {
                                case DOWNLOADING:
                                case UNPACKING:
                                case WAITING:
                                    showProgressNotification(tag, cur.getState(), cur.getProgress());
                                    break;
                                case ERROR:
                                    controllers.remove(tag);
                                    notificationManager.cancel(tag, FOREGROUND_NOTIFICATION_ID);
                                    break;
                            }
                        }
                    }
                }

            } else if (ACTION_STOP_DOWNLOAD_ACTION.equals(action)) {
                tag = intent.getStringExtra(DOWNLOAD_TAG_EXTRA);
                if (tag != null) {
                    // Stop clears the tag from every structure and broadcasts a cancel even when
                    // no controller exists, so the UI resets either way.
                    DownloadController controller = controllers.remove(tag);
                    if (controller != null) {
                        controller.cancel();
                    }
                    downloads.removeTag(tag);
                    waitingTags.remove(tag);
                    notificationManager.cancel(tag, FOREGROUND_NOTIFICATION_ID);
                    broadcastStatus(tag, STATUS_CANCEL, -1);
                }
            } else if (ACTION_RESUME_PENDING_DOWNLOADS.equals(action)) {
                resumePendingDownloads(intent);
            }
        }
        // With nothing left to download the service stops, unless a later start has come.
        if (controllers.isEmpty()) {
            stopSelf(startId);
        }
        // Sticky, so the system recreates the service after it is killed.
        return START_STICKY;
    }

    /**
     * Called by controllers as work advances; any state other than downloading or unpacking is
     * broadcast as waiting.
     */
    @Override
    public void onProgress(final String tag, final DownloadControllerState state, int progress) {
        showProgressNotification(tag, state, progress);
        String progressState = state == DownloadControllerState.DOWNLOADING ? DownloadService.STATUS_DOWNLOADING
                : (state == DownloadControllerState.UNPACKING ? DownloadService.STATUS_UNPACKING : STATUS_WAITING);
        broadcastStatus(tag, progressState, progress);
    }

    @Override
    public void onError(String tag) {
        notificationManager.cancel(tag, FOREGROUND_NOTIFICATION_ID);
        controllers.remove(tag);
        downloads.removeTag(tag);
        broadcastStatus(tag, STATUS_ERROR, -1);

        Product product = productManager.getProduct(tag);
        if (product != null) {
            String msg = getString(R.string.product_dowloading_toast_message_format);
            Toast.makeText(this, String.format(msg, getString(product.getTitleResId())), Toast.LENGTH_SHORT).show();
        }

        // Goes through an intent rather than a direct call, so the resume runs later, inside
        // onStartCommand.
        resumeDownloads(DownloadService.this);
    }

    @Override
    public void onFinish(String tag, boolean canceled) {
        notificationManager.cancel(tag, FOREGROUND_NOTIFICATION_ID);
        controllers.remove(tag);
        downloads.removeTag(tag);
        broadcastStatus(tag, canceled ? STATUS_CANCEL : STATUS_FINISH, -1);

        resumeDownloads(DownloadService.this);

        if (!canceled) {
            Product product = productManager.getProduct(tag);
            if (product != null) {
                switch (product.getCategory()) {
                // Animations are marked by product id directly; utensils and skins are looked up
                // first and skipped if the id is unknown. Any other category is left as it is.
                case ANIMATIONS:
                    if (auxAnimationManager == null) {
                        auxAnimationManager = new AuxAnimationManager(getApplicationContext());
                    }

                    auxAnimationManager.setInstalled(product.getProductIdInCategory());
                    break;

                case UTENSIL:
                    Utensil utensil = getUtensilManager().getUtensil(product.getProductIdInCategory());
                    if (utensil != null) {
                        getUtensilManager().setInstalled(utensil);
                    }
                    break;

                case SKINS:
                    Skin skin = getSkinsManager().getSkin(product.getProductIdInCategory());
                    if (skin != null) {
                        getSkinsManager().setSkinInstalled(skin.getId());
                    }
                    break;

                }
            }
        }
    }

    /**
     * Starts at most one waiting download per call, and only when nothing is downloading or
     * unpacking. Example: A is unpacking and B waits, so nothing happens; once A finishes and
     * leaves controllers, the next resume intent polls B and resumes it. It is synchronized
     * together with startDownloadFromIntent so that queueing and resuming do not interleave.
     */
    private synchronized void resumePendingDownloads(Intent intent) {
        if (controllers.isEmpty()) {
            return;
        }

        if (waitingTags.isEmpty()) {
            return;
        }

        boolean hasActiveDownloads = false;
        for (String key : controllers.keySet()) {
            DownloadController lastCont = controllers.get(key);
            if (lastCont.getState() == DownloadControllerState.UNPACKING
                || lastCont.getState() == DownloadControllerState.DOWNLOADING) {
                hasActiveDownloads = true;
                break;
            }
        }

        if (hasActiveDownloads) {
            return;
        }

        String tag = waitingTags.poll();
        if (tag == null) {
            return;
        }

        DownloadController controller = controllers.get(tag);
        controller.resume();
    }

    /**
     * Decides whether to wait before registering the new tag, so the first download starts at once
     * and later ones queue. Nothing is registered if neither link extra is present or if its value
     * is null.
     */
    private synchronized void startDownloadFromIntent(Intent intent) {
        DownloadController controller;
        String downloadTag = intent.getStringExtra(DOWNLOAD_TAG_EXTRA);

        boolean waiting = !controllers.isEmpty() || !downloads.isEmpty();

        // The single-link extra wins when both extras are present.
        if (intent.hasExtra(DOWNLOAD_LINK_EXTRA)) {
            String link = intent.getStringExtra(DOWNLOAD_LINK_EXTRA);
            if (link == null) {
                return;
            }
            controller = new DownloadController(downloadTag, this, tmpDir, externalDir);
            controller.start(link, screenWidth, screenHeight, waiting);
        } else if (intent.hasExtra(DOWNLOAD_LINKS_EXTRA)) {
            String[] links = intent.getStringArrayExtra(DOWNLOAD_LINKS_EXTRA);
            if (links == null) {
                return;
            }

            MultipleDownloadController multipleController = new MultipleDownloadController(downloadTag, this, tmpDir, externalDir);
            controller = multipleController;
            multipleController.start(links, screenWidth, screenHeight, waiting);
        } else {
            return;
        }
        controllers.put(downloadTag, controller);
        downloads.addTag(downloadTag);
        // A queued download gets a waiting notification right away, and a resume intent follows in
        // case nothing is actually active.
        if (waiting) {
            waitingTags.add(downloadTag);
            broadcastStatus(downloadTag, STATUS_WAITING, 0);
            showProgressNotification(downloadTag, controller.getState(), controller.getProgress());

            resumeDownloads(DownloadService.this);
        } else {
            broadcastStatus(downloadTag, STATUS_DOWNLOADING, 0);
        }
    }

    /**
     * Builds and posts the per-tag progress notification. It is skipped when the tag is not a
     * known product or no longer has a controller, so late progress callbacks cannot bring back a
     * cleared notification.
     */
    private void showProgressNotification(String downloadTag, DownloadControllerState state, int progress) {
        Product product = productManager.getProduct(downloadTag);
        if (product == null) {
            return;
        }

        DownloadController controller = controllers.get(downloadTag);
        if (controller == null) {
            return;
        }

        // title templates for unpacking, downloading and waiting
        int msgId = state == DownloadControllerState.UNPACKING ? R.string.product_unpacking_notification_message_format
                : (state == DownloadControllerState.DOWNLOADING ? R.string.product_downloading_notification_message_format
                        : R.string.product_downloading_waiting_notification_message_format);
        String labelTpl = getString(msgId);

        NotificationBuilder builder = new NotificationBuilder(this, controller.getTime())
                .setTitle(String.format(labelTpl, getString(product.getTitleResId()))).setProgress(progress);
        Intent intent = new Intent(ACTION_STOP_DOWNLOAD_ACTION);
        intent.setClass(this, DownloadService.class);
        intent.putExtra(DownloadService.DOWNLOAD_TAG_EXTRA, downloadTag);
        // a request code per tag keeps each notification's cancel button bound to its own download
        PendingIntent pi = PendingIntent.getService(this, downloadTag.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setCancelIntent(pi);

        Intent notifyIntent = new Intent();
        notifyIntent.setClass(this, TalkingSpoonyActivity.class);
        // Tapping the notification opens the main activity; one fixed request code serves every
        // download because the intent is the same.
        PendingIntent contIntent = PendingIntent.getActivity(this, -1, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contIntent);

        Notification notification = builder.build();
        notificationManager.notify(downloadTag, FOREGROUND_NOTIFICATION_ID, notification);
    }

    /**
     * Terminal statuses pass progress -1; receivers hand progress on only for downloading and
     * unpacking.
     */
    private void broadcastStatus(String tag, String status, int progress) {
        Intent intent = new Intent(ON_DOWNLOAD_STATUS_ACTION);
        // The tag as category is what lets DownloadStatusBroadcastReceiver filter per download.
        intent.addCategory(tag);
        intent.putExtra(DOWNLOAD_STATUS_EXTRA, status);
        intent.putExtra(DOWNLOAD_PROGRESS_EXTRA, progress);
        sendBroadcast(intent);
    }

}
