/*
 * Keeps the suspended state of HotSearchCombineController.fetchHotSearchData: the fields carry
 * values across suspension points, and label marks where execution resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation of HotSearchCombineController.fetchHotSearchData.
 */
public final class StateMachineContinuation3 extends ContinuationImpl {

    public boolean hotSearchEmpty;
    public boolean refreshing;
    public Object result;
    public int label;
    public long timeoutMs;
    public String key;
    public String name;
    public ValueHolder holder;

    public final HotSearchCombineController owner;

    public StateMachineContinuation3(HotSearchCombineController hotSearchCombineController,
        Continuation continuation) {
        super(continuation);
        this.owner = hotSearchCombineController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin convention that marks this call as a
        // resume, so fetchHotSearchData reuses this continuation rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchHotSearchData(false, false, this);
    }
}
