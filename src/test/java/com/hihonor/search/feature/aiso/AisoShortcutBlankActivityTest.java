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
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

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


/**
 * The AI search desktop shortcut opens the blank shortcut screen, which hands on to the gate screen; on a device of
 * the domestic region, with AI search switched on by the cloud config and the agreement signed, the gate opens the
 * AI home page. A child user gets the gate's notice and no AI home page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AisoShortcutBlankActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    private static Intent shortcutTap(Application app) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("honorsearch://com.hihonor.search/aiso?flag=shortcut"))
                .setClassName(app, AisoShortcutBlankActivity.class.getName());
    }

    /** The user agrees on home, and the cloud config answers the AI search switch on. */
    private void aiOfferedAndAgreed(Application app) throws Exception {
        server.answer(SWITCHES, switches("key_switch_ai_search_remote", "1"));
        agree(startHome(app));
        assertNotNull(server.awaitRequest(SWITCHES, 10));
        settle();
        // the answered switch is stored off the main thread
        ResultTagTapTest.waitUntil("the stored switch", () -> Boolean.TRUE.equals(AppConfig.instance.readValue(false, "key_switch_ai_search_remote")));
    }

    private static Intent throughGate(Application app) {
        Activity shortcut = Robolectric.buildActivity(AisoShortcutBlankActivity.class, shortcutTap(app)).setup().get();
        assertTrue(shortcut.isFinishing());
        Intent toGate = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(AisoBlankActivity.class.getName(), toGate.getComponent().getClassName());
        Activity gate = Robolectric.buildActivity(AisoBlankActivity.class, toGate).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gate.isFinishing());
        return shadowOf(gate).getNextStartedActivity();
    }

    @Test
    public void shortcutOpensTheAiHomePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        aiOfferedAndAgreed(app);

        Intent home = throughGate(app);

        assertEquals(AiSoHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("IS_YOYO_AGENT", false));
    }

    @Test
    public void childUserGetsTheNoticeInstead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        aiOfferedAndAgreed(app);
        Settings.Secure.putInt(app.getContentResolver(), "childmode_status", 1);
        try {
            assertNull(throughGate(app));
            assertEquals(app.getString(R.string.tips_child_mode_not_support), ShadowToast.getTextOfLatestToast());
        } finally {
            // the app keeps the mode it last saw for the whole process: leave child mode as a user does
            Settings.Secure.putInt(app.getContentResolver(), "childmode_status", 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
