/*
 * Wraps a call on an access method as a Callable so it can be handed to an executor. The
 * constructor captures the target, name, parameter map, extra object and a type selector, and
 * call() passes them to one of two static posting routines on AbstractAccessMethod.
 */
package unnamed;

import com.hihonor.intellianalytics.unifiedaccess.base.AbstractAccessMethod;

import java.util.Map;
import java.util.concurrent.Callable;

public final class AccessMethodCallable implements Callable {
    public final int type;
    /**
     * Typed as Object but cast to AbstractAccessMethod in call(), so a wrong object fails with
     * ClassCastException only when the task runs.
     */
    public final Object accessMethod;
    public final String name;
    public final Map params;
    public final Object extra;

    public AccessMethodCallable(Object accessMethod, String name, Map params, Object extra, int type) {
        this.type = type;
        this.accessMethod = accessMethod;
        this.name = name;
        this.params = params;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        int type = this.type;
        String name = this.name;
        Object extra = this.extra;
        Map params = this.params;
        Object accessMethod = this.accessMethod;
        // Type 0 selects postSyncTask; 1 and any other value reach postSyncV2Task, so an unknown
        // type never fails here.
        switch (type) {
            case 0:
                return AbstractAccessMethod.postSyncTask((AbstractAccessMethod) accessMethod, name, params, extra);
            // The voiceaccess variant (no file creates it; voiceaccess posts through its own lambda)
            // is in AccessMethodCallableLibraryCopies.
            case 1:
            default:
                return AbstractAccessMethod.postSyncV2Task((AbstractAccessMethod) accessMethod, name, params, extra);
        }
    }
}
