/*
 * Process-wide static holder for the Application, its Context and launch-state flags.
 * getApplication reads a field that must be assigned before its first use. The Context getters all
 * read one lazy value through getAppContext.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppContextHolder2 {
    public static Application application;
    public static boolean initialized;
    /** Set once the Application's onCreate has begun. */
    public static boolean isAppCreated;
    /** True until the home activity first stops (ActivityLifecycleTracker). */
    public static boolean isColdLaunch = true;

    public static final Lazy contextHolder = HashUtils.createIntStateFlow(16);

    /**
     * Throws UninitializedPropertyAccessException naming "application" while the field is still
     * null; the throw null after it is never reached.
     */
    public static final Application getApplication() {
        Application application = AppContextHolder2.application;
        if (application != null) {
            return application;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;

    }

    public static final Context getAppContext() {
        Context value = (Context) contextHolder.getValue();
        return value;

    }

    /**
     * getContext, get and getSAppContext are aliases that return the same lazy Context as
     * getAppContext.
     */
    public static final Context getContext() {
        return getAppContext();
    }

    public static final Context get() {
        return getAppContext();
    }

    public static final Context getSAppContext() {
        return getAppContext();
    }
}
