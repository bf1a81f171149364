package com.hihonor.search.feature.mainpage.presentation.page.match;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The associate answer's quick services on the suggestions page (China phone, agreed): the service floor the page
 * style's default quick_service_1002 shows, every answered service on a line of its own. A class of its own: the page style is read once a process, so another
 * test's config answer would decide it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MatchServiceFloorTest {
    @Rule
    public final LocalServer server = new LocalServer();

    /** The shown text view reading {@code text} under {@code view}, or null. */
    private static TextView find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String service(String id, String name) {
        return "{\"quickServiceSource\":\"1\",\"operationServiceInfo\":{\"serviceId\":\"" + id + "\",\"serviceName\":\""
                + name + "\",\"appName\":\"Zoo\",\"iconUrl\":\"http://127.0.0.1:18765/zoo.png\","
                + "\"linkList\":[{\"linkType\":1,\"link\":\"http://127.0.0.1:18765/t\"}]}}";
    }

    @Test
    public void theAnswersQuickServicesShow() throws Exception {
        HomeActivity home = MatchFragmentTest.agreedHome();
        server.answer("/honorsearch-app/v2/associate/recommend", "{\"code\":\"1\",\"data\":{\"algoTraceId\":\"t1\","
                + "\"list\":[{\"item\":\"zebra crossing rules\"}],\"quickServiceInfo\":{\"list\":["
                + service("s1", "Zebra tickets") + "," + service("s2", "Zebra rides") + "]}}}");
        List<String> texts = MatchFragmentTest.typeAndRead(home, "zebra");
        View page = home.getSupportFragmentManager().findFragmentByTag("MatchFragment").requireView();
        // the associate answer comes off the main thread
        ResultTagTapTest.waitUntil("the answered services", () -> find(page, "Zebra tickets") != null && find(page, "Zebra rides") != null);
        // each service on its own line, on screen: none squeezed to 0 wide beside another
        for (String name : new String[] {"Zebra tickets", "Zebra rides"}) {
            TextView service = find(page, name);
            assertNotNull(name + " not shown in " + texts, service);
            assertTrue(name + " 0 wide", service.getWidth() > 0 && service.getGlobalVisibleRect(new Rect()));
        }
    }
}
