// Stand-in for the device maker's GRS SDK helper that holds the app's route names, records its queries and turns a
// cached route into a URL. No registry serves it; routes answer the app's configured base URL (see GrsRouteQuery).
package unnamed;

import android.content.Context;

public final class GrsHelper {
    public final Context context;
    public final String appName;
    public final String virtualAppName;
    private GrsRequestInfo lastRecord;

    public GrsHelper(Context context, String appName, String virtualAppName) {
        this.context = context;
        this.appName = appName;
        this.virtualAppName = virtualAppName;
    }

    /** Remembers the last query made for this app (kept in memory only). */
    public void updateRecord(Context context, GrsRequestInfo requestInfo) {
        lastRecord = requestInfo;
    }

    public GrsRequestInfo getLastRecord() {
        return lastRecord;
    }

    /** The URL of a cached country route; the cache holds no URLs here, so the configured base URL answers. */
    public String resolveServiceUrl(Object countryBean, GrsRequestInfo requestInfo) {
        return GrsRouteQuery.configuredBaseUrl(context);
    }
}
