/*
 * The coroutine continuation for SearchAppInstallManager.startDownload. The L$ fields hold locals
 * across suspension points, and label records where to resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;
import kotlin.coroutines.Continuation;

public final class SuspendCallState extends ContinuationImpl {
    public SearchAppInstallManager L$0;
    public String L$1;
    public Map L$2;
    public String L$3;
    public String L$4;
    public Object result;
    public int label;
    public final SearchAppInstallManager this$0;

    public SuspendCallState(SearchAppInstallManager searchAppInstallManager, Continuation continuation) {
        super(continuation);
        this.this$0 = searchAppInstallManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, following Kotlin's continuation
        // convention. startDownload is then re-entered with this state object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startDownload(null, null, null, null, null, false, this);
    }
}
