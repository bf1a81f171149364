package com.hihonor.search.feature.mainpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The cloud config on a China phone: nothing is asked before the agreement; once the user agrees on the agreement
 * page the search box opened, home asks for the switches and the aggregated config, and web searches use the search
 * engine the answer offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeActivityCloudConfigTest {
    public static final String CONFIG = "/honorsearch-app/v1/terminalAggrConfig/query";
    public static final String SWITCHES = "/honorsearch-app/v1/switchConfig/getConfigByCode";

    @Rule
    public final LocalServer server = new LocalServer();

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The switch answer: each switch key with its value. */
    public static String switches(String... keyValues) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.append(i == 0 ? "" : ",").append("{\"switchKey\":\"").append(keyValues[i])
                    .append("\",\"value\":\"").append(keyValues[i + 1]).append("\"}");
        }
        return "{\"code\":\"1\",\"data\":[" + data + "]}";
    }

    /** Starts home from the launcher with the network on. */
    public static ActivityController<HomeActivity> startHome(Application app) throws Exception {
        LocalServer.networkOn();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app, HomeActivity.class.getName())).setup().windowFocusChanged(true);
        settle();
        return controller;
    }

    /** Agrees on the agreement page that the search box opens (its dialog, or the European page); home is shown again after it. */
    public static void agree(ActivityController<HomeActivity> controller) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        EditText input = controller.get().findViewById(R.id.et_search_input);
        input.requestFocus();
        input.setText("weather");
        settle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop();
        ActivityController<AgreementActivity> agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment dialog = (DialogFragment) agreement.get().getSupportFragmentManager().findFragmentByTag("AgreementDialog");
        if (dialog != null) {
            ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            // the European page: the first agree shows the next step, the second (800 ms on) agrees
            agreement.get().findViewById(R.id.agree_button).performClick();
            Thread.sleep(900);
            agreement.get().findViewById(R.id.agree_button).performClick();
        }
        settle();
        agreement.pause().stop().destroy();
        controller.restart().start().resume();
        settle();
    }

    @Test
    public void agreeingFetchesTheConfigAndItsSearchEngineIsUsed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.answer(SWITCHES, switches())
                .answer(CONFIG, "{\"code\":\"1\",\"data\":{\"searchEngineList\":[{\"code\":\"e1\",\"name\":\"Other\"},"
                        + "{\"code\":\"e2\",\"name\":\"Local engine\",\"isDefault\":1,\"url\":\"http://127.0.0.1:18765/s?q=\"}]}}");
        ActivityController<HomeActivity> home = startHome(app);
        assertNull(server.awaitRequest(CONFIG, 1));

        agree(home);

        assertNotNull(server.awaitRequest(SWITCHES, 10));
        assertNotNull(server.awaitRequest(CONFIG, 10));
        settle();
        ResultTagTapTest.waitUntil("the answered engine", () -> "Local engine".equals(SearchEngineManager.INSTANCE.getCurrentSearchEngine().getName()));
        assertEquals("Local engine", SearchEngineManager.INSTANCE.getCurrentSearchEngine().getName());
    }
}
