package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.settle;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.startHome;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.switches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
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
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.LocalAiSearchController;


/**
 * Outside China, on the new results page the cloud config switches on, the local tab of a query whose intent scene
 * the server answers as a local search shows the local AI card, when the device's local AI service runs (the home page
 * checks it as it opens); its button asks for the local AI agreement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE", shadows = NewResultFragmentTest.WebViewWithProvider.class)
public class ResultLocalAiAuthTest {
    @Rule
    public final LocalServer server = new LocalServer()
            .answer("/portal-api/v1/localSearch/getIntentScene", "{\"code\":\"1\",\"data\":{\"localAiInfo\":"
                    + "{\"localAiSw\":1,\"localAiSearchSubSw\":1},\"operStrategyInfo\":{\"intentSceneType\":"
                    + "\"LocalAISearchIntentScene\",\"localAiSubSceneType\":\"LOCAL_SEARCH\"}}}");

    @Test
    public void localTabShowsTheAuthCardWhoseButtonAsksForTheAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.answer(SWITCHES, switches("key_switch_new_result_page", "1", "key_switch_ai_search_remote", "1"));
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // The device: this app ships as a system app, and its local AI service (the brain agent) runs.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SYSTEM;
        ComponentName agent = new ComponentName("com.hihonor.brain", "com.hihonor.brain.BrainAgentService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.hihonor.brain.action.BIND_BRAIN_AGENT_SERVICE")
                .setPackage("com.hihonor.brain").setComponent(agent), agent, new Binder());
        // It answers a bind at once, as a device's idle main thread does: under the test the main looper runs only
        // when the test idles it, which the home start's 1 s check must not wait for.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        ActivityController<HomeActivity> controller = startHome(app);
        assertNotNull(server.awaitRequest(SWITCHES, 10));
        // the answered switches are stored off the main thread; home reads the page's on the new intent
        ResultTagTapTest.waitUntil("the stored switches", () -> "1".equals(AppConfig.instance.readValue("", "key_switch_new_result_page"))
                && Boolean.TRUE.equals(AppConfig.instance.readValue(false, "key_switch_ai_search_remote")));
        controller.newIntent(new Intent().setClassName(app, HomeActivity.class.getName()));
        settle();
        // The home page's check, off the main thread, lets go of the agent it bound once it has its answer.
        ResultTagTapTest.waitUntil("the agent let go", () -> shadowOf(app).getUnboundServiceConnections()
                .contains(LocalAiSearchController.INSTANCE.getSearchScope().serviceConnection));
        HomeActivity home = controller.get();
        ((TextView) home.findViewById(R.id.et_search_input)).setText("holiday notes");
        home.findViewById(R.id.tv_search).performClick();
        settle();
        ResultTagTapTest.waitUntil("the tab row", () -> {
            Fragment opened = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
            return opened != null && opened.getView() != null
                    && ((RecyclerView) opened.getView().findViewById(R.id.local_data_search_tag)).getChildCount() > 0;
        });
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
        // The user opens the local tab: it searches the query on its first open.
        ((RecyclerView) page.getView().findViewById(R.id.local_data_search_tag)).getChildAt(0).performClick();
        View button = null;
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            button = page.getView().findViewById(R.id.btn_auth);
            if (button != null && button.isShown()) {
                break;
            }
        }
        assertTrue(button != null && button.isShown());
        View card = (View) button.getParent();
        assertEquals(app.getString(R.string.aiso_local_title_ovs), ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.activate_enhanced_local), ((TextView) button).getText().toString());

        button.performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        List<String> shown = new ArrayList<>();
        ResultPageOnlineTest.texts(dialog.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.local_ai_card_title)));
    }
}
