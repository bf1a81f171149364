package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The home page's activity ad floor runs its load once the page's entry animation ends; with no ad service (the ad
 * stand-in loads none) the load ends with no ads and the floor's ad list holds none.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveAdFloorTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void homeShowsNoPaidAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the agreement page keeps when the user agrees, and the flag its agree button sets.
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        AnimFeatureFlags.enable(true);
        Intent intent = new Intent().setClassName(app, HomeActivity.class.getName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
        settle();

        AdLoadViewModel ads = new ViewModelProvider(home).get(AdLoadViewModel.class);
        // the load runs off the main thread
        ResultTagTapTest.waitUntil("the ad load", () -> ads.getCurrentTask() != null && ads.getCurrentTask().isCompleted());
        assertNotNull(ads.getCurrentTask());
        assertTrue(ads.getCurrentTask().isCompleted());
        assertFalse(ads.getCurrentTask().isCancelled());
        assertTrue(((List<?>) ads.state.getValue()).isEmpty());
        RecyclerView adList = home.findViewById(R.id.rv_ad);
        assertTrue(adList == null || adList.getChildCount() == 0);
    }
}
