/*
 * Opens the AI home activity with sp_id "H00", set up and made visible, and waits with
 * AisoAnswerStreamTest.idleUntil, which returns the first non-null value. The night qualifier puts
 * the app in dark mode. The first test waits for the observed wallpaper and for the background's
 * tag, then compares one pixel. The second types a query, fires the search action, and reads the
 * query from the started intent's URI.
 */
package com.hihonor.search.feature.aiso.history;

import static com.hihonor.search.feature.aiso.AisoAnswerStreamTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.hihonor.search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.WallpaperHelper;
import unnamed.WallpaperState;

/**
 * In dark mode the AI home, as the home page's AI entrance opens it, shows the wallpaper it observes, darkened by the
 * wallpaper's level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-night")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiSoHomeWallpaperTest {

    @Test
    public void aiHomeShowsTheObservedWallpaperDarkened() {
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AiSoHomeActivity.class.getName())
                .putExtra("sp_id", "H00");
        AiSoHomeActivity home = Robolectric.buildActivity(AiSoHomeActivity.class, open).setup().visible().get();
        WallpaperState wallpaper = idleUntil(() -> WallpaperHelper.currentWallpaper);
        ImageView background = home.findViewById(R.id.ivBlurBg);
        // The + with a String id is concatenation, so an id of "7" must give the tag "7true". The
        // tag is set asynchronously, which is why its read is also awaited.
        assertEquals(wallpaper.id + true, idleUntil(() -> background.getTag(R.id.tag_home_bg_id)));
        int raw = wallpaper.bitmap.getPixel(0, 0);
        int shown = ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(0, 0);
        // Red, green and blue must each be strictly lower than the raw wallpaper's pixel at (0,0),
        // so the shown bitmap is a darkened copy and not the original.
        assertTrue(Color.red(shown) < Color.red(raw) && Color.green(shown) < Color.green(raw) && Color.blue(shown) < Color.blue(raw));
    }

    /** A question searched from the AI home reaches the results page whole, "&" and "#" included. */
    @Test
    public void searchedQuestionReachesTheResultsPageWhole() {
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AiSoHomeActivity.class.getName())
                .putExtra("sp_id", "H00");
        AiSoHomeActivity home = Robolectric.buildActivity(AiSoHomeActivity.class, open).setup().visible().get();
        EditText input = home.findViewById(R.id.et_search);
        // Unescaped, "&" would split the query into two parameters and "#" would cut it off as a
        // fragment.
        input.setText("AT&T or C# prices");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This waits until the search action has started an activity and returns its intent.
        Intent results = idleUntil(() -> shadowOf(home).getNextStartedActivity());
        // getQueryParameter decodes the value, so an exact match shows the whole question was
        // encoded and kept.
        assertEquals("AT&T or C# prices", results.getData().getQueryParameter("query"));
    }
}
