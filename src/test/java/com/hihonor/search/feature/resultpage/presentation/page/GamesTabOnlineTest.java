package com.hihonor.search.feature.resultpage.presentation.page;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AppConfig;

/**
 * On the new results page the games tab asks for the games tag (type 3) and its first page, and lists the games the
 * server answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class GamesTabOnlineTest {

    static final String GAMES = "{\"code\":\"1\",\"success\":true,\"data\":{\"list\":["
            + "{\"name\":\"Storm Chess\",\"tagType\":3,\"gameInfo\":{\"packageName\":\"com.example.stormchess\"},"
            + "\"appInfo\":{\"apkId\":\"21\",\"pkgName\":\"com.example.stormchess\",\"adRecommend\":false}},"
            + "{\"name\":\"Moon Kart\",\"tagType\":3,\"gameInfo\":{\"packageName\":\"com.example.moonkart\"},"
            + "\"appInfo\":{\"apkId\":\"22\",\"pkgName\":\"com.example.moonkart\",\"adRecommend\":false}}],"
            + "\"secondRec\":{\"moduleList\":[{\"moduleCode\":\"gameTab\",\"templateCode\":\"appItem\"}]}}}";

    @Rule
    public final LocalServer server = new LocalServer();

    /** Opens the new page for the query from the home box, taps tab {@code tab} and idles until {@code text} shows. */
    static void openTab(int tab, String text) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_sp_file", 0).edit()
                .putBoolean("welcome_page_agree", true).commit();
        AppConfig.instance.putValue("key_switch_new_result_page", "1");
        PackageInfo market = new PackageInfo();
        market.packageName = "com.hihonor.appmarket";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        // The device's WebView package, which the general and web tabs ask for.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalServer.networkOn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((TextView) home.findViewById(R.id.et_search_input)).setText("weather");
        home.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
        RecyclerView tabBar = page.getView().findViewById(R.id.local_data_search_tag);
        tabBar.getChildAt(tab).performClick();
        List<String> shown = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown.clear();
            View root = page.getView();
            ResultPageOnlineTest.texts(root, shown);
            if (shown.contains(text)) {
                break;
            }
        }
        assertTrue(shown.toString(), shown.contains(text));
    }

    @Test
    public void gamesTabAsksForTheGamesTagAndListsThem() throws Exception {
        server.answer("/honorsearch-app/v1/resultPage/getTagItemByType", GAMES);
        openTab(4, "Moon Kart");
        RecordedRequest request = server.awaitRequest("/honorsearch-app/v1/resultPage/getTagItemByType", 1);
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        // The games tag (type 3), its first page; no request id in the query's place.
        assertTrue(body, body.contains("\"tagType\":3") && body.contains("\"pageNum\":1")
                && !body.matches(".*\"query\":\"[0-9a-f-]{36}\".*"));
    }
}
