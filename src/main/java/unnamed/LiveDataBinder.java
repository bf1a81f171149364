/*
 * Helpers that launch a coroutine in a LifecycleOwner's lifecycleScope to collect a Flow while the
 * lifecycle is at least a given state. collectWithState delegates the collecting to
 * LifecycleFlowCollector and collectOnLifecycle to RepeatOnLifecycleCollector. The two STARTED
 * variants just fix the state at STARTED. Because every launch uses lifecycleScope, collection is
 * cancelled when the owner is destroyed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public abstract class LiveDataBinder {

    public static final Job collectWithState(kotlinx.coroutines.flow.Flow flow, LifecycleOwner lifecycleOwner, Lifecycle.State minActiveState, Function1 collector) {

        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(minActiveState, "minActiveState");
        // The returned Job lets a caller stop collecting before the owner is destroyed.
        return CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new LifecycleFlowCollector(flow, lifecycleOwner, minActiveState, collector, null), 3);
    }

    public static Job collectWhenStarted(kotlinx.coroutines.flow.Flow flow, LifecycleOwner lifecycleOwner, Function1 collector) {

        return collectWithState(flow, lifecycleOwner, Lifecycle.State.STARTED, collector);
    }

    public static final Job collectOnLifecycle(kotlinx.coroutines.flow.Flow flow, LifecycleOwner lifecycleOwner, Lifecycle.State minActiveState, Function1 collector) {

        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(minActiveState, "minActiveState");
        return CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new RepeatOnLifecycleCollector(flow, lifecycleOwner, minActiveState, collector, null), 3);
    }

    public static void collectStartedOnLifecycle(kotlinx.coroutines.flow.Flow flow, LifecycleOwner lifecycleOwner, Function1 collector) {

        // The Job is discarded here, so this collection ends only when the lifecycle scope is
        // cancelled.
        collectOnLifecycle(flow, lifecycleOwner, Lifecycle.State.STARTED, collector);
    }

}
