// Stand-in for the device maker's GRS SDK manager of the app's local (bundled) route config, which no registry
// serves: LocalManagerProxy asks it for a route's addresses when the route server gave none. No local route
// config ships with the app, so it holds no app config and knows no addresses (null), and the caller's query fails.
package unnamed;

import android.content.Context;

import com.hihonor.framework.network.grs.GrsBaseInfo;

import java.util.Map;

public final class LocalGrsManager {
    public final String logTag = "LocalGrsManager";
    public ApplicationBean appGrs;

    public Map getServiceAddresses(Context context, GrsBaseInfo grsBaseInfo, GrsPolicy grsPolicy, String routeBy) {
        return null;
    }
}
