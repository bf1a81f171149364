package com.hihonor.search.feature.mainpage.presentation.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import unnamed.AreaControl;

/**
 * After the agreement, the next start from the launcher shows the hot words the server answered on the home page's
 * hot search floor, and a click on one searches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h1000dp")
public class HomeHotSearchTest {
    @Rule
    public LocalServer server = new LocalServer();

    /** The shown TextView under {@code root} with {@code text}. */
    private static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hotFloorShowsTheAnsweredWordsAndSearchesOne() throws Exception {
        // a word card in the compact display style ("2"), the top search list
        server.answer("/honorsearch-app/v3/activationPage/hotList", "{\"code\":\"1\",\"data\":{\"hotSearchList\":["
                + "{\"searchCode\":\"topsearch\",\"searchName\":\"Top list\",\"displayStyle\":\"2\",\"hotSearchWords\":["
                + "{\"name\":\"Rain due tonight\"},{\"name\":\"Bridge opens\"}]}]}}");
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && AreaControl.regionCode.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        ActivityController<HomeActivity> home = HomeActivityCloudConfigTest.startHome(app);
        HomeActivityCloudConfigTest.agree(home);
        home.pause().stop().destroy();

        home = Robolectric.buildActivity(HomeActivity.class, new Intent().setClassName(app, HomeActivity.class.getName()))
                .setup().windowFocusChanged(true);
        assertNotNull(server.awaitRequest("/honorsearch-app/v3/activationPage/hotList", 10));
        HomeActivityCloudConfigTest.settle();
        View floor = home.get().findViewById(R.id.home_fragment_container);
        assertNotNull("Rain due tonight not shown", find(floor, "Rain due tonight"));
        View word = find(floor, "Bridge opens");

        SystemClock.sleep(400);
        while (!word.isClickable()) {
            word = (View) word.getParent();
        }
        word.performClick();
        HomeActivityCloudConfigTest.settle();
        assertEquals("Bridge opens", ((EditText) home.get().findViewById(R.id.et_search_input)).getText().toString());
    }
}
