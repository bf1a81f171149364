// Stand-in for the device maker's GRS (global route service) SDK route query, which no registry serves. The route
// service is a remote server and is not rebuilt, and this class has no network of its own: every query answers the
// base URL the app already configures (assets/hihonor/server_address_feed.json, key "base_url", the file the feed's
// Retrofit client reads), or nothing when that file is absent.
package unnamed;

import android.content.Context;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class GrsRouteQuery {
    static final String APP_CONFIG_FILE = "hihonor/server_address_feed.json";

    private final Context context;

    public GrsRouteQuery(Context context, int sdkVersion) {
        this.context = context;
    }

    /** The route of the service for the country, or null when the app configures no base URL. */
    public String queryRoute(String appName, String serviceName, String countryCode, String rootName) {
        String url = configuredBaseUrl(context);
        return url.isEmpty() ? null : url;
    }

    /** Like queryRoute, but answers "" instead of null; the named local route file is not shipped. */
    public String queryRouteOrDefault(String serviceName, String countryCode, String rootName, String fileName) {
        return configuredBaseUrl(context);
    }

    static String configuredBaseUrl(Context context) {
        if (context == null) {
            return "";
        }
        try (InputStream in = context.getAssets().open(APP_CONFIG_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[512];
            int n;
            while ((n = reader.read(buffer)) > 0) {
                text.append(buffer, 0, n);
            }
            return new JSONObject(text.toString()).optString("base_url", "");
        } catch (Exception e) {
            return "";
        }
    }
}
