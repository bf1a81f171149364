/*
 * Holds the suspended state of AppSearchHelper.interfaceRunner (label, last result and saved
 * locals) so that call can resume where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterfaceRunnerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppSearchHelper this$0;
    public String tag;
    public String path;
    public String host;
    public String method;
    public long startTime;

    public InterfaceRunnerContinuation(AppSearchHelper appSearchHelper, Continuation continuation2) {
        super(continuation2);
        this.this$0 = appSearchHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume value and sets the sign bit of label, then calls interfaceRunner again
        // with this continuation in place of its other two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.interfaceRunner(null, null, this);
    }
}
