/*
 * Continuation for GeneralTabViewModel.bindAdList: when resumed it stores the result, sets the
 * sign bit of label to mark resumption, and re-enters bindAdList with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final GeneralTabViewModel owner;

    public ResumeContinuation3(GeneralTabViewModel generalTabViewModel, Continuation continuation) {
        super(continuation);
        this.owner = generalTabViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.bindAdList(null, this);
    }
}
