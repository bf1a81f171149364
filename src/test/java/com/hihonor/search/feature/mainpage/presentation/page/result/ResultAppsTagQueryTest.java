/*
 * Checks that the request for tag items, made after a search for "weather", carries the apps tag's
 * type and the query. search returns only once an app from the tag item answer shows, so that
 * request has already been sent when the body is read.
 */
package com.hihonor.search.feature.mainpage.presentation.page.result;

import static org.junit.Assert.assertTrue;

import com.hihonor.search.LocalServer;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The old results page's apps tag page asks the server for the apps tag's items of the searched query. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class ResultAppsTagQueryTest {
    @Rule
    public final LocalServer server = new LocalServer()
            .answer(ResultTagTapTest.CONTENT, ResultPageOnlineTest.CONTENT)
            .answer(ResultTagTapTest.TAG_ITEMS, ResultTagContentTest.APPS);

    @Test
    public void appsTagPageAsksWithTheSearchedQuery() throws Exception {
        ResultTagTapTest.search(ResultTagTapTest.startAgreed(server), "weather", "Sky Radar");

        String body = server.awaitRequest(ResultTagTapTest.TAG_ITEMS, 30).getBody().readUtf8();
        // Tag type 2 is the Apps tag's type in the content fixture; the body doubles as the
        // failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"tagType\":2") && body.contains("\"query\":\"weather\""));
    }
}
