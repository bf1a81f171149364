/*
 * Holds the suspended state of SearchAppInstallManager.onAppUninstalled. invokeSuspend saves the
 * resumed result, sets the sign bit of label and calls onAppUninstalled again with a null argument
 * and this object; source and key are public slots for that call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CvCallContinuation extends ContinuationImpl {
    public CvCallContinuation(SearchAppInstallManager owner,
                              Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return owner.onAppUninstalled(null, this);
    }

    public final SearchAppInstallManager owner;
    public Object result;
    public int label;
    public SearchAppInstallManager source;
    public String key;
}
