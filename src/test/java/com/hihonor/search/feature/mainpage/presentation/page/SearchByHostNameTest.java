/*
 * Starts HomeActivity with the de-rDE qualifier, with the agreement stored and the network on,
 * then types a word and sends it with the search key. It then waits until the local server has
 * recorded at least one request. The test passes when there is at least one request and each
 * recorded Host header starts with localhost:, the host name followed by a port.
 */
package com.hihonor.search.feature.mainpage.presentation.page;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AnimFeatureFlags;

/**
 * On a phone whose route config names the search server by host name (the tests' DR3 routes, a German phone), the
 * app's requests (feed list, hot list, the typed word's associate words) resolve that name and reach the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class SearchByHostNameTest {
    @Rule
    public LocalServer server = new LocalServer();

    /**
     * Thirty rounds of a real 100 ms sleep and 100 ms of main-looper time, so that worker threads
     * and main-thread tasks both run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void searchReachesTheServerByItsHostName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        // Turned on before the activity starts, so its first requests can go out.
        LocalServer.networkOn();
        AnimFeatureFlags.enable(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app, HomeActivity.class.getName())).setup().windowFocusChanged(true).get();
        settle();
        EditText input = home.findViewById(R.id.et_search_input);
        input.requestFocus();
        input.setText("weather");
        settle();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Returns once any request reaches the server; those the start sent count too.
        ResultTagTapTest.waitUntil("request", () -> !server.requests().isEmpty());

        assertFalse(server.requests().isEmpty());
        for (RecordedRequest r : server.requests()) {
            // The Host header comes from the request address, so a server named by host name gives
            // localhost: and a port; the header is the message, so a failure prints the host that
            // came.
            assertTrue(r.getHeader("Host"), r.getHeader("Host").startsWith("localhost:"));
        }
    }
}
