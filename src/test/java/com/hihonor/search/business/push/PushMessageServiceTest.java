package com.hihonor.search.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.hihonor.push.sdk.HonorPushDataMsg;
import com.hihonor.search.business.nps.NpsBean;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import com.hihonor.search.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import unnamed.AppConfig;

/**
 * Pushes reach the app's push service: a config push (msgType 1) updates the stored local-search config, a survey
 * push (extraInfo type NPS) goes to the survey, and a notification push ("msg") is shown as a notification whose tap
 * opens the message's link, once the user agreed to the service and allows notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    private static final String MESSAGE = "{\"pushType\":\"msg\",\"batchId\":\"b7\",\"message\":{"
            + "\"messageTitle\":{\"content\":\"Weekend weather\"},\"messageContent\":{\"content\":\"Sunny, 24 degrees\"},"
            + "\"linkList\":[{\"linkType\":1,\"link\":\"honorsearch://com.hihonor.search/home?queryString=weather\","
            + "\"priorityLevel\":1}]}}";

    private static final String CONFIG = "{\"msgType\":1,\"taskId\":\"t3\",\"params\":[{\"localSearch\":"
            + "\"{\\\"instructAppList\\\":[\\\"com.example.notes\\\"]}\"}]}";

    /** A config push whose aggregated config gives the web AI engines. */
    private static final String AI_ENGINES = "{\"msgType\":1,\"taskId\":\"t4\",\"params\":[{\"terminalAggrConfig\":"
            + "\"{\\\"aiEngineConf\\\":{\\\"defaultEngine\\\":\\\"ai1\\\",\\\"supportEngines\\\":[{\\\"code\\\":\\\"ai1\\\","
            + "\\\"name\\\":\\\"Answer engine\\\",\\\"url\\\":\\\"https://ai.example.com/s?q={$query}\\\"}]}}\"}]}";

    private static final String SURVEY = "{\"showWord\":\"How was your search?\",\"extraInfo\":{\"type\":\"NPS\"}}";

    @Test
    public void pushMessagesAreHandled() {
        Application app = RuntimeEnvironment.getApplication();
        // what the agreement screen stores when the user agrees; the user allows notifications
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PushMessageService service = Robolectric.buildService(PushMessageService.class,
                new Intent("com.hihonor.push.action.MESSAGING_EVENT")).create().get();

        List<NpsBean> surveys = new ArrayList<>();
        LiveEventBus.INSTANCE.get(NpsBean.class).observeForever(surveys::add);

        service.onMessageReceived(new HonorPushDataMsg("m1", 0, CONFIG));
        service.onMessageReceived(new HonorPushDataMsg("m2", 0, SURVEY));
        service.onMessageReceived(new HonorPushDataMsg("m3", 0, MESSAGE));

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        for (int i = 0; i < 1500 && notifications.getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
            LockSupport.parkNanos(20_000_000L);
        }
        for (int i = 0; i < 1500 && !String.valueOf(AppConfig.instance.readValue("", "key_recovery_app_text_config"))
                .contains("com.example.notes"); i++) {
            SystemClock.sleep(20);
            LockSupport.parkNanos(20_000_000L);
        }
        assertTrue(String.valueOf(AppConfig.instance.readValue("", "key_recovery_app_text_config")).contains("com.example.notes"));
        assertEquals(1, surveys.size());
        assertEquals("How was your search?", surveys.get(0).getShowWord());
        assertEquals(1, notifications.getAllNotifications().size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Weekend weather", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Sunny, 24 degrees", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("honorsearch://com.hihonor.search/home?queryString=weather", tap.getDataString());
    }

    /**
     * A config push that gives web AI engines turns the web AI engine on (the flag the results page's web AI tab and
     * the search presenter read) with the config's default engine as the current one; none is on before.
     */
    @Test
    public void configPushGivesTheWebAiEngine() {
        PushMessageService service = Robolectric.buildService(PushMessageService.class,
                new Intent("com.hihonor.push.action.MESSAGING_EVENT")).create().get();
        assertFalse(AppConfig.instance.isWebAiEngineValid());

        service.onMessageReceived(new HonorPushDataMsg("m4", 0, AI_ENGINES));

        for (int i = 0; i < 1500 && !AppConfig.instance.isWebAiEngineValid(); i++) {
            SystemClock.sleep(20);
            LockSupport.parkNanos(20_000_000L);
        }
        assertTrue(AppConfig.instance.isWebAiEngineValid());
        assertEquals("Answer engine", SearchEngineManager.INSTANCE.getWebAiCurrentEngine().getName());
    }
}
