package com.hihonor.search.feature.resultpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

/**
 * A query typed in the home search box and sent with the search button opens the new results page (the result
 * page the cloud config switches on): its tab bar, the general tab's page with its result list, and on a tap on the
 * web tab that tab's page with its web view; a loaded web page the user leaves and comes back to is repainted, not
 * loaded again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewResultFragmentTest.WebViewWithProvider.class)
public class NewResultFragmentTest {

    /**
     * Robolectric's WebView, with a provider class loader that holds the test host's provider glue; each page it is
     * asked for loads in full (its page callbacks run), and the loads are counted.
     */
    @Implements(WebView.class)
    public static class WebViewWithProvider extends ShadowWebView {
        int loads;

        @Implementation
        protected static ClassLoader getWebViewClassLoader() {
            return SupportLibReflectionUtil.class.getClassLoader();
        }

        @Implementation
        protected void loadUrl(String url) {
            loads++;
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchFromHomeShowsTheResultTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the agreement screen and the cloud config store: agreement signed, new result page on.
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        AppConfig.instance.putValue("key_switch_new_result_page", "1");
        // The device's WebView package, which the web tab asks for.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        TextView input = home.findViewById(R.id.et_search_input);
        input.setText("weather");
        home.findViewById(R.id.tv_search).performClick();
        ResultTagTapTest.waitUntil("result tab page", () -> {
            Fragment shownPage = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
            return shownPage != null && shownPage.isVisible()
                    && shownPage.getChildFragmentManager().getFragments().stream().anyMatch(Fragment::isVisible);
        });

        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
        assertTrue(page.isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());
        assertEquals("weather", input.getText().toString());
        // The tab bar offers local, general, web, apps and games; the general tab is selected and its page shows.
        RecyclerView tabBar = page.getView().findViewById(R.id.local_data_search_tag);
        ViewPager2 pager = find(page.getView(), ViewPager2.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            names.add(((TextView) tabBar.getChildAt(i).findViewById(R.id.local_data_search_tag_name)).getText().toString());
        }
        assertEquals(List.of(app.getString(R.string.result_page_tag_local), app.getString(R.string.result_page_tag_general),
                app.getString(R.string.web), app.getString(R.string.title_search_app), app.getString(R.string.title_game_app)), names);
        assertEquals(1, pager.getCurrentItem());
        List<Fragment> shown = new ArrayList<>();
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child.isVisible()) {
                shown.add(child);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof GeneralTabFragment);
        assertTrue(shown.get(0).getView().findViewById(R.id.generalListView).isShown());


        // A tap on the web tab shows the web results page with its web view.
        tabBar.getChildAt(2).performClick();
        // The page switch waits for work on background threads: idle until it shows (at most 30 s of real time).
        for (long end = System.currentTimeMillis() + 30_000; ; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown.clear();
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child.isVisible()) {
                    shown.add(child);
                }
            }
            if ((shown.size() == 1 && shown.get(0) instanceof WebTabFragment) || System.currentTimeMillis() > end) {
                break;
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof WebTabFragment);
        WebView web = find(shown.get(0).getView(), WebView.class);
        assertTrue(web.isShown());

        // The user leaves the app and comes back to the loaded page: it is repainted in place (the marker script
        // toggles), not loaded again.
        WebViewWithProvider engine = (WebViewWithProvider) shadowOf(web);
        int loads = engine.loads;
        String painted = engine.getLastEvaluatedJavascript();
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(loads, engine.loads);
        assertTrue(engine.getLastEvaluatedJavascript().contains("hhoonnoorr"));
        assertNotEquals(painted, engine.getLastEvaluatedJavascript());
    }
}
