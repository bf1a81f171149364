/*
 * Picks, once at class load, the DelayScheduler exposed as mainDispatcher. It is the fallback
 * scheduler unless the kotlinx.coroutines.main.delay property is true and the main dispatcher
 * holder holds a DelayScheduler.
 */
package unnamed;

import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainDispatchers {
    public static final DelayScheduler mainDispatcher;

    static {
        DelayScheduler delayScheduler;
        int i = SystemDefaults.defaultValue;
        String str = null;
        // If a security manager refuses the property read, str stays null, which selects the
        // fallback.
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        // parseBoolean is true only for "true" in any letter case, so values such as "1" or "yes"
        // also select the fallback.
        if (str == null || !Boolean.parseBoolean(str)) {
            delayScheduler = FallbackDelayScheduler.INSTANCE;
        } else {
            CoroutineDispatcher coroutineDispatcher = CommonConstants.defaultSpec;
            ParallelLimitDispatcher parallelLimitDispatcher = (ParallelLimitDispatcher) MainDispatcherHolder.dispatcher;
            HandlerContext handler = ((HandlerContext) parallelLimitDispatcher).handler;
            delayScheduler = !(parallelLimitDispatcher instanceof DelayScheduler) ? FallbackDelayScheduler.INSTANCE : (DelayScheduler) parallelLimitDispatcher;
        }
        mainDispatcher = delayScheduler;
    }
}
