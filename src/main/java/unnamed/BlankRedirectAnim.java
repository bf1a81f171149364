package unnamed;

import android.content.Intent;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;

/**
 * Home animator after the launcher's blank redirect: the launcher already played the transition,
 * so the page is shown as it is, with no enter animation of its own.
 */
public final class BlankRedirectAnim extends BaseHomeAnimator {
    public String source = "";

    public BlankRedirectAnim(HomeAnimActivity activity) {
        super(activity);
    }

    @Override
    public void handleNewIntent(Intent intent) {
        super.handleNewIntent(intent);
        source = AppSearchHelper.getFromExtra(intent);
    }
}
