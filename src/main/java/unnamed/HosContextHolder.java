package unnamed;

import android.content.Context;

/**
 * Holds the application context that HosCallClient.initHosBase stores for the HOS IPC calls.
 */
public final class HosContextHolder {
    private static final HosContextHolder INSTANCE = new HosContextHolder();

    public Context context;

    private HosContextHolder() {
    }

    public static HosContextHolder getInstance() {
        return INSTANCE;
    }
}
