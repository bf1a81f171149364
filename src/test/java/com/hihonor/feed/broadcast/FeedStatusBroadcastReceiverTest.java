package com.hihonor.feed.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.hihonor.servicecore.utils.config.GlobalConfigKt;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A status-bar click broadcast reaches the feed's receiver, registered the way HiFeedClient registers it,
 * and the receiver posts the confirmation that the feed lists observe to scroll back to the top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // HnSearchApplication is not in the build yet
public class FeedStatusBroadcastReceiverTest {

    @Test
    public void statusBarClickPostsTheScrollToTopEvent() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConfigKt.init(app, "", "");
        IntentFilter filter = new IntentFilter(FeedStatusBroadcastReceiver.Companion.getCLICK_STATUS_BAR_ACTION());
        app.registerReceiver(new FeedStatusBroadcastReceiver(), filter,
                FeedStatusBroadcastReceiver.CLICK_STATUS_BAR_PERMISSION, null, Context.RECEIVER_NOT_EXPORTED);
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
