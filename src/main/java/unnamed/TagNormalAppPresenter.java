/*
 * Presenter holding an exposure helper and a soft reference field; release clears that reference,
 * drops it, then logs a detach message.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

public final class TagNormalAppPresenter implements Releasable4 {
    public final RecyclerViewExposureHelper exposureHelper;
    public SoftReference viewRef;

    public TagNormalAppPresenter(RecyclerViewExposureHelper exposureHelper) {
        this.exposureHelper = exposureHelper;
    }

    @Override
    public void release() {
        Reference ref = this.viewRef;
        // The null check lets release run before any reference is set, or more than once.
        if (ref != null) {
            ref.clear();
        }

        this.viewRef = null;
        LogUtils.INSTANCE.i("ResultTagNormalAppPresenter", "onDetachView");
    }
}
