package com.hihonor.search.feature.mainpage.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.PageTransition;
import unnamed.SearchPanelCallbacks;

/**
 * The launcher's pull-down gesture over the search page it started (gesture version 3, session s1): a move of that
 * session reports the page ready and starts the gesture on the page once, an animated one hands its distance to the
 * page's panels and shows the page in step with it; a
 * move with an older time, of another session, or after the session's end is not taken.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureSessionRulesTest {

    private static final Uri SP = Uri.parse("content://com.hihonor.search.feature.mainpage.receiver.SPContentProvider");

    private static boolean move(ContentResolver resolver, String session, long time) {
        return move(resolver, session, time, false);
    }

    private static boolean move(ContentResolver resolver, String session, long time, boolean animated) {
        Bundle extras = new Bundle();
        extras.putBoolean("isAnimation", animated);
        extras.putString("session", session);
        extras.putLong("time", time);
        extras.putInt("distance", 100);
        return resolver.call(SP, "move", null, extras).getBoolean("searchReady");
    }

    @Test
    public void movesOfTheStartedSession() {
        Application app = RuntimeEnvironment.getApplication();
        // what the agreement page keeps when the user agrees
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        Robolectric.setupContentProvider(SPContentProvider.class, SP.getAuthority());
        ContentResolver resolver = app.getContentResolver();
        Intent start = new Intent().setClassName(app, HomeActivity.class.getName())
                .putExtra("gestureVersion", 3).putExtra("from", "launcherSearchStart").putExtra("startID", "s1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        List<String> events = new ArrayList<>();
        home.callbacks.add(new SearchPanelCallbacks() {
            public void onAttach(PageTransition t) { }
            public void onDetach(PageTransition t) { }
            public void onDismiss() { }
            public void onRelease() { }
            public void onGestureStart() { events.add("start"); }
            public void onGestureEnd() { events.add("end"); }
            public void onGestureMove(int distance) { events.add("move " + distance); }
        });

        assertTrue(move(resolver, "s1", 100L));
        assertTrue(move(resolver, "s1", 200L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start"), events);
        assertFalse(move(resolver, "s1", 150L));
        assertFalse(move(resolver, "s2", 300L));

        // an animated move hands its distance to the page's panels and shows the page that far
        assertEquals(0f, home.getMHomeAnim().getWallpaperView().getAlpha(), 0f);
        assertTrue(move(resolver, "s1", 350L, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "move 100"), events);
        assertTrue(home.getMHomeAnim().getWallpaperView().getAlpha() > 0f);

        Bundle end = new Bundle();
        end.putString("session", "s1");
        end.putInt("type", 0);
        end.putLong("time", 400L);
        resolver.call(SP, "end", null, end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("start", "move 100", "end"), events);
        assertFalse(move(resolver, "s1", 500L));
    }
}
