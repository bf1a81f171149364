/*
 * Drives the AI entry's gate activity through the cloud switch path on a Chinese-locale phone. A
 * local server answers the switch request, the home page is started and agreed, and the test waits
 * until the answer is stored. It then builds the gate and checks where it sends the user. Both
 * tests go through openGateWithSwitch, which fixes that order of calls.
 */
package com.hihonor.search.feature.aiso;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.agree;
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
import android.content.Intent;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** The AI entry's gate on a China phone after the agreement: the cloud config's AI search switch lets the user in or not. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AisoBlankActivityCloudSwitchTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server and sets its
     * own switch answer before the home page asks for it.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    /** Agrees from home with the AI search switch answered as {@code value}, then opens the AI entry. */
    private Activity openGateWithSwitch(String value) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The answer is registered before the home page starts, because the switch request follows
        // the agreement made just after.
        server.answer(SWITCHES, switches("key_switch_ai_search_remote", value));
        agree(startHome(app));
        // Fails the test if the home page never sent the switch request within the wait.
        assertNotNull(server.awaitRequest(SWITCHES, 10));
        settle();
        // the answered switch is stored off the main thread (as a Boolean)
        boolean on = "1".equals(value);
        // The default passed to readValue is the opposite of the expected value, so the wait
        // cannot pass while the key is still unset. For example, with "0", on is false and the
        // default is true, so the check holds only once false has been stored.
        ResultTagTapTest.waitUntil("the stored switch", () -> Boolean.valueOf(on).equals(AppConfig.instance.readValue(!on, "key_switch_ai_search_remote")));
        // The gate is built only after the stored switch is seen, because its decision depends on
        // that stored value.
        Activity gate = Robolectric.buildActivity(AisoBlankActivity.class,
                new Intent().setClassName(app, AisoBlankActivity.class.getName())).setup().get();
        // Runs work posted during the gate's startup before the caller inspects its next activity,
        // its finishing state and its toast.
        settle();
        return gate;
    }

    @Test
    public void switchOnLetsTheUserIntoTheAiHome() throws Exception {
        Intent next = shadowOf(openGateWithSwitch("1")).getNextStartedActivity();
        assertEquals(AiSoHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void switchOffTellsTheUser() throws Exception {
        Activity gate = openGateWithSwitch("0");
        // With the switch off, the gate closes itself, starts nothing and shows the
        // region-unavailable tip.
        assertTrue(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertEquals(gate.getString(R.string.tips_region_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
