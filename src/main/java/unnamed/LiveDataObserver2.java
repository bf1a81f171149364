/*
 * Observes LiveData for HotSearchFloor, with behaviour chosen by index. Index 0 restarts a loader
 * coroutine when a soft-animation-end flag arrives. Index 1 restarts the hot-search job when the
 * "suggestion" user setting changes. Any other index requests a fresh trigger when a true flag
 * arrives and the view model holds no results. Each restart cancels the previous job first, so at
 * most one job per field is live.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LiveDataObserver2 implements Observer {
    public final int index;
    public final HotSearchFloor owner;

    public LiveDataObserver2(HotSearchFloor hotSearchFloor, int index) {
        this.index = index;
        this.owner = hotSearchFloor;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int index = this.index;
        HotSearchFloor hotSearchFloor = this.owner;
        switch (index) {
            case 0:
                ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(hotSearchFloor, "this$0");
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("HotSearchFloor", "softAnimEndObserver");
                // The field holds the Job from the previous launch. It is cancelled so that
                // repeated signals don't stack loaders.
                Job job = hotSearchFloor.hotSearchView;
                if (job != null) {
                    job.cancel(null);
                }
                // The loader is launched in the activity's lifecycle scope and receives 100L and
                // the floor itself.
                hotSearchFloor.hotSearchView = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(hotSearchFloor.activity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HotSearchFloorLoader(100L, hotSearchFloor));
                return;
            case 1:
                UserSettingValue userSettingValue = (UserSettingValue) obj;
                Intrinsics.checkNotNullParameter(hotSearchFloor, "this$0");
                Intrinsics.checkNotNullParameter(userSettingValue, "it");
                LogUtils logUtils2 = LogUtils.INSTANCE;
                String typeName = userSettingValue.typeName;
                logUtils2.i("HotSearchFloor", "configUserSettingFuncObserve " + typeName);
                // Setting changes of any other type are only logged.
                if (Intrinsics.areEqual(typeName, "suggestion")) {
                    kotlinx.coroutines.Job coroutineJob = hotSearchFloor.hotSearchJob;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                    // This uses the fragment's scope, not the activity's. launchWhenStarted
                    // suspends the block while the fragment is below STARTED.
                    hotSearchFloor.hotSearchJob = LifecycleOwnerKt.getLifecycleScope(hotSearchFloor.fragment).launchWhenStarted(new OwnerSuspendLambda(hotSearchFloor, null));
                    return;
                }
                return;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(hotSearchFloor, "this$0");
                if (booleanValue) {
                    Collection collection = (Collection) (hotSearchFloor.getViewModel()).getResults().getValue();
                    // A null or empty result list triggers a reload with an empty query. Existing
                    // results, or a false flag, leave things unchanged.
                    if (collection == null || collection.isEmpty()) {
                        hotSearchFloor.createTrigger("");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
