/*
 * Drives the gesture service through its raw binder the way a remote caller would: the service is
 * created, onBind hands out the binder, and move writes each call's parcel by hand. Events on the
 * hn_search_change channel are collected, and three moves of 120, 120 and 300 must yield exactly
 * two events.
 */
package com.hihonor.search.aidlservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.hihonor.search.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HnSearchEvent;

/**
 * The launcher binds the pull-down gesture service and sends its moves over the binder; each new distance reaches
 * the search page as a move event, a repeated distance is only acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchGestureServiceTest {

    /**
     * Writes the arguments in the interface's order, token first, and sends transaction code 1,
     * which is IBinder.FIRST_CALL_TRANSACTION.
     */
    private static void move(IBinder binder, int distance) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.hihonor.search.IGlobalSearchGesture");
        data.writeInt(distance);
        data.writeFloat(1.5f);
        data.writeInt(0);
        binder.transact(1, data, reply, 0);
        // Rewinding lets readException rethrow any exception the stub wrote into the reply, which
        // fails the test.
        reply.setDataPosition(0);
        reply.readException();
        data.recycle();
        reply.recycle();
    }

    @Test
    public void launcherMovesReachTheSearchPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, GlobalSearchGestureService.class.getName());
        IBinder binder = Robolectric.buildService(GlobalSearchGestureService.class, intent).create().get().onBind(intent);
        List<Integer> distances = new ArrayList<>();
        LiveEventBus.INSTANCE.get("hn_search_change", HnSearchEvent.class).observeForever(e -> distances.add(e.distance));

        move(binder, 120);
        move(binder, 120);
        move(binder, 300);
        // Runs whatever the service posted to the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(120, 300), distances);
    }
}
