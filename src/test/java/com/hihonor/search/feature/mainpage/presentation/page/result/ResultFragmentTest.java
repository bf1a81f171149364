package com.hihonor.search.feature.mainpage.presentation.page.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * While the cloud config leaves the new result page off (its default), a query sent from the home search box opens
 * the old results page, ResultFragment with its result list, and no new result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {

    @Test
    public void searchFromHomeShowsTheOldResultPage() throws Exception {
        // What the agreement screen stores once the user agrees.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        TextView input = home.findViewById(R.id.et_search_input);
        input.setText("weather");
        home.findViewById(R.id.tv_search).performClick();
        ResultTagTapTest.waitUntil("result page", () -> {
            ResultFragment shownPage = (ResultFragment) home.getSupportFragmentManager().findFragmentByTag("ResultFragment");
            return shownPage != null && shownPage.isVisible() && shownPage.getView().findViewById(R.id.fragmentRecycler).isShown();
        });

        ResultFragment page = (ResultFragment) home.getSupportFragmentManager().findFragmentByTag("ResultFragment");
        assertTrue(page.isVisible());
        assertTrue(page.getView().findViewById(R.id.fragmentRecycler).isShown());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("NewResultFragment"));
        assertEquals("weather", input.getText().toString());
    }
}
