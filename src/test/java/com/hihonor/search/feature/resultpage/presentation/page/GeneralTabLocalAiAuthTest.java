/*
 * Runs one end-to-end check that the general tab shows the local AI auth card outside China. The
 * combined-content endpoint answers with local AI info and a floor order that puts localAiAuth
 * first, and the switches endpoint turns on both the new results page and local AI search. The
 * agreement prefs are seeded and three packages with meta-data are installed through install. Home
 * is then started, and the test waits until both switches are stored before a new intent makes
 * home read them. Finally it types a query, taps the tab at index 1 and polls until the auth
 * button shows.
 */
package com.hihonor.search.feature.resultpage.presentation.page;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.settle;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.startHome;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.switches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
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

import unnamed.AppConfig;

/**
 * Outside China, on the new results page with the cloud's local AI search switch on, the general tab of a device
 * that can run the local AI across devices shows the local AI auth floor the answer's floor order asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE", shadows = NewResultFragmentTest.WebViewWithProvider.class)
public class GeneralTabLocalAiAuthTest {
    /**
     * The answer sets localAiSw to 1 and supportCrossTerminal to true, and orders localAiAuth
     * before webPage. It reuses the general tab's content path from GeneralTabOnlineTest.
     */
    @Rule
    public final LocalServer server = new LocalServer().answer(GeneralTabOnlineTest.CONTENT, "{\"code\":\"1\",\"data\":{"
            + "\"localAiInfo\":{\"localAiSw\":1,\"supportCrossTerminal\":true},"
            + "\"operStrategyInfo\":{\"floorSeq\":[\"localAiAuth\",\"webPage\"]}}}");

    @Test
    public void generalTabShowsTheAuthFloor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // switches takes key and value pairs, so this turns on both the new results page and local
        // AI search.
        server.answer(SWITCHES, switches("key_switch_new_result_page", "1", "key_switch_local_ai_search", "1"));
        // The prefs are seeded before home starts, in place of the agree step that the tab helpers
        // in GamesTabOnlineTest run.
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        // The same WebView package that GamesTabOnlineTest.openTabPage sets, for the tabs that ask
        // for it.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // The device: its AI plug-in engine, nearby link and local AI (brain) app can search across devices.
        install(app, "com.hihonor.aipluginengine", "authorized_application_operate_switch", true);
        install(app, "com.hihonor.nearby", "magiclink.transcapability", "{\"MQTT\":\"1.0\"}");
        install(app, "com.hihonor.brain", "PersonalAgentAsmSearch", "agent:1.1.0");
        ActivityController<HomeActivity> controller = startHome(app);
        // The non-null request shows that home asked for the switches before the test waits for
        // them to be stored.
        assertNotNull(server.awaitRequest(SWITCHES, 10));
        // the answered switches are stored off the main thread; home reads the page's on the new intent
        ResultTagTapTest.waitUntil("the stored switches", () -> "1".equals(AppConfig.instance.readValue("", "key_switch_new_result_page"))
                && "1".equals(AppConfig.instance.readValue("", "key_switch_local_ai_search")));
        // Unlike openTabPage, this sends the new intent without pausing and resuming around it.
        controller.newIntent(new Intent().setClassName(app, HomeActivity.class.getName()));
        settle();
        HomeActivity home = controller.get();
        ((TextView) home.findViewById(R.id.et_search_input)).setText("holiday notes");
        home.findViewById(R.id.tv_search).performClick();
        // The test waits for more than one tab so that the child at index 1 exists before it is
        // tapped.
        ResultTagTapTest.waitUntil("the tab row", () -> {
            Fragment opened = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
            return opened != null && opened.getView() != null
                    && ((RecyclerView) opened.getView().findViewById(R.id.local_data_search_tag)).getChildCount() > 1;
        });
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
        // The user is on the general tab.
        ((RecyclerView) page.getView().findViewById(R.id.local_data_search_tag)).getChildAt(1).performClick();
        View button = null;
        // Each round runs the main looper for 200 ms of fake time and sleeps 50 ms of real time so
        // background work can answer. The loop stops once the button is shown or 30 s of wall time
        // have passed.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            button = page.getView().findViewById(R.id.btn_auth);
            if (button != null && button.isShown()) {
                break;
            }
        }
        // After a timeout the button may be null or hidden; this assertion covers both cases.
        assertTrue(button != null && button.isShown());
        // The card title is looked up only within the button's direct parent, so it must be the
        // title of the same card.
        View card = (View) button.getParent();
        assertEquals(app.getString(R.string.cross_strategy_title), ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.activate_enhanced_local), ((TextView) button).getText().toString());
    }

    /**
     * Installs a package whose application meta-data holds one key. A Boolean value is stored with
     * putBoolean; any other value is cast to String, so a value of another type throws
     * ClassCastException.
     */
    private static void install(Application app, String packageName, String key, Object value) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = new Bundle();
        if (value instanceof Boolean) {
            info.applicationInfo.metaData.putBoolean(key, (Boolean) value);
        } else {
            info.applicationInfo.metaData.putString(key, (String) value);
        }
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
