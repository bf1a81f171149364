/*
 * Tracks the download holders and exposure helpers that belong to one FragmentActivity. The
 * constructor records whether the activity was already destroyed. Only when it was not does it
 * register fragment and activity lifecycle callbacks that are given this manager. bindHelper
 * queues each helper at most once and refuses new helpers once the destroyed flag is set. destroy
 * recycles every holder in the map and empties the queue. Equality and hashing depend on the
 * activity alone, so two managers built for the same activity are interchangeable as map keys.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class AppDownloadViewHolderManager {
    public final FragmentActivity activity;
    public final ConcurrentHashMap holders;
    public final LinkedList pendingHelpers;
    /**
     * Set only in the constructor, from activity.isDestroyed(); bindHelper is the only reader
     * here.
     */
    public boolean destroyed;

    public final void bindHelper(RecyclerViewExposureHelper recyclerViewExposureHelper) {
        if (destroyed) {
            LogUtils.INSTANCE.w("Hot_AppDownloadVhMg", "bindRvHelper2 destroyed");
            return;
        }
        LinkedList linkedList = this.pendingHelpers;
        // LinkedList.contains scans the list with equals, so adding is linear in the queue length
        // and a repeated helper is silently ignored.
        if (linkedList.contains(recyclerViewExposureHelper)) {
            return;
        }
        linkedList.add(recyclerViewExposureHelper);
    }

    public final void destroy() {
        LogUtils.INSTANCE.i("Hot_AppDownloadVhMg", "destroy");
        ConcurrentHashMap concurrentHashMap = holders;
        try {
            // work on a copy so the live map can be cleared first
            Map snapshot = new ConcurrentHashMap(concurrentHashMap);
            // Holders put into the live map after this clear stay there and are not recycled by
            // this call.
            concurrentHashMap.clear();
            // Each holder from the copy is recycled exactly once, in the copy's iteration order.
            for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                String key = (String) entry.getKey();
                ((RecyclableDownloadHolder) entry.getValue()).recycle();
            }
            pendingHelpers.clear();
        } catch (Exception e) {
            LogUtils.INSTANCE.e("Hot_AppDownloadVhMg", "destroy error", e);
        }
    }

    public AppDownloadViewHolderManager(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        if (!activity.isDestroyed()) {
            destroyed = false;
        } else {
            destroyed = true;
        }
        // Passing false to registerFragmentLifecycleCallbacks limits the callbacks to fragments of
        // this FragmentManager, not their child fragments; the activity watcher receives both the
        // manager and the adapter.
        if (!destroyed) {
            FragmentLifecycleAdapter lifecycleAdapter = new FragmentLifecycleAdapter(this, 1);
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleAdapter, false);
            activity.registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher(this, lifecycleAdapter));
        }
        this.holders = new ConcurrentHashMap();
        this.pendingHelpers = new LinkedList();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDownloadViewHolderManager)) {
            return false;
        }
        AppDownloadViewHolderManager appDownloadViewHolderManager = (AppDownloadViewHolderManager) obj;
        if (!Intrinsics.areEqual(this.activity, appDownloadViewHolderManager.activity)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return activity.hashCode();
    }

    @Override
    public final String toString() {
        return "Avh(activity=" + this.activity + ")";
    }
}
