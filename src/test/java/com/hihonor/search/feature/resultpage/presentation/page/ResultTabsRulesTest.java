/*
 * Checks the child-mode tab rule end to end on the home activity. The agreement flag, the
 * new-result-page switch and the child-mode secure setting are all written before the activity is
 * built, so they are in place when setup runs its lifecycle. A query is typed and the search
 * button clicked, then the test polls until the results fragment and one of its child pages are
 * visible. It then counts the tab bar's rows and the visible child fragments, expecting one of
 * each, and checks that the one page is the local results page.
 */
package com.hihonor.search.feature.resultpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

/**
 * The results page's tab rules: in child mode (the system's child-mode setting on) a search offers the local results
 * tab only, and that tab's page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultTabsRulesTest {

    @Test
    public void childModeOffersTheLocalTabOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        AppConfig.instance.putValue("key_switch_new_result_page", "1");
        // Robolectric keeps secure settings per test, so this value of 1 does not leak into other
        // tests.
        Settings.Secure.putInt(app.getContentResolver(), "childmode_status", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advances the paused main looper by 3 s of simulated time, so delayed startup posts have
        // run before the input is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        TextView input = home.findViewById(R.id.et_search_input);
        input.setText("weather");
        home.findViewById(R.id.tv_search).performClick();
        // Both conditions are needed: the tab bar and the child page are checked below, and the
        // child page attaches after the parent fragment shows.
        ResultTagTapTest.waitUntil("result tab page", () -> {
            Fragment shownPage = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
            return shownPage != null && shownPage.isVisible()
                    && shownPage.getChildFragmentManager().getFragments().stream().anyMatch(Fragment::isVisible);
        });

        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
        assertTrue(page.isVisible());
        RecyclerView tabBar = page.getView().findViewById(R.id.local_data_search_tag);
        // Counts the tab bar's bound rows; with the single tab, that count is the number of tabs
        // offered.
        assertEquals(1, tabBar.getChildCount());
        assertEquals(app.getString(R.string.result_page_tag_local),
                ((TextView) tabBar.getChildAt(0).findViewById(R.id.local_data_search_tag_name)).getText().toString());
        // Only visible children count, so hidden or detached pages in the child manager do not
        // break the one-page check.
        List<Fragment> shown = new ArrayList<>();
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child.isVisible()) {
                shown.add(child);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof ResultLocalFragment);
    }
}
