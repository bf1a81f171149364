package com.hihonor.search.feature.aiso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.hihonor.search.NoticeView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebAiSoNoticeFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebAiTabFragment;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AiError;
import unnamed.AisoResultViewModel;
import unnamed.AppConfig;
import unnamed.AreaControl;

/**
 * On a phone sold in China, with AI search switched on by the cloud config, a query typed in the home search box
 * opens the new results page with the AI tab beside the general one; the AI tab shows the AI result page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = {AisoResultFragmentTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class AisoResultFragmentTest {

    /** The system properties of a phone sold in China, set before the app starts as on the device. */
    @Implements(className = "android.os.SystemProperties", isInAndroidSdk = false)
    public static class ChinaPhone extends ShadowSystemProperties {
        @Implementation
        protected static String native_get(String key, String def) {
            return "ro.product.locale".equals(key) ? "zh-CN" : ShadowSystemProperties.native_get(key, def);
        }
    }

    static List<Fragment> shown(Fragment page) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child.isVisible()) {
                shown.add(child);
            }
        }
        return shown;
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

    /** Work on background threads ends on the main looper: idle until the user sees it (at most 30 s). */
    private static void idleUntil(BooleanSupplier shown) {
        AisoAnswerStreamTest.idleUntil(() -> shown.getAsBoolean() ? Boolean.TRUE : null);
    }

    /**
     * The user types a query in the home search box and sends it: the new results page shows with its tab bar
     * (tabs tabs). webAiEngine: the cloud config's web AI engine flag and the settings switch of the web AI engine,
     * as the program stores them.
     */
    static HomeActivity searchFromHome(boolean webAiEngine, int tabs) {
        Application app = RuntimeEnvironment.getApplication();
        // What the agreement screen and the cloud config store: agreement signed, new result page and AI search on.
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        AppConfig.instance.putValue("key_switch_new_result_page", "1");
        AppConfig.instance.putValue("key_switch_ai_search_remote", true);
        AppConfig.instance.putValue("key_web_ai_engine_valid", webAiEngine);
        AppConfig.instance.setWebAiEngineSwitch(webAiEngine);
        // The Application's start task reads the device's area in the background.
        idleUntil(() -> !AreaControl.regionCode.isEmpty());
        // The device's WebView package, which the results page asks for.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        TextView input = home.findViewById(R.id.et_search_input);
        input.setText("weather");
        home.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> {
            Fragment shownPage = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
            RecyclerView tabBar = shownPage == null || !shownPage.isVisible() ? null
                    : shownPage.getView().findViewById(R.id.local_data_search_tag);
            return tabBar != null && tabBar.getChildCount() == tabs;
        });
        return home;
    }

    /** The user taps the AI tab; idles until the AI page has ended its search (its notice shows). */
    private static AisoResultFragment tapAiTab(Fragment page) {
        RecyclerView tabBar = page.getView().findViewById(R.id.local_data_search_tag);
        tabBar.getChildAt(2).performClick();
        idleUntil(() -> shown(page).size() == 1 && shown(page).get(0) instanceof AisoResultFragment
                && shown(page).get(0).getView().findViewById(R.id.noticeView).isShown());
        return (AisoResultFragment) shown(page).get(0);
    }

    @Test
    public void aiTabShowsTheAiResultPage() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = searchFromHome(false, 6);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");

        assertTrue(page.isVisible());
        // The tab bar offers local, general, AI, web, apps and games.
        RecyclerView tabBar = page.getView().findViewById(R.id.local_data_search_tag);
        ViewPager2 pager = find(page.getView(), ViewPager2.class);
        assertEquals(6, tabBar.getChildCount());
        TextView aiTab = tabBar.getChildAt(2).findViewById(R.id.local_data_search_tag_name);
        assertEquals(app.getString(R.string.aiso_result_page_tag), aiTab.getText().toString());

        // The user taps the AI tab in the tab bar.
        tapAiTab(page);
        assertEquals(2, pager.getCurrentItem());
        List<Fragment> shown = shown(page);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof AisoResultFragment);
        assertTrue(shown.get(0).getView().findViewById(R.id.fragmentRecycler).isShown());
        // No AI server answers here: the search ends with the page's notice and its text.
        View notice = shown.get(0).getView().findViewById(R.id.noticeView);
        assertTrue(notice.isShown());
        TextView noticeText = notice.findViewById(R.id.textView);
        assertEquals(app.getString(R.string.notice_view_network_disconnected), noticeText.getText().toString());
    }

    /**
     * The search stages the AI page turns into its notice: no answer shows the no-result notice, a failed request
     * (a connection error) the server notice, and a new search in progress hides the notice and frees the list.
     */
    @Test
    public void searchStagesPickTheNotice() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = searchFromHome(false, 6);
        AisoResultFragment aiPage = tapAiTab(home.getSupportFragmentManager().findFragmentByTag("NewResultFragment"));
        AisoResultViewModel viewModel = aiPage.getResultViewModel();
        NoticeView notice = aiPage.getView().findViewById(R.id.noticeView);
        NestedChildRecyclerView list = aiPage.getView().findViewById(R.id.fragmentRecycler);

        viewModel.searchStageView.setValue(8);
        assertTrue(notice.isShown());
        assertEquals(app.getString(R.string.aiso_hint_no_result), notice.binding.textView.getText().toString());
        assertFalse(list.getAvailable4User());

        viewModel.getErrorStateView().setValue(new AiError("AI_ERROR_99", "java.net.ConnectException: failed to connect", null, null));
        viewModel.searchStageView.setValue(10);
        assertEquals(app.getString(R.string.common_server_disconnected), notice.binding.textView.getText().toString());

        viewModel.searchStageView.setValue(1);
        assertFalse(notice.isShown());
        assertTrue(list.getAvailable4User());
    }

    /**
     * With the web AI engine switched on in the settings, the results page adds the web AI tab; its first visit asks
     * for the engine's privacy notice, and once the user agrees the tab shows the engine's web page.
     */
    @Test
    public void webAiTabAsksForTheNoticeThenShowsTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = searchFromHome(true, 7);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
        // The tab bar offers local, general, AI, web AI, web, apps and games.
        RecyclerView tabBar = page.getView().findViewById(R.id.local_data_search_tag);
        TextView webAiTab = tabBar.getChildAt(3).findViewById(R.id.local_data_search_tag_name);
        assertEquals(app.getString(R.string.aiso_result_page_tag), webAiTab.getText().toString());

        tabBar.getChildAt(3).performClick();
        idleUntil(() -> shown(page).size() == 1 && shown(page).get(0) instanceof WebAiSoNoticeFragment);
        assertEquals(1, shown(page).size());
        WebAiSoNoticeFragment notice = (WebAiSoNoticeFragment) shown(page).get(0);
        assertTrue(notice.binding.okButton.isShown());
        assertEquals(app.getString(R.string.welcome_button_agree), notice.binding.okButton.getText().toString());
        assertTrue(notice.binding.aiSearchEnginePrivacyStatement.getText().toString()
                .contains(app.getString(R.string.ai_search_privacy_policy)));

        // The user agrees: the notice gives way to the web AI page.
        notice.binding.okButton.performClick();
        idleUntil(() -> shown(page).size() == 1 && shown(page).get(0) instanceof WebAiTabFragment);
        assertEquals(1, shown(page).size());
        assertTrue(shown(page).get(0) instanceof WebAiTabFragment);
        assertTrue(find(shown(page).get(0).getView(), WebView.class).isShown());
        assertEquals("1", AppConfig.instance.getString("", "key_web_ai_user_agree"));
    }
}
