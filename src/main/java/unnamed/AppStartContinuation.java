/*
 * Continuation for HnSearchApplication.handleDownloadState: invokeSuspend stores the resumed value
 * in input, flags state and calls handleDownloadState again with null and itself.
 */
package unnamed;

import com.hihonor.search.HnSearchApplication;
import com.hihonor.search.filedld.entity.DldState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppStartContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final HnSearchApplication app;
    public HnSearchApplication application;
    public DldState dldState;

    public AppStartContinuation(HnSearchApplication hnSearchApplication, Continuation continuation) {
        super(continuation);
        this.app = hnSearchApplication;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit of state marks the resumption while leaving its lower bits intact.
        this.state |= Integer.MIN_VALUE;
        return HnSearchApplication.handleDownloadState(this.app, null, this);
    }
}
