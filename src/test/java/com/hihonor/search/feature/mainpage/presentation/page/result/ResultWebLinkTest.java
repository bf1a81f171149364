/*
 * Drives the old results page's web tag from an agreed home page against a local server, using
 * helpers shared with ResultTagTapTest to start, search, tap the tag, wait and save pictures. The
 * server rule answers the page's content and tag requests and serves a one-link HTML page at "/s".
 * Both tests get the tag's WebView through webTagPage and then act on it directly. The link test
 * re-reads the loaded HTML and feeds its first href as a tap to the WebView's client, then drives
 * the detail page's more menu through openedByMenuRow. The download test calls the WebView's
 * download listener and checks the request the DownloadManager received.
 */
package com.hihonor.search.feature.mainpage.presentation.page.result;

import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.save;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.search;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.startAgreed;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.tagPage;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.tapTag;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.waitUntil;
import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.webUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragmentTest;
import com.hihonor.search.feature.setting.SearchScopeActivity;
import com.hihonor.search.feature.setting.SearchSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * On the old results page's web tag page, a tapped link of the engine's results opens in the web detail page, whose
 * more menu's rows open the search scope and search settings pages, and a file the page offers goes to the download
 * manager.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN", shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class ResultWebLinkTest {
    @Rule
    public final LocalServer server = new LocalServer()
            .answer(ResultTagTapTest.CONTENT, ResultPageOnlineTest.CONTENT)
            .answer(ResultTagTapTest.TAG_ITEMS, ResultTagContentTest.APPS)
            .answer("/s", new MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><a href=\"http://127.0.0.1:18765/news/1\">Weather news</a></body></html>"));

    @Test
    public void aTappedLinkOpensTheWebDetailPage() throws Exception {
        HomeActivity home = startAgreed(server);
        WebView web = webTagPage(home);
        // The shadow WebView only records the URL it was told to load, so the page's HTML is
        // fetched again from the local server to find a link in it.
        String html = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());

        // A true result means the client took the load itself instead of letting the WebView
        // navigate; what it did is read back as an activity start recorded on the home page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(link.group(1))));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The link's address reaches the detail page unchanged in the WEB_DETAIL_URL extra.
        assertEquals("http://127.0.0.1:18765/news/1", detail.getStringExtra("WEB_DETAIL_URL"));

        // The page's more menu: each row opens the page its word names.
        WebDetailActivity page = Robolectric.buildActivity(WebDetailActivity.class, detail).setup().get();
        // Only the first menu row's check saves a picture; the second passes null to skip it.
        assertEquals(SearchScopeActivity.class.getName(), openedByMenuRow(page, R.id.text_search_scope, "target/web-detail-more-menu.png"));
        assertEquals(SearchSettingActivity.class.getName(), openedByMenuRow(page, R.id.text_setting, null));
    }

    /** Opens the page's more menu, saves a picture of it (if asked), taps the row: the page it starts. */
    private static String openedByMenuRow(WebDetailActivity page, int row, String picture) throws Exception {
        // A one-element array lets the polling lambda hand out the popup it last found, since a
        // captured local must stay effectively final.
        PopupWindow[] shown = new PopupWindow[1];
        // The more button ignores a tap within 800 ms of its last one: it is tapped until the menu shows.
        waitUntil("the more menu", () -> {
            shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown[0] == null || !shown[0].isShowing()) {
                page.findViewById(R.id.sv_search_more).performClick();
                return false;
            }
            // A showing menu is taken only once its content has a width, so the picture and the
            // row tap act on a laid-out view.
            return shown[0].getContentView().getWidth() > 0;
        });
        PopupWindow menu = shown[0];
        if (picture != null) {
            save(menu.getContentView(), picture);
        }
        menu.getContentView().findViewById(row).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // Null comes back when no page was started, so the caller's assertEquals fails instead of
        // throwing here.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aFileOfThePageDownloads() throws Exception {
        HomeActivity home = startAgreed(server);
        WebView web = webTagPage(home);

        // Called as the WebView would for a file link: empty user agent, disposition and MIME
        // type, and a length of 0.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18765/files/radar.pdf", "", null, "", 0);
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Polled rather than checked once, and exactly one request must be queued before the
        // address is compared.
        waitUntil("the download", () -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(Uri.parse("http://127.0.0.1:18765/files/radar.pdf"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    /** Searches "weather" from home and taps the web tag: its web view, showing the engine's results. */
    private static WebView webTagPage(HomeActivity home) throws Exception {
        ResultFragment page = search(home, "weather", "Sky Radar");
        tapTag(page, RuntimeEnvironment.getApplication().getString(R.string.web));
        // The tag counts as loaded once its web URL is the engine's search address for the query.
        waitUntil("the web results", () -> "http://127.0.0.1:18765/s?q=weather".equals(webUrl(page)));
        // The cast expects the web tag's page to be a ResultWebFragment, whose webView field is
        // read directly.
        return ((ResultWebFragment) tagPage(page)).webView;
    }

    /** A tap on a link of the page: a main-frame request with a gesture, no redirect. */
    private static WebResourceRequest tap(String url) {
        // Main frame, a gesture, no redirect and GET together make the request look like a user's
        // tap rather than a script or a redirect.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
