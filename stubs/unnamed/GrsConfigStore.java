// Stand-in for the device maker's GRS SDK store of route configs fetched from the route server, per app name. No
// registry serves it; the route server is not reached here, so the store stays empty and callers query routes.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class GrsConfigStore {
    public static final GrsConfigStore instance = new GrsConfigStore();

    public final Map<String, AppInfo2> appBeans = new HashMap<>();
}
