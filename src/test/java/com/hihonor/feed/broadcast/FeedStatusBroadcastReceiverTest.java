package com.hihonor.feed.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.HiFeedClientHelper;

/**
 * A status-bar click broadcast reaches the feed's receiver, which the feed SDK registers when the home page sets it
 * up, and the receiver posts the confirmation that the feed lists observe to scroll back to the top.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedStatusBroadcastReceiverTest {

    @Test
    public void statusBarClickPostsTheScrollToTopEvent() {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        List<String> events = new ArrayList<>();
        LiveEventBus.get("STATUS_BAR_CLICK_EVENT", String.class).observeForever(events::add);

        app.sendBroadcast(new Intent("some.other.ACTION"), FeedStatusBroadcastReceiver.CLICK_STATUS_BAR_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());

        // the status bar holds the permission the receiver is registered with
        app.sendBroadcast(new Intent(FeedStatusBroadcastReceiver.Companion.getCLICK_STATUS_BAR_ACTION()),
                FeedStatusBroadcastReceiver.CLICK_STATUS_BAR_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals("STATUS_BAR_CLICK_EVENT_CONFIRM", events.get(0));
    }
}
