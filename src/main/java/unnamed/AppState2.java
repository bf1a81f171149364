package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The file-transfer kit's global state: the application context it was
 * set up with (ClearInvalidTasksAction stores it at start), falling back to the app's context, and
 * the name of the magic-link session (CosTransferInitContinuation sets it; the session server is
 * created and removed under it).
 */
public final class AppState2 {
    public static Context appContext;
    public static String sessionName;

    private AppState2() {
    }

    public static Context getContext() {
        Context context = appContext;
        return context != null ? context : AppContextHolder2.getAppContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Application getApplication() {
        return (Application) getContext().getApplicationContext();
    }

    public static String getSessionName() {
        return sessionName;
    }

    /** The session server is created under the session's name (and removed under it). */
    public static String getServiceName() {
        return sessionName;
    }

    public static void setSessionName(String name) {
        sessionName = name;
    }
}
