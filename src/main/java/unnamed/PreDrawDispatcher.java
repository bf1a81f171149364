/*
 * Pre-draw hook that reports exposure for a web fragment. Kind 1 targets ResultWebFragment and any
 * other kind targets WebTabFragment; the target is cast on each call.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reports only while the fragment's flag is false, so later frames stop reporting once the
     * flag is set. It always returns true, so the draw pass goes on.
     */
    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 1: {
                ResultWebFragment fragment = (ResultWebFragment) target;
                if (!fragment.exposed) {
                    fragment.reportExposure(1, "area");
                }
                return true;
            }
            default: {
                WebTabFragment fragment = (WebTabFragment) target;
                if (!fragment.isExposureReported) {
                    fragment.trackWebExposure(1, "area");
                }
                return true;
            }
        }
    }
}
