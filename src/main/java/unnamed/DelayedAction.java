/*
 * Kotlin lambda holder that runs one of two deferred actions on a ServiceCenterActivity, chosen by
 * the index given at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction implements Function0 {
    public final int index;
    public final ServiceCenterActivity owner;

    public DelayedAction(ServiceCenterActivity serviceCenterActivity, int index) {
        this.index = index;
        this.owner = serviceCenterActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ServiceCenterActivity serviceCenterActivity = this.owner;
        // Index 0 returns a new ServiceCenterTask for the activity with argument 1. Any other
        // index calls loadContent and returns Unit. Either branch throws first if the activity
        // passed in was null.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(serviceCenterActivity, "this$0");
                return new ServiceCenterTask(serviceCenterActivity, 1);
            default:
                Intrinsics.checkNotNullParameter(serviceCenterActivity, "this$0");
                serviceCenterActivity.loadContent();
                return Unit.INSTANCE;
        }
    }
}
