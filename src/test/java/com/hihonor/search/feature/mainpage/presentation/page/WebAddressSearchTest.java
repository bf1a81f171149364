/*
 * Starts HomeActivity with only the agreement flag stored, idles 3 s and drops the activities the
 * start opened. It then types a web address, taps the search button, and idles 3 s again. Of the
 * activities started after that, it keeps the URL extra of each WebDetailActivity start. The list
 * must hold exactly the typed address: an empty list means the page never opened, two entries mean
 * it opened twice.
 */
package com.hihonor.search.feature.mainpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A web address typed in the home box and sent with the search button opens it in the web detail page, once. */
@RunWith(RobolectricTestRunner.class)
public class WebAddressSearchTest {

    @Test
    public void aWebAddressOpensTheWebDetailPageOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).commit();
        // No intent is given, so Robolectric starts the activity with a plain one.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Each call takes one recorded intent off the queue, so the empty loop drains it; later
        // reads then see only what the search opened.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the start opened before the search
        }

        ((TextView) home.findViewById(R.id.et_search_input)).setText("www.example.com");
        // The search button, not the keyboard key, sends the box's text.
        home.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        List<String> urls = new ArrayList<>();
        // Reads the queue until it is empty; any started page other than WebDetailActivity is
        // skipped.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (WebDetailActivity.class.getName().equals(started.getComponent().getClassName())) {
                urls.add(started.getStringExtra("WEB_DETAIL_URL"));
            }
        }
        // The address is expected exactly as typed, with no scheme put in front of it.
        assertEquals(List.of("www.example.com"), urls);
    }
}
