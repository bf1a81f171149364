// Stand-in for the route service (GRS) SDK's server client that ServiceCallTask queries (new API path first, the old
// one on 404/401); the SDK is served by no registry and the route server is not rebuilt: no route is known, so a
// request has no answer (null) and no request is recorded for a report.
package unnamed;

import android.content.Context;

import com.hihonor.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

public class GrsClient2 {
    public final Context context;
    public final GrsBaseInfo grsBaseInfo;
    public String newApiPath;
    public String oldApiPath;
    public final List<Object> pendingRequests = new ArrayList<>();
    public final List<Object> reportRecords = new ArrayList<>();
    public final JSONArray reportArray = new JSONArray();

    public GrsClient2(Context context, GrsBaseInfo grsBaseInfo) {
        this.context = context;
        this.grsBaseInfo = grsBaseInfo;
    }

    public GrsResponse requestServer(ExecutorService executorService, String apiPath, String serviceName, ServicePreferences preferences) {
        return null;
    }

    /** The app name the query is made for: the base info's. */
    public String resolveAppName() {
        return grsBaseInfo == null ? null : grsBaseInfo.getAppName();
    }
}
