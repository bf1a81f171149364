/*
 * Continuation state for the suspending SearchAppInstallManager.pauseDownload. It holds the values
 * kept across suspension points, and on resumption it records the result, sets the label's top bit
 * and re-enters pauseDownload with itself.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PauseDownloadContinuation extends ContinuationImpl {
    public SearchAppInstallManager manager;
    public Object result;
    public int label;
    public String packageName;
    public final SearchAppInstallManager owner;
    public Map params;
    public String versionName;
    public String downloadUrl;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this call as a resumption, so the callee reuses this object.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; a resumed call takes its state from this
        // object's fields.
        return this.owner.pauseDownload(null, null, null, null, this, false);
    }

    public PauseDownloadContinuation(SearchAppInstallManager searchAppInstallManager, Continuation continuation) {
        super(continuation);
        this.owner = searchAppInstallManager;
    }
}
