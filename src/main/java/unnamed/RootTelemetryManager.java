/*
 * Lazily creates one shared RootTelemetryManager on the first getInstance call and keeps a
 * DEFAULT_CONFIG built from all-zero and false arguments; config starts out null.
 */
package unnamed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryManager {
    public RootTelemetryConfiguration config;
    public static RootTelemetryManager instance;
    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);

    public static synchronized RootTelemetryManager getInstance() {
        RootTelemetryManager rootTelemetryManager;
        // The synchronized method and this block lock the same class object, so concurrent first
        // calls still create a single instance.
        synchronized (RootTelemetryManager.class) {
            if (instance == null) {
                instance = new RootTelemetryManager();
            }
            rootTelemetryManager = instance;
        }
        return rootTelemetryManager;
    }
}
