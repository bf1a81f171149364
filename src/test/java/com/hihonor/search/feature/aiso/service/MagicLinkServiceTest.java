package com.hihonor.search.feature.aiso.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TransferKit;

/**
 * A device of the group binds the magic link service: the binder answers, and each bind sets up the cross-device
 * transfer, which stays off here as no cross-device session service is present.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkServiceTest {

    @Test
    public void bindAnswersAndStartsTheTransferSetUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, MagicLinkService.class.getName());
        TransferKit.transferCallback = null;

        IBinder binder = Robolectric.buildService(MagicLinkService.class, intent).create().get().onBind(intent);

        assertTrue(binder.pingBinder());
        for (int i = 0; i < 50 && TransferKit.transferCallback == null; i++) {
            Thread.sleep(100);
        }
        assertTrue(TransferKit.transferCallback instanceof unnamed.MagicLinkService);
        assertFalse(TransferKit.initialized.get());
    }
}
