/*
 * Runs PushService as an IntentService against StubServer and checks the notifications it posts.
 * The update helper handles the start-update intent synchronously on the test thread, so
 * notifications can be counted as soon as it returns. One test checks that a new push posts
 * exactly one notification whose content intent opens the magazine in the main activity with the
 * push extras, and that a second update does not post it again. The other test checks that a
 * failed request posts nothing. StubServer is stopped after every test.
 */
package com.bridetro.talkingspoony.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private final ShadowNotificationManager notifications = shadowOf(manager);

    @After
    public void stopServer() {
        // Stop is called even after the test that never starts the server.
        StubServer.stop();
    }

    private void update() {
        // handleIntent runs onHandleIntent directly instead of through a worker thread, so the
        // work is finished when this returns.
        Robolectric.buildIntentService(PushService.class, PushService.getStartUpdateIntent(app))
                .create().handleIntent();
    }

    @Test
    public void newPushBecomesANotificationOnceThatOpensTheStory() throws Exception {
        StubServer.start();
        update();
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // The shadow exposes the Intent wrapped inside the notification's PendingIntent, so its
        // target and extras can be checked.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.bridetro.talkingspoony.TalkingSpoonyActivity", open.getComponent().getClassName());
        assertEquals("com.bridetro.talkingspoony.ACTION_OPEN_MAGAZINE", open.getAction());
        assertTrue(open.hasCategory("com.bridetro.talkingspoony.push.NOTIFICATION"));
        assertEquals("skins-1", open.getStringExtra("extra_push_id"));
        assertEquals("New skins for Spoony are in the shop!", open.getStringExtra("story_message"));
        assertEquals("skins", open.getStringExtra("product_category"));

        // Clearing the shown notifications means a count of 0 after the next update proves the
        // service did not post the same push id a second time.
        manager.cancelAll();
        update();
        assertEquals(0, notifications.size());
    }

    @Test
    public void unreachableServerShowsNoNotification() {
        // No server was started here, so the service's request fails and no notification may
        // appear.
        update();
        assertEquals(0, notifications.size());
    }
}
