package com.hihonor.search.feature.resultpage.presentation.page;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.agree;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.settle;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.startHome;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.switches;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultPageOnlineTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AppConfig;

/**
 * On the new results page (switched on by the cloud config) the games tab asks for the games tag (type 3), its first
 * page, for the query typed in the home box, and lists the games the server answered, both of them; a next page
 * answered with no games ends the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class GamesTabOnlineTest {

    static final String GAMES = "{\"code\":\"1\",\"success\":true,\"data\":{\"list\":["
            + "{\"name\":\"Storm Chess\",\"tagType\":3,\"gameInfo\":{\"packageName\":\"com.example.stormchess\"},"
            + "\"appInfo\":{\"apkId\":\"21\",\"pkgName\":\"com.example.stormchess\",\"adRecommend\":false}},"
            + "{\"name\":\"Moon Kart\",\"tagType\":3,\"gameInfo\":{\"packageName\":\"com.example.moonkart\"},"
            + "\"appInfo\":{\"apkId\":\"22\",\"pkgName\":\"com.example.moonkart\",\"adRecommend\":false}}],"
            + "\"secondRec\":{\"moduleList\":[{\"moduleCode\":\"gameTab\",\"templateCode\":\"appItem\"}]}}}";

    @Rule
    public final LocalServer server = new LocalServer();

    /**
     * Agrees with the cloud switch of the new page answered on, searches {@code query} from the home box, taps tab
     * {@code tab} and idles until {@code text} shows; the page's texts then.
     */
    static List<String> openTab(LocalServer server, String query, int tab, String text) throws Exception {
        List<String> shown = new ArrayList<>();
        ResultPageOnlineTest.texts(openTabPage(server, query, tab, text), shown);
        return shown;
    }

    /** As {@link #openTab}; the page's view. */
    static View openTabPage(LocalServer server, String query, int tab, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo market = new PackageInfo();
        market.packageName = "com.hihonor.appmarket";
        shadowOf(app.getPackageManager()).installPackage(market);
        // The device's WebView package, which the general and web tabs ask for.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        server.answer(SWITCHES, switches("key_switch_new_result_page", "1"));
        ActivityController<HomeActivity> controller = startHome(app);
        agree(controller);
        // the answered switch is stored off the main thread; home reads it on the new intent
        ResultTagTapTest.waitUntil("the stored switch", () -> "1".equals(AppConfig.instance.readValue("", "key_switch_new_result_page")));
        // A device pauses the page before a new intent and resumes it after (Robolectric's newIntent does neither);
        // the resume fades the page back in.
        controller.pause().newIntent(new Intent().setClassName(app, HomeActivity.class.getName())).resume();
        settle();
        HomeActivity home = controller.get();
        ((TextView) home.findViewById(R.id.et_search_input)).setText(query);
        home.findViewById(R.id.tv_search).performClick();
        settle();
        ResultTagTapTest.waitUntil("the tab row", () -> {
            Fragment opened = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
            return opened != null && opened.getView() != null
                    && ((RecyclerView) opened.getView().findViewById(R.id.local_data_search_tag)).getChildCount() > tab;
        });
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
        RecyclerView tabBar = page.getView().findViewById(R.id.local_data_search_tag);
        tabBar.getChildAt(tab).performClick();
        List<String> shown = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown.clear();
            ResultPageOnlineTest.texts(page.getView(), shown);
            if (shown.contains(text)) {
                break;
            }
        }
        assertTrue(shown.toString(), shown.contains(text));
        return page.getView();
    }

    @Test
    public void gamesTabAsksForTheGamesTagAndListsThem() throws Exception {
        server.answer("/honorsearch-app/v1/resultPage/getTagItemByType", GAMES);
        // Both answered games are listed.
        assertTrue(openTab(server, "kart", 4, "Moon Kart").contains("Storm Chess"));
        RecordedRequest request = server.awaitRequest("/honorsearch-app/v1/resultPage/getTagItemByType", 1);
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        // The games tag (type 3), its first page, for the typed query.
        assertTrue(body, body.contains("\"tagType\":3") && body.contains("\"pageNum\":1")
                && body.contains("\"query\":\"kart\""));
    }

    @Test
    public void anEmptyNextPageEndsTheList() throws Exception {
        server.answer("/honorsearch-app/v1/resultPage/getTagItemByType", GAMES).answerWhen(
                "/honorsearch-app/v1/resultPage/getTagItemByType", "\"pageNum\":2", "{\"code\":\"1\",\"success\":true,\"data\":{\"list\":[]}}");
        Application app = RuntimeEnvironment.getApplication();
        // The second page, answered with no games, ends the list with the end text, not the load failure.
        List<String> shown = openTab(server, "kart", 4, app.getString(R.string.home_page_feed_no_more));
        assertTrue(shown.toString(), shown.contains("Moon Kart"));
        assertFalse(shown.contains(app.getString(R.string.home_page_feed_load_fail)));
    }
}
