/*
 * Holds an exposure helper and a soft reference to a cached tag. release clears that reference and
 * logs the detach.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.lang.ref.SoftReference;

public final class ResultAppTagPresenter implements Releasable4 {
    public final RecyclerViewExposureHelper exposureHelper;
    public SoftReference cachedTag;

    public ResultAppTagPresenter(RecyclerViewExposureHelper helper) {
        this.exposureHelper = helper;
    }

    @Override // unnamed.Releasable4
    public final void release() {
        // Safe to call repeatedly, because a null cache is skipped and the field ends up null
        // every time.
        SoftReference softReference = this.cachedTag;
        if (softReference != null) {
            softReference.clear();
        }
        this.cachedTag = null;
        LogUtils.INSTANCE.i("ResultAppTagBusinessPresenter", "onDetachView");
    }
}
