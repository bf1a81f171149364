package com.hihonor.search.feature.setting;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.CONFIG;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.switches;
import static com.hihonor.search.feature.setting.SearchSettingActivityTest.rowWithText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConfig;

/**
 * The search engine page in the AI mode (the new results page switched on and AI engines in the cloud config): it
 * lists the AI engines the config offers, a tap on an engine's row checks its radio, and the AI switch card shows on
 * its card. Home starts the app here, so this runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchEngineAiModeTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void engineRowListsTheAiEnginesOfTheConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.answer(SWITCHES, switches("key_switch_new_result_page", "1"))
                .answer(CONFIG, "{\"code\":\"1\",\"data\":{\"searchEngineList\":[{\"code\":\"e1\",\"name\":\"Web engine\",\"isDefault\":1}],"
                        + "\"aiEngineConf\":{\"defaultEngine\":\"a1\",\"supportEngines\":[{\"code\":\"a1\",\"name\":\"AI engine one\"},"
                        + "{\"code\":\"a2\",\"name\":\"AI engine two\"}]}}}");
        ActivityController<HomeActivity> home = HomeActivityCloudConfigTest.startHome(app);
        HomeActivityCloudConfigTest.agree(home);
        assertNotNull(server.awaitRequest(CONFIG, 10));
        ResultTagTapTest.waitUntil("the stored switch and AI engines",
                () -> "1".equals(AppConfig.instance.readValue("", "key_switch_new_result_page"))
                        && SearchEngineManager.INSTANCE.getWebAiEngines() != null);
        // home reads the stored switch when the launcher brings it back
        home.newIntent(new Intent().setClassName(app, HomeActivity.class.getName()));
        HomeActivityCloudConfigTest.settle();

        SearchSettingActivity settings = Robolectric.buildActivity(SearchSettingActivity.class,
                new Intent().setClassName(app, SearchSettingActivity.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // taps within 800 ms of the last one on the settings rows are dropped
        Thread.sleep(900);
        rowWithText(settings.binding.recyclerView, app.getString(R.string.setting_search_engine)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchEngineActivity enginePage = Robolectric.buildActivity(SearchEngineActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView engines = enginePage.findViewById(R.id.rv_setting_ai_search_engine_list);
        View two = rowWithText(engines, "AI engine two");
        assertTrue(rowWithText(engines, "AI engine one").isShown() && two.isShown());
        // the config's default engine is checked; a tap on the other row checks that one instead
        two.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CompoundButton) two.findViewById(R.id.button_search_engine)).isChecked());
        assertFalse(((CompoundButton) rowWithText(engines, "AI engine one").findViewById(R.id.button_search_engine)).isChecked());
        // the AI switch card under the engines is drawn on a card
        View card = enginePage.findViewById(R.id.switch_layout);
        assertTrue(card.isShown());
        assertNotNull(card.getBackground());
        ResultTagTapTest.save(enginePage.getWindow().getDecorView(), "target/search-engine-ai-page.png");
    }
}
