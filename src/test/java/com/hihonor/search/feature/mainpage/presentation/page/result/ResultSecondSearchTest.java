package com.hihonor.search.feature.mainpage.presentation.page.result;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.settle;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.CONTENT;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.search;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.shown;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.tagPage;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.waitUntil;

import android.widget.TextView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

/**
 * A second search on the old results page, after going back home, shows its own top card, and the content floor
 * shows the selected tag's page (the web tag's; on this phone, which has no WebView, the code's page saying so).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class ResultSecondSearchTest {
    @Rule
    public final LocalServer server = new LocalServer()
            .answer(CONTENT, ResultPageOnlineTest.CONTENT)
            .answer(ResultTagTapTest.TAG_ITEMS, ResultTagContentTest.APPS);

    @Test
    public void aSecondSearchShowsItsTopCardAndContent() throws Exception {
        HomeActivity home = ResultTagTapTest.startAgreed(server);
        ShadowWebView.setCurrentWebViewPackage(null);
        search(home, "weather", "Weather Pro");
        // The box emptied: home again.
        ((TextView) home.findViewById(R.id.et_search_input)).setText("");
        settle();

        // Its answer takes a while, as over a real network: the page is laid out while it loads.
        server.answer(CONTENT, new MockResponse().setHeader("Content-Type", "application/json")
                .setBody(ResultPageOnlineTest.CONTENT.replace("Weather Pro", "Kart Racer")).setBodyDelay(1, TimeUnit.SECONDS));
        ResultFragment page = search(home, "kart", "Kart Racer");
        String noWebView = RuntimeEnvironment.getApplication().getString(R.string.web_disable_tip);
        waitUntil("the web tag's page", () -> shown(tagPage(page)).contains(noWebView));
    }
}
