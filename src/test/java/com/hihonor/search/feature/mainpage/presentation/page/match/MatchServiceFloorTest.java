package com.hihonor.search.feature.mainpage.presentation.page.match;

import static org.junit.Assert.assertTrue;

import com.hihonor.search.LocalServer;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The associate answer's quick services on the suggestions page (China phone, agreed): the service floor the page
 * style's default quick_service_1002 shows. A class of its own: the page style is read once a process, so another
 * test's config answer would decide it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MatchServiceFloorTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theAnswersQuickServiceShows() throws Exception {
        HomeActivity home = MatchFragmentTest.agreedHome();
        server.answer("/honorsearch-app/v2/associate/recommend", "{\"code\":\"1\",\"data\":{\"algoTraceId\":\"t1\","
                + "\"list\":[{\"item\":\"zebra crossing rules\"}],\"quickServiceInfo\":{\"list\":[{\"quickServiceSource\":\"1\","
                + "\"operationServiceInfo\":{\"serviceId\":\"s1\",\"serviceName\":\"Zebra tickets\",\"appName\":\"Zoo\","
                + "\"iconUrl\":\"http://127.0.0.1:18765/zoo.png\",\"linkList\":[{\"linkType\":1,\"link\":\"http://127.0.0.1:18765/t\"}]}}]}}}");
        List<String> texts = MatchFragmentTest.typeAndRead(home, "zebra");
        assertTrue(texts.toString(), texts.contains("Zebra tickets"));
    }
}
