/*
 * Starts HomeActivity under Robolectric with the agreement already stored, drives its search box
 * and its more button, and checks what the page shows next. Before each test, agree writes the
 * agreement state and turns the flag on, so the box searches instead of sending the user to the
 * agreement page. Each test builds the activity through setup and window focus, then waits. It
 * waits either with settle's fixed rounds or with ResultTagTapTest.waitUntil polling a condition.
 * Which page shows is read through shownPage, the first visible fragment in the activity's
 * fragment manager.
 */
package com.hihonor.search.feature.mainpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.feature.setting.SearchScopeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AnimFeatureFlags;
import unnamed.AppContextHolder2;

/**
 * The home page's search box: typing shows the suggestions page, the search key the results page; the launcher's
 * search deep link opens home with its query already searched; the box's "more" menu shows its two rows on the
 * menu's body, within the screen, and its first row opens the search scope page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The application names the activity's component, resolves the deep link and hands out the
     * latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test; commit writes the preferences at once, so the activity started
     * afterwards already reads them.
     */
    @Before
    public void agree() {
        // What the agreement page keeps when the user agrees (PrivacyControlManager.saveAmsAgreementTag, the
        // sign state), in the program's own context, and the flag its agree button sets.
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        AnimFeatureFlags.enable(true);
    }

    /** Lets the main looper and the search's worker threads (the local search) finish. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of a real 100 ms sleep plus 100 ms of main-looper time give about 3 s to
        // both: the sleep lets worker threads run, idleFor runs the main thread's posted and
        // delayed tasks.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Checks fragments in the manager's order and returns the first visible one; with none visible
     * it returns null, and the callers' instanceof checks then fail.
     */
    private static Fragment shownPage(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void typingShowsSuggestionsAndSearchKeyShowsResults() throws Exception {
        Intent intent = new Intent().setClassName(app, HomeActivity.class.getName());
        // setup takes the activity through create, start and resume to visible; the window focus
        // is given afterwards as a separate step.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
        settle();
        EditText input = home.findViewById(R.id.et_search_input);
        input.requestFocus();
        input.setText("weather");
        // Polls until the suggestions page shows; the assert after it states the same condition
        // again.
        ResultTagTapTest.waitUntil("suggestions", () -> shownPage(home) instanceof MatchFragment);
        assertTrue(shownPage(home) instanceof MatchFragment);

        // The keyboard's search key on the box; the typed word stays in the box, as the last
        // assert checks.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ResultTagTapTest.waitUntil("results", () -> shownPage(home) instanceof ResultFragment);
        assertTrue(shownPage(home) instanceof ResultFragment);
        assertEquals("weather", input.getText().toString());
    }

    @Test
    public void launcherSearchDeepLinkOpensHomeWithItsQuery() throws Exception {
        // Resolving the implicit link through the package manager checks that the manifest routes
        // this address to HomeActivity before the test starts it explicitly.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("honorsearch://com.hihonor.search/home?from=launcherService&queryString=weather"));
        assertEquals(HomeActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // setClassName keeps the link's action and data, so the started page still reads
        // from=launcherService and queryString=weather.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link.setClassName(app, HomeActivity.class.getName()))
                .setup().windowFocusChanged(true).get();
        // No settle here: the test waits only until the suggestions page shows, which the query
        // being searched at start brings.
        ResultTagTapTest.waitUntil("suggestions", () -> shownPage(home) instanceof MatchFragment);
        assertEquals("weather", ((EditText) home.findViewById(R.id.et_search_input)).getText().toString());
        assertTrue(shownPage(home) instanceof MatchFragment);
    }

    @Test
    public void moreMenuShowsItsRowsOnItsBody() throws Exception {
        Intent intent = new Intent().setClassName(app, HomeActivity.class.getName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
        settle();
        home.findViewById(R.id.sv_search_more).performClick();
        settle();
        // The shadow application hands back the popup window most recently shown, here the one the
        // more button opened.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View content = menu.getContentView();
        View body = content.findViewById(R.id.pop_linearlayout);
        View scope = content.findViewById(R.id.text_search_scope);
        View setting = content.findViewById(R.id.text_setting);
        assertTrue(scope.isShown() && setting.isShown() && setting.getTop() >= scope.getBottom());
        // The words sit on the menu's body, and the menu lies within the screen.
        assertTrue(body.getWidth() >= scope.getWidth() && body.getHeight() >= setting.getBottom());
        // at[0] is the content's left edge on screen; that edge plus its width must not pass the
        // window's right edge.
        int[] at = new int[2];
        content.getLocationOnScreen(at);
        assertTrue(at[0] + content.getWidth() <= home.getWindow().getDecorView().getWidth());

        // Clicking the scope row records the started intent on the shadow activity instead of
        // launching it.
        scope.performClick();
        assertEquals(SearchScopeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
