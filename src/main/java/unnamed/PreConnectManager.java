package unnamed;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The network kit's pre-connect list (NetworkConfig creates the one instance and warms a connection to each
 * url on executor). Used by its caller; no file adds urls, so the list stays empty.
 */
public final class PreConnectManager {
    public static volatile PreConnectManager instance;
    public final HashSet<String> urls = new HashSet<>();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
