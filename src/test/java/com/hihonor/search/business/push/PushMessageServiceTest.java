package com.hihonor.search.business.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.hihonor.push.sdk.HonorPushDataMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * A notification push ("msg") reaches the app's push service, which shows it as a notification whose tap opens the
 * message's link, once the user agreed to the service and allows notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    private static final String MESSAGE = "{\"pushType\":\"msg\",\"batchId\":\"b7\",\"message\":{"
            + "\"messageTitle\":{\"content\":\"Weekend weather\"},\"messageContent\":{\"content\":\"Sunny, 24 degrees\"},"
            + "\"linkList\":[{\"linkType\":1,\"link\":\"honorsearch://com.hihonor.search/home?queryString=weather\","
            + "\"priorityLevel\":1}]}}";

    @Test
    public void notificationPushIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        // what the agreement screen stores when the user agrees; the user allows notifications
        app.getSharedPreferences("app_sp_file", 0).edit().putBoolean("welcome_page_agree", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PushMessageService service = Robolectric.buildService(PushMessageService.class,
                new Intent("com.hihonor.push.action.MESSAGING_EVENT")).create().get();

        service.onMessageReceived(new HonorPushDataMsg("m1", 0, MESSAGE));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        for (int i = 0; i < 100 && notifications.getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertEquals(1, notifications.getAllNotifications().size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Weekend weather", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Sunny, 24 degrees", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("honorsearch://com.hihonor.search/home?queryString=weather", tap.getDataString());
    }
}
