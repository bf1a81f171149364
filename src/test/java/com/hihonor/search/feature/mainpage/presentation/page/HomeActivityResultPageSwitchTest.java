/*
 * Runs a search on the zh-CN home page with the new results page switch answered as "1" or "0",
 * and checks which results fragment appears. searchWithSwitch starts home, agrees, and waits for
 * the switch request and for the stored value. It then delivers a new intent, types a query and
 * taps search. Each test asserts that the matching fragment tag is visible and that the other one
 * does not exist.
 */
package com.hihonor.search.feature.mainpage.presentation.page;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.agree;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.settle;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.startHome;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.switches;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppConfig;

/** The cloud switch of the new results page: a search opens the page the switch answer chose. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeActivityResultPageSwitchTest {
    /**
     * Each test gets its own server, and the switch answer is registered before home starts, so
     * the first request after the agreement receives it.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    /** Agrees with the switch answered as {@code value}, comes back to home from the launcher and searches. */
    private FragmentManager searchWithSwitch(String value) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only this switch key is answered, and no config answer is registered here.
        server.answer(SWITCHES, switches("key_switch_new_result_page", value));
        ActivityController<HomeActivity> home = startHome(app);
        agree(home);
        // Fails if home never asks for the switches once the agreement is given.
        assertNotNull(server.awaitRequest(SWITCHES, 10));
        settle();
        // the answered switch is stored off the main thread; home reads it on the new intent
        ResultTagTapTest.waitUntil("the stored switch", () -> value.equals(AppConfig.instance.readValue("", "key_switch_new_result_page")));
        // Sent only after the wait above, so the value is already stored when home reads it.
        home.newIntent(new Intent().setClassName(app, HomeActivity.class.getName()));
        settle();
        ((TextView) home.get().findViewById(R.id.et_search_input)).setText("weather");
        home.get().findViewById(R.id.tv_search).performClick();
        settle();
        FragmentManager pages = home.get().getSupportFragmentManager();
        // Either tag ends the wait, so a wrong page is reported by the tests' assertions rather
        // than by a timeout.
        ResultTagTapTest.waitUntil("a results page", () -> shown(pages, "NewResultFragment") || shown(pages, "ResultFragment"));
        return pages;
    }

    private static boolean shown(FragmentManager pages, String tag) {
        // A fragment that is added but not visible counts as not shown.
        return pages.findFragmentByTag(tag) != null && pages.findFragmentByTag(tag).isVisible();
    }

    @Test
    public void switchOnOpensTheNewResultsPage() throws Exception {
        FragmentManager pages = searchWithSwitch("1");
        assertTrue(pages.findFragmentByTag("NewResultFragment").isVisible());
        // The old page must not even be added, not merely hidden.
        assertNull(pages.findFragmentByTag("ResultFragment"));
    }

    @Test
    public void switchOffOpensTheOldResultsPage() throws Exception {
        FragmentManager pages = searchWithSwitch("0");
        assertTrue(pages.findFragmentByTag("ResultFragment").isVisible());
        // The same check as the case above, with the switch off and the pages swapped.
        assertNull(pages.findFragmentByTag("NewResultFragment"));
    }
}
