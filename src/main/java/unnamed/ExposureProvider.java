/*
 * Tracks whether a page is shown and starts or stops exposure reporting for its list and for its
 * child fragments. A change is ignored when it arrives within 200 ms of the opposite change. Until
 * init runs, the static visibility method still reaches the child fragments but skips the list,
 * because the helper is null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.IChildFragmentExposure;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.List;

public final class ExposureProvider {
    /**
     * Window in milliseconds: a change that comes closer than this to the last opposite change is
     * ignored.
     */
    private static final long EXPOSURE_TIME = 200;
    public RecyclerViewExposureHelper exposureHelper;
    public long lastHiddenTime;
    public long lastVisibleTime;

    /**
     * Follows the exposure of the page's list (used by NewResultFragment, which hands it its list
     * once the view is ready); the tab pages inside report their own rows.
     */
    public final void init(androidx.recyclerview.widget.RecyclerView recyclerView) {
        exposureHelper = new RecyclerViewExposureHelper("ExposureProvider", recyclerView, 50, null);
    }

    public static void onVisibilityChanged(ExposureProvider exposureProvider, androidx.fragment.app.FragmentManager host, boolean visible) {
        if (visible) {
            exposureProvider.lastVisibleTime = System.currentTimeMillis();
        } else {
            exposureProvider.lastHiddenTime = System.currentTimeMillis();
        }
        // For example, hidden at t=1000 and shown at t=1100 gives a gap of 100, which is under
        // 200, so nothing restarts. Both timestamps start at 0, so a show with no earlier hide
        // always passes.
        if (visible && System.currentTimeMillis() - exposureProvider.lastHiddenTime < EXPOSURE_TIME) {
            return;
        }
        // A hide less than 200 ms after the last show is dropped, while a hide with no earlier
        // show compares against 0 and goes through.
        if (visible || System.currentTimeMillis() - exposureProvider.lastVisibleTime >= EXPOSURE_TIME) {
            androidx.fragment.app.FragmentManager fragmentManager = host;
            if (visible) {
                RecyclerViewExposureHelper recyclerViewExposureHelper = exposureProvider.exposureHelper;
                if (recyclerViewExposureHelper != null) {
                    recyclerViewExposureHelper.onVisible();
                }
                try {
                    for (Fragment fragment : fragmentManager.getFragments()) {
                        // Only resumed children are started, while the stop loop below stops every
                        // exposure-capable child whatever its state.
                        if ((fragment instanceof IChildFragmentExposure) && fragment.isResumed()) {
                            ((IChildFragmentExposure) fragment).startExposure();
                        }
                    }
                    return;
                } catch (Exception unused) {
                    LogUtils.INSTANCE.e("ExposureProvider", "startExposure failed");
                    return;
                }
            }
            RecyclerViewExposureHelper recyclerViewExposureHelper2 = exposureProvider.exposureHelper;
            if (recyclerViewExposureHelper2 != null) {
                recyclerViewExposureHelper2.onInvisible();
            }
            try {
                for (Fragment fragment2 : fragmentManager.getFragments()) {
                    if (fragment2 instanceof IChildFragmentExposure) {
                        ((IChildFragmentExposure) fragment2).stopExposure();
                    }
                }
            } catch (Exception unused2) {
                LogUtils.INSTANCE.e("ExposureProvider", "stopExposure failed");
            }
        }
    }
}
