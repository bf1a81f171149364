/*
 * Holds the suspended state of SearchAppInstallManager.isAppInstalledInternal as a Kotlin
 * coroutine continuation. The name, result and label fields persist across suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public String name;
    public Object result;
    public final SearchAppInstallManager this$0;
    public int label;

    public ContinuationImpl2(SearchAppInstallManager searchAppInstallManager, Continuation con2) {
        super(con2);
        this.this$0 = searchAppInstallManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention of marking the re-entry as
        // a resumption of this existing continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isAppInstalledInternal(null, null, this);
    }

}
