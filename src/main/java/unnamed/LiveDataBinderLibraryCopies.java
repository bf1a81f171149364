package unnamed;

/*
 * LiveDataBinderLibraryCopies.java: a member of LiveDataBinder (same package), unchanged, kept out
 * of the build (build-excludes.txt): launchInScope, which no file calls; its body is kotlinx Flow.launchIn
 * (a decompiled launch of a flow-collecting block), over a LaunchableFlow no file holds.
 */
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataBinderLibraryCopies {

    /**
     * Launches in the given scope, not a lifecycle scope.
     */
    public static final ReportingJob launchInScope(LaunchableFlow flow, kotlinx.coroutines.CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        return dc3.E0(scope, new SuspendFlowAction(flow, null));
    }
}
