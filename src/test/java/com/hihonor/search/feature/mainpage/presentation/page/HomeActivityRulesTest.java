package com.hihonor.search.feature.mainpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import unnamed.AnimFeatureFlags;
import unnamed.AppContextHolder2;

/**
 * The rules the home page's search rests on: without the agreement the box sends the user to the agreement page and
 * searches nothing; a deep link's query is searched only for the launcher's search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void agree() {
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        AnimFeatureFlags.enable(true);
    }

    private HomeActivity start(Intent intent) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent.setClassName(app, HomeActivity.class.getName()))
                .setup().windowFocusChanged(true).get();
        settle();
        return home;
    }

    private static boolean homeShown(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && !(fragment instanceof HomeFragment)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void withoutAgreementTypingOpensAgreementPage() throws Exception {
        // The state before the first run's agreement: nothing kept, the flag off.
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().remove("welcome_page_agree").commit();
        AnimFeatureFlags.enable(false);
        HomeActivity home = start(new Intent());
        // The agreement page opens at most once in 300 ms (ClickUtils, whose times outlive a test): the user types
        // long after any earlier opening.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        EditText input = home.findViewById(R.id.et_search_input);
        input.requestFocus();
        input.setText("weather");
        settle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(homeShown(home));
    }

    @Test
    public void deepLinkFromOtherSourceOpensPlainHome() throws Exception {
        agree();
        HomeActivity home = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("honorsearch://com.hihonor.search/home?from=browser&queryString=weather")));

        assertEquals("", ((EditText) home.findViewById(R.id.et_search_input)).getText().toString());
        assertTrue(homeShown(home));
    }
}
