/*
 * Creates a new HomeFeedsObserver for its floor on each invoke. The variant maps to the observer's
 * second argument: 0 gives 0, 1 gives 2, and every other value gives 1. Each branch checks that
 * floor is non-null first, so a null floor fails before any observer is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ModelFactory implements NoArgFunction {
    public final HomeFeedsFloor floor;
    public final int variant;

    public ModelFactory(HomeFeedsFloor floor, int variant) {
        this.variant = variant;
        this.floor = floor;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeFeedsFloor homeFeedsFloor = this.floor;
                Intrinsics.checkNotNullParameter(homeFeedsFloor, "this$0");
                return new HomeFeedsObserver(homeFeedsFloor, 0);
            case 1:
                HomeFeedsFloor homeFeedsFloor2 = this.floor;
                Intrinsics.checkNotNullParameter(homeFeedsFloor2, "this$0");
                return new HomeFeedsObserver(homeFeedsFloor2, 2);
            default:
                HomeFeedsFloor homeFeedsFloor3 = this.floor;
                Intrinsics.checkNotNullParameter(homeFeedsFloor3, "this$0");
                return new HomeFeedsObserver(homeFeedsFloor3, 1);
        }
    }
}
