package com.hihonor.search.feature.aiso.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * A device of the group binds the magic link service: the binder answers, and the bind sets up the cross-device
 * transfer, whose callback reports under the service's tag that the set-up failed, as no cross-device session
 * service is present here.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkServiceTest {

    private static List<String> serviceLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MagicLinkService")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void bindAnswersAndReportsTheTransferSetUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, MagicLinkService.class.getName());

        IBinder binder = Robolectric.buildService(MagicLinkService.class, intent).create().get().onBind(intent);

        assertTrue(binder.pingBinder());
        for (int i = 0; i < 300 && serviceLog().stream().noneMatch(m -> m.startsWith("onInit")); i++) {
            Thread.sleep(100);
        }
        List<String> outcome = serviceLog().stream().filter(m -> m.startsWith("onInit")).toList();
        assertEquals(1, outcome.size());
        assertTrue(outcome.get(0).startsWith("onInitFailed: "));
    }
}
