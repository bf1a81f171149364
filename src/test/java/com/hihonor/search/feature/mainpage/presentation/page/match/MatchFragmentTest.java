package com.hihonor.search.feature.mainpage.presentation.page.match;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnimFeatureFlags;
import unnamed.AppConfig;
import unnamed.AppContextHolder2;

/**
 * Typing in the home search box with the network on: the suggestions page shows the associate words the server
 * answers; a failed answer still opens the page (the associate load ends as failed) without them. In China, after
 * agreeing, each query typed shows its own words, the answer's banner shows, and with the ads switch on the page also
 * shows the recommended apps of the answer, in the config's style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rCN")
public class MatchFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    private static final String ASSOCIATE = "/honorsearch-app/v2/associate/recommend";

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static List<String> shownTexts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Home started from the launcher after agreeing (what the agreement page keeps), with the network on. */
    private static HomeActivity startHome() throws Exception {
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        AnimFeatureFlags.enable(true);
        LocalServer.networkOn();
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
        settle();
        return home;
    }

    private List<String> typeAndRead(String query, String... shown) throws Exception {
        return typeAndRead(startHome(), query, shown);
    }

    /** Types the query and reads the suggestions page's texts, once they hold each of shown. */
    static List<String> typeAndRead(HomeActivity home, String query, String... shown) throws Exception {
        EditText input = home.findViewById(R.id.et_search_input);
        input.requestFocus();
        input.setText(query);
        // the page shows once the local load and the associate load (the server's answer) have ended
        waitUntil("the suggestions page", () -> {
            Fragment page = home.getSupportFragmentManager().findFragmentByTag("MatchFragment");
            return page != null && page.isVisible();
        });
        MatchFragment match = (MatchFragment) home.getSupportFragmentManager().findFragmentByTag("MatchFragment");
        waitUntil(Arrays.toString(shown), () -> shownTexts(match.requireView(), new ArrayList<>()).containsAll(Arrays.asList(shown)));
        // read again until the page holds still (a loaded machine answers late)
        List<String> texts = shownTexts(match.requireView(), new ArrayList<>());
        for (int i = 0; i < 5; i++) {
            settle();
            List<String> again = shownTexts(match.requireView(), new ArrayList<>());
            if (again.equals(texts) && !texts.isEmpty()) {
                break;
            }
            texts = again;
        }
        return texts;
    }

    /** A China phone started from the launcher, agreeing on the page that the search box opens. */
    static HomeActivity agreedHome() throws Exception {
        ActivityController<HomeActivity> home = HomeActivityCloudConfigTest.startHome(RuntimeEnvironment.getApplication());
        HomeActivityCloudConfigTest.agree(home);
        return home.get();
    }

    private static String words(String word) {
        return "{\"code\":\"1\",\"data\":{\"algoTraceId\":\"t1\",\"list\":[{\"item\":\"" + word + "\"}]}}";
    }

    @Test
    public void associateWordsShowOnTheSuggestionsPage() throws Exception {
        server.answer(ASSOCIATE, "{\"code\":\"1\",\"data\":{\"algoTraceId\":\"t1\","
                + "\"list\":[{\"item\":\"zebra crossing rules\"},{\"item\":\"zebra finch care\"}]}}");
        List<String> texts = typeAndRead("zebra", "zebra crossing rules", "zebra finch care");
        assertTrue(texts.toString(), texts.contains("zebra crossing rules"));
        assertTrue(texts.toString(), texts.contains("zebra finch care"));
    }

    @Test
    public void failedAssociateAnswerOpensThePageWithoutWords() throws Exception {
        List<String> texts = typeAndRead("zebra");
        assertFalse(texts.toString(), texts.contains("zebra crossing rules"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aSecondQueryShowsItsOwnWords() throws Exception {
        HomeActivity home = agreedHome();
        server.answer(ASSOCIATE, words("zebra crossing rules"));
        assertTrue(typeAndRead(home, "zebra", "zebra crossing rules").contains("zebra crossing rules"));
        server.answer(ASSOCIATE, words("cup noodles"));
        List<String> texts = typeAndRead(home, "cup", "cup noodles");
        assertTrue(texts.toString(), texts.contains("cup noodles"));
        assertFalse(texts.toString(), texts.contains("zebra crossing rules"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theAnswersBannerShows() throws Exception {
        HomeActivity home = agreedHome();
        server.answer(ASSOCIATE, "{\"code\":\"1\",\"data\":{\"algoTraceId\":\"t1\",\"list\":[{\"item\":\"zebra crossing rules\"}],"
                + "\"middleBannerInfo\":{\"bannerList\":[{\"bannerType\":2,\"contentCard\":{\"picTitle\":\"Zebra week\","
                + "\"picUrl\":\"http://127.0.0.1:18765/zebra.png\",\"linkList\":[{\"linkType\":1,\"link\":\"http://127.0.0.1:18765/z\"}]}}]}}}");
        List<String> texts = typeAndRead(home, "zebra", "Zebra week");
        assertTrue(texts.toString(), texts.contains("Zebra week"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void recommendedAppsShowWithTheAdsSwitchOn() throws Exception {
        // the server's ads switch: no code path stores it, so it is set by hand
        AppConfig.INSTANCE.putValue("key_sw_ads", "1");
        server.answer(HomeActivityCloudConfigTest.SWITCHES, HomeActivityCloudConfigTest.switches())
                .answer(HomeActivityCloudConfigTest.CONFIG, "{\"code\":\"1\",\"data\":{\"cloudCompInfo\":{\"version\":2,"
                        + "\"associatePageCfg\":{\"pageStyle\":{\"associateWord\":{\"styleCode\":\"association_1001\"},"
                        + "\"recommendArea\":{\"styleCode\":\"recommend_area_1004\"}}}}}}")
                .answer(ASSOCIATE, "{\"code\":\"1\",\"data\":{\"algoTraceId\":\"t1\",\"list\":[{\"item\":\"zebra crossing rules\"}],"
                        + "\"appCard\":{\"appList\":[{\"name\":\"Zebra Notes\",\"pkgName\":\"com.example.zebra\"}]}}}");
        HomeActivity home = agreedHome();
        // the suggestions page takes its style from the stored config, which the config fetch stores on an IO worker
        waitUntil("the page style", () -> AppConfig.INSTANCE.getValue("", "key_associate_page_style").toString()
                .contains("recommend_area_1004"));
        List<String> texts = typeAndRead(home, "zebra", "zebra crossing rules", "Zebra Notes");
        assertTrue(texts.toString(), texts.contains("zebra crossing rules"));
        assertTrue(texts.toString(), texts.contains("Zebra Notes"));
    }
}
