/*
 * Wraps a deferred check as a Function0 that, when invoked, calls the callback with TRUE only if
 * the controller is neither cancelled nor finished, then returns Unit. Both classId branches test
 * the same two flags, only in a different order, so they give the same result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClosureRunnable implements Function0 {
    public final int classId;
    public final GuideController controller;
    public final Function1 callback;

    public ClosureRunnable(GuideController controller, Function1 callback, int classId) {
        this.classId = classId;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        int index = this.classId;
        Function1 callback = this.callback;
        GuideController controller = this.controller;
        // Any classId other than 0 takes the default branch.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The flags are read at invoke time, so a controller cancelled or finished after
                // this object was made suppresses the callback; the callback never receives FALSE.
                if (!controller.cancelled) {
                    if (!controller.finished) {
                        callback.invoke(Boolean.TRUE);
                    }
                }
                return result;
            default:
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                if (!controller.finished) {
                    if (!controller.cancelled) {
                        callback.invoke(Boolean.TRUE);
                    }
                }
                return result;
        }
    }
}
