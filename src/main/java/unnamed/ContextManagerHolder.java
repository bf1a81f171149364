/*
 * Lazily builds one process-wide ContextManager and caches it in INSTANCE. getManager locks
 * INSTANCE, so concurrent first calls create only one manager. That manager is built from the
 * application context, or from the given context when that is null. Later calls return the cached
 * manager and ignore their context argument.
 */
package unnamed;

import android.content.Context;

public final class ContextManagerHolder {

    public static final ContextManagerHolder INSTANCE = new ContextManagerHolder();
    public ContextManager manager = null;

    public static ContextManager getManager(Context context) {
        ContextManager manager;
        synchronized (INSTANCE) {
            if (INSTANCE.manager == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                INSTANCE.manager = new ContextManager(applicationContext);
            }
            manager = INSTANCE.manager;
        }
        return manager;
    }
}
