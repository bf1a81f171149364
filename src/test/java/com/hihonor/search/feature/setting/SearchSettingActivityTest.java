package com.hihonor.search.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.OpenLicenseActivity;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The search settings page lists its settings; once the agreement is accepted, tapping the search scope row opens
 * the search scope page through the settings navigator, and the about row the about page, whose third-party row
 * opens the list of shared personal information and its open source licence row the bundled licence list; the search engine row hands the engines the cloud config stored
 * to the engine page, which lists them with the known names in the user's language, each radio on its name's line,
 * and outside the AI mode shows no AI switch card.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSettingActivityTest {

    public static View rowWithText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = rowWithText((ViewGroup) child, text);
                if (found != null) {
                    return group instanceof RecyclerView ? child : found;
                }
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsListedAndSearchScopeOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the stored state the first-run agreement leaves: the settings open their pages only after it
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        Intent intent = new Intent().setClassName(app, SearchSettingActivity.class.getName());
        SearchSettingActivity activity = Robolectric.buildActivity(SearchSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // taps within 800 ms of the last one on the settings rows are dropped
        Thread.sleep(900);

        RecyclerView list = activity.binding.recyclerView;
        assertNotNull(rowWithText(list, app.getString(R.string.setting_search_engine)));
        // the download manager row shows no spinner while no update check runs
        View manager = rowWithText(list, app.getString(R.string.dld_manager_title));
        assertFalse(manager.findViewById(R.id.load_phone_proressbar).isShown());
        // its arrow stands at the row's end, on the title's line
        View title = manager.findViewById(R.id.hwlistpattern_title);
        View arrow = manager.findViewById(R.id.hwlistpattern_arrow);
        int arrowMiddle = (arrow.getTop() + arrow.getBottom()) / 2;
        assertTrue(arrowMiddle > title.getTop() && arrowMiddle < title.getBottom());
        assertTrue(arrow.getLeft() >= title.getRight() && arrow.getRight() == manager.getWidth() - manager.getPaddingRight());
        // the row is its own card: the title starts and the arrow ends some dp in from the card's edges
        int inset = Math.round(8 * app.getResources().getDisplayMetrics().density);
        assertTrue(title.getLeft() >= inset && arrow.getRight() <= manager.getWidth() - inset);
        ResultTagTapTest.save(activity.getWindow().getDecorView(), "target/settings-page.png");
        // the try-new-mode switch stands at its row's end, on the line of the title (its summary under the title)
        View tryRow = rowWithText(list, app.getString(R.string.try_new_mode));
        int[] row = inWindow(tryRow);
        int[] tryTitle = inWindow(tryRow.findViewById(R.id.pattern_text1));
        int[] toggle = inWindow(tryRow.findViewById(android.R.id.switch_widget));
        assertTrue(toggle[1] < tryTitle[3] && toggle[3] > tryTitle[1]);
        assertTrue(toggle[0] >= tryTitle[2] && toggle[2] == row[2] - tryRow.getPaddingRight());
        View scope = rowWithText(list, app.getString(R.string.search_scope));
        scope.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchScopeActivity.class.getName(), next.getComponent().getClassName());
        SearchScopeActivity scopePage = Robolectric.buildActivity(SearchScopeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView scopes = scopePage.findViewById(R.id.setting_card_recyclerview);
        assertNotNull(rowWithText(scopes, app.getString(R.string.search_all)));
        ResultTagTapTest.save(scopePage.getWindow().getDecorView(), "target/search-scope-page.png");
    }

    /** Left, top, right and bottom of the view in its window. */
    private static int[] inWindow(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new int[] {xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight()};
    }

    @Test
    public void aboutPageOpensTheThirdPartyList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        Intent intent = new Intent().setClassName(app, SearchSettingActivity.class.getName());
        SearchSettingActivity activity = Robolectric.buildActivity(SearchSettingActivity.class, intent).setup().get();
        // the about row is at the end of the list
        activity.binding.recyclerView.scrollToPosition(activity.binding.recyclerView.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // taps within 800 ms of the last one on the settings rows are dropped
        Thread.sleep(900);
        rowWithText(activity.binding.recyclerView, app.getString(R.string.search_about_title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsAboutActivity.class.getName(), about.getComponent().getClassName());
        SettingsAboutActivity aboutPage = Robolectric.buildActivity(SettingsAboutActivity.class, about).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        rowWithText((ViewGroup) aboutPage.getWindow().getDecorView(), app.getString(R.string.setting_title_ripartite_agreement))
                .performClick();

        Intent list = shadowOf(aboutPage).getNextStartedActivity();
        assertEquals(SettingTripartiteAgreementActivity.class.getName(), list.getComponent().getClassName());
        SettingTripartiteAgreementActivity listPage = Robolectric.buildActivity(SettingTripartiteAgreementActivity.class, list)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String hint = app.getString(R.string.setting_ripartite_agreement_hint, app.getString(R.string.setting_ripartite_agreement_click_hint));
        assertNotNull(rowWithText((ViewGroup) listPage.getWindow().getDecorView(), hint));
    }

    @Test
    public void aboutPageLicenceRowOpensTheLicenceList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        Intent intent = new Intent().setClassName(app, SearchSettingActivity.class.getName());
        SearchSettingActivity activity = Robolectric.buildActivity(SearchSettingActivity.class, intent).setup().get();
        activity.binding.recyclerView.scrollToPosition(activity.binding.recyclerView.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // taps within 800 ms of the last one on the settings rows are dropped
        Thread.sleep(900);
        rowWithText(activity.binding.recyclerView, app.getString(R.string.search_about_title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent about = shadowOf(activity).getNextStartedActivity();
        SettingsAboutActivity aboutPage = Robolectric.buildActivity(SettingsAboutActivity.class, about).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View licenceRow = aboutPage.findViewById(R.id.openSourceLicense);
        assertNotNull(rowWithText((ViewGroup) licenceRow, app.getString(R.string.open_source_license)));
        licenceRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(aboutPage).getNextStartedActivity();
        assertEquals(OpenLicenseActivity.class.getName(), next.getComponent().getClassName());
        OpenLicenseActivity licencePage = Robolectric.buildActivity(OpenLicenseActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(licencePage.webView).getLastLoadedUrl();
        String asset = "openresourcelicense/en/open_resource_licensee.html";
        assertTrue(url, url.startsWith("file:android_asset/" + asset + "?"));
        // the page it loads lists the libraries the app is built with
        try (InputStream page = app.getAssets().open(asset)) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("androidx.core:core "));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void engineRowListsTheStoredEngines() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        // the engines the cloud config stored on an earlier start
        SearchEngineManager.INSTANCE.saveLocalSearchEngineList(Arrays.asList(
                new SearchEngine("sogou", 1, 1, "\u641c\u72d7", "https://sogou.example/?q=", null, null),
                new SearchEngine("other", 2, 0, "Other engine", "https://other.example/?q=", null, null)));
        Intent intent = new Intent().setClassName(app, SearchSettingActivity.class.getName());
        SearchSettingActivity activity = Robolectric.buildActivity(SearchSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // taps within 800 ms of the last one on the settings rows are dropped
        Thread.sleep(900);
        rowWithText(activity.binding.recyclerView, app.getString(R.string.setting_search_engine)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchEngineActivity.class.getName(), next.getComponent().getClassName());
        SearchEngineActivity enginePage = Robolectric.buildActivity(SearchEngineActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView engines = enginePage.findViewById(R.id.rv_setting_search_engine_list);
        assertNotNull(rowWithText(engines, app.getString(R.string.search_engine_sogou)));
        assertNotNull(rowWithText(engines, "Other engine"));
        // each engine's radio stands on the line of its name
        View sogou = rowWithText(engines, app.getString(R.string.search_engine_sogou));
        int[] name = inWindow(sogou.findViewById(R.id.text_search_engine));
        int[] radio = inWindow(sogou.findViewById(R.id.button_search_engine));
        int radioMiddle = (radio[1] + radio[3]) / 2;
        assertTrue(radioMiddle > name[1] && radioMiddle < name[3]);
        // outside the AI mode no switch card shows under the engines
        assertFalse(enginePage.findViewById(R.id.switch_include).isShown());
        ResultTagTapTest.save(enginePage.getWindow().getDecorView(), "target/search-engine-page.png");
    }
}
