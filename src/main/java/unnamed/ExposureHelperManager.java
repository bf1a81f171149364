/*
 * Tracks RecyclerViewExposureHelper instances per FragmentActivity in a concurrent map. bindHelper
 * adds a helper to the activity's holder, creating and storing that holder on the first bind;
 * getHelpers hands out a snapshot copy; unbindHelper removes one helper.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureHelperManager {
    public final ConcurrentHashMap<FragmentActivity, ExposureHelperHolder> helpersByActivity = new ConcurrentHashMap<>();

    public final void bindHelper(FragmentActivity activity, RecyclerViewExposureHelper helper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A destroyed activity gets no holder, so a helper bound after destruction is dropped with
        // only a warning.
        if (activity.isDestroyed()) {
            LogUtils.INSTANCE.w("Hot_AppDownloadVhMg", "bindRvHelper destroyed");
            return;
        }
        ConcurrentHashMap<FragmentActivity, ExposureHelperHolder> concurrentHashMap = this.helpersByActivity;
        ExposureHelperHolder existingHolder = concurrentHashMap.get(activity);
        if (existingHolder != null) {
            existingHolder.addHelper(helper);
            return;
        }
        ExposureHelperHolder newHolder = new ExposureHelperHolder(activity);
        newHolder.addHelper(helper);
        concurrentHashMap.put(activity, newHolder);
    }

    public final List<RecyclerViewExposureHelper> getHelpers(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ExposureHelperHolder holder = this.helpersByActivity.get(activity);
        // Returns a new ArrayList so callers can iterate while helpers are bound or unbound; an
        // activity with no holder yields the shared empty list.
        return holder != null ? new ArrayList(holder.helpers) : EmptyList.INSTANCE;
    }

    public final void unbindHelper(FragmentActivity activity, RecyclerViewExposureHelper helper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ExposureHelperHolder holder = this.helpersByActivity.get(activity);
        // The holder stays in the map even after its last helper is removed; an unknown activity
        // is ignored.
        if (holder != null) {
            holder.helpers.remove(helper);
        }
    }
}
