package com.hihonor.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.search.feature.mainpage.presentation.page.EmptyActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * While one of the app's pages is in the foreground, the app listens for the home key (the system's
 * close-system-dialogs broadcast with reason homekey) and tells its pages; other reasons are not the home key.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationObserverTest {

    @Test
    public void homeKeyReachesThePages() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> homeKeys = new ArrayList<>();
        LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS", Object.class).observeForever(homeKeys::add);
        // the system starts the app's start-up provider with the process (the host here does not)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.hihonor.search.androidx-startup");
        Robolectric.buildActivity(EmptyActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "assist"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, homeKeys.size());

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, homeKeys.size());
    }
}
