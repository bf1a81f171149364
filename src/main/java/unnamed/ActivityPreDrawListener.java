/*
 * Pre-draw callback that, before each frame, measures a view's on-screen visible rectangle and
 * stores it on the host activity only when it has changed. Mode 0 expects a HomeActivity and also
 * pushes the new bounds to the search view model. Any other mode expects a WebDetailActivity and
 * only records the search input's bounds. The host must match the mode or the cast throws
 * ClassCastException. Returning true lets every frame draw.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 selects the home-page branch; every other value selects the web-detail branch.
     */
    public final int mode;
    public final MultiWindowActivity host;

    public ActivityPreDrawListener(MultiWindowActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                HomeActivity activity = (HomeActivity) this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                
                View decorView = activity.fragmentContainer;
                if (decorView != null) {
                    Rect visibleBounds = new Rect();
                    decorView.getGlobalVisibleRect(visibleBounds);
                    // Comparing with the stored rect first means the LiveData is set, and its
                    // observers notified, only when the visible area actually moves or resizes.
                    if (!Intrinsics.areEqual(visibleBounds, activity.visibleRect)) {
                        activity.visibleRect = visibleBounds;
                        HomeViewModel2 viewModel = activity.getSearchViewModel();
                        // The bottom is widened to Integer.MAX_VALUE so only left, top and right
                        // limit the posted bounds; e.g. visible (0, 120, 1080, 900) is posted as
                        // (0, 120, 1080, MAX_VALUE).
                        Rect newBounds = new Rect(visibleBounds.left, visibleBounds.top, visibleBounds.right, Integer.MAX_VALUE);
                        viewModel.hotWordsLiveData.setValue(newBounds);
                    }
                }
                return true;
            default:
                WebDetailActivity detailActivity = (WebDetailActivity) this.host;
                int version = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                
                WebDetailBinding webBinding = detailActivity.binding;
                if (webBinding != null) {
                    Rect visibleBounds2 = new Rect();
                    webBinding.searchViewInput.getGlobalVisibleRect(visibleBounds2);
                    // Only the clip rect is updated here; unlike mode 0, nothing is posted to
                    // observers.
                    if (!Intrinsics.areEqual(visibleBounds2, detailActivity.clipRect)) {
                        detailActivity.clipRect = visibleBounds2;
                    }
                }
                return true;
        }
    }
}
