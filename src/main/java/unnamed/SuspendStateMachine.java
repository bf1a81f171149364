/*
 * Continuation for a suspended ad fetch on the controller; each resume stores the result and
 * re-enters the fetch with this object.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList list;
    public int label;
    public long position;
    public Object result;
    public final unnamed.ActivateAdCombineController controller;

    public SuspendStateMachine(unnamed.ActivateAdCombineController combineController, Continuation continuation) {
        super(continuation);
        this.controller = combineController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells the re-entered function it is resuming from saved state
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.controller.fetchGoogleAds(null, null, null, 0, this);
    }
}
