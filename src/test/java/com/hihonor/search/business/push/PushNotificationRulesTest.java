/*
 * Checks that only a notification push meeting every rule is shown. One valid push is sent before
 * the agreement flag is stored and must show nothing within a short wait. Six pushes then follow,
 * each breaking one rule except the last, and after a long wait exactly that last one is on
 * screen.
 */
package com.hihonor.search.business.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.hihonor.push.sdk.HonorPushDataMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

/**
 * The rules a notification push passes before it is shown: the service agreement, a supported push type, a title and
 * a text (and a subtitle for the subtitle template), an app version inside the message's range, a link this device can open.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationRulesTest {

    /**
     * Builds the push JSON. extra is spliced right after pushType, so it has to be empty or start
     * with a comma; every push carries the same body text and link.
     */
    private static String push(String pushType, String title, String extra, int linkType) {
        return "{\"pushType\":\"" + pushType + "\"" + extra + ",\"message\":{\"messageTitle\":{\"content\":\"" + title
                + "\"},\"messageContent\":{\"content\":\"Body\"},\"linkList\":[{\"linkType\":" + linkType
                + ",\"link\":\"honorsearch://com.hihonor.search/home?queryString=q\"}]}}";
    }

    /**
     * Waits up to millis/20 rounds for a first notification, e.g. 30 rounds for 600. The closing
     * pause and idle let a later, wrongly shown notification still be counted.
     */
    private static List<Notification> awaitShown(ShadowNotificationManager notifications, int millis) {
        for (int i = 0; i < millis / 20 && notifications.getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
            LockSupport.parkNanos(20_000_000L);
        }
        SystemClock.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return notifications.getAllNotifications();
    }

    @Test
    public void notificationRules() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();

        service.onMessageReceived(new HonorPushDataMsg("1", 0, push("msg", "Before agreeing", "", 1)));
        assertEquals(0, awaitShown(notifications, 600).size());

        // what the agreement screen stores when the user agrees
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        service.onMessageReceived(new HonorPushDataMsg("2", 0, push("video", "Unsupported type", "", 1)));
        service.onMessageReceived(new HonorPushDataMsg("3", 0, push("msg", "", "", 1)));
        // Integer.MAX_VALUE as the minimum version is above any version the app can have.
        service.onMessageReceived(new HonorPushDataMsg("4", 0, push("msg", "Too old an app", ",\"validMinVersion\":2147483647", 1)));
        // Only this push uses link type 9 instead of the 1 the others use.
        service.onMessageReceived(new HonorPushDataMsg("5", 0, push("msg", "No link to open", "", 9)));
        service.onMessageReceived(new HonorPushDataMsg("6", 0, push("msgWithSubTitle", "No subtitle", "", 1)));
        service.onMessageReceived(new HonorPushDataMsg("7", 0, push("msg", "Shown", "", 1)));

        // The long wait covers all six pushes, and only message 7 passes.
        List<Notification> shown = awaitShown(notifications, 30_000);
        assertEquals(1, shown.size());
        assertEquals("Shown", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
