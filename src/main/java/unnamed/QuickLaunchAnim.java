package unnamed;

import android.content.Intent;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;

/**
 * Home animator for a quick launch: the page is shown at once (immediate), with no enter animation.
 */
public final class QuickLaunchAnim extends BaseHomeAnimator {
    public String source = "";
    public boolean immediate;

    public QuickLaunchAnim(HomeAnimActivity activity) {
        super(activity);
    }

    @Override
    public void handleNewIntent(Intent intent) {
        super.handleNewIntent(intent);
        source = AppSearchHelper.getFromExtra(intent);
    }
}
