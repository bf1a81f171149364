/*
 * Continuation frame for GeneralTabViewModel.handleIntent; label and the lastInput, intent and
 * viewModel fields hold that function's state across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingInvoker extends ContinuationImpl {
    public int label;
    public Object lastInput;
    public Intent2 intent;
    public GeneralTabViewModel viewModel;
    public Object result;
    public final GeneralTabViewModel outer;

    public SuspendingInvoker(GeneralTabViewModel outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resume value is stored first, so handleIntent can read it when re-entered with this
        // frame.
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return outer.handleIntent(null, this);
    }
}
