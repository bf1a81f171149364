/*
 * Holds state for HomeFeedsCloudCtrl.loadFeedPage across a suspension. It keeps result, savedInt
 * and stateFlags, and when resumed it passes itself back into loadFeedPage.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapperContinuation extends ContinuationImpl {

    public int savedInt;

    public Object result;

    public int stateFlags;

    public final HomeFeedsCloudCtrl owner;

    public SuspendWrapperContinuation(HomeFeedsCloudCtrl homeFeedsCloudCtrl, Continuation continuation) {
        super(continuation);
        this.owner = homeFeedsCloudCtrl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets loadFeedPage tell that it is being resumed through this
        // continuation rather than called afresh.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.loadFeedPage(0, null, false, this);
    }
}
