/*
 * Checks the gate's region rule under a German locale: even with the cloud switch answered as on,
 * the gate refuses the user. Instead of tapping through the agreement, the test writes the consent
 * flags straight into the app's preferences. It then starts home, waits until the switch answer is
 * stored and opens the gate.
 */
package com.hihonor.search.feature.aiso;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.settle;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.startHome;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.switches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/**
 * The AI entry's gate outside the domestic region: on a German phone (the tests' DR3 routes reach the local server)
 * whose cloud config switches AI search on, the user is told the AI search is not available there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class AisoBlankActivityRegionTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void outsideTheDomesticRegionTheUserIsTold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The switch is answered as on, so the refusal asserted below can come only from the
        // region rule.
        server.answer(SWITCHES, switches("key_switch_ai_search_remote", "1"));
        // Consent is written directly; commit, unlike apply, writes synchronously, so the flags
        // are in place before the home page starts.
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        startHome(app);
        assertNotNull(server.awaitRequest(SWITCHES, 10));
        settle();
        // the answered switch is stored off the main thread
        ResultTagTapTest.waitUntil("the stored switch", () -> Boolean.TRUE.equals(AppConfig.instance.readValue(false, "key_switch_ai_search_remote")));
        Activity gate = Robolectric.buildActivity(AisoBlankActivity.class,
                new Intent().setClassName(app, AisoBlankActivity.class.getName())).setup().get();
        settle();
        // The outcome matches the cloud switch-off case: the gate finishes, starts no activity and
        // shows the region-unavailable toast.
        assertTrue(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertEquals(app.getString(R.string.tips_region_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
