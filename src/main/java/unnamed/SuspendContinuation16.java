/*
 * Continuation that holds the saved state of DownloadTaskRunner.runFakeProgressLoop between
 * suspensions: one object, one long and one int slot, plus the label. On resume, invokeSuspend
 * stores the incoming result and calls that method again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation16 extends ContinuationImpl {
    public DownloadTaskRunner L$0;
    public long J$0;
    public int I$0;
    public Object labelSwitcher;
    public int label;
    public final DownloadTaskRunner caller;

    public SuspendContinuation16(DownloadTaskRunner runner, Continuation continuation) {
        super(continuation);
        this.caller = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.labelSwitcher = obj;
        // ORs in the sign bit and keeps the lower bits of label; for example, 1 becomes 0x80000001
        // before the method is called again.
        this.label |= Integer.MIN_VALUE;
        return this.caller.runFakeProgressLoop(this);
    }
}
