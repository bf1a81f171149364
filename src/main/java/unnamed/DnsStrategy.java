/*
 * Holds one DNS strategy's hosts, IPs, flags, caches, timing values and extras, plus a helper that
 * turns a JSON array into a String array.
 */
package unnamed;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class DnsStrategy {
    public String[] hosts;
    public String[] ips;
    public boolean ipv6Enabled;
    public ShaderProgram ipStrategy;
    public boolean enabled;
    public StatusMessage ipCache;
    public long timestamp;
    public long expireTime;
    public Map extras;

    public static String[] jsonArrayToStringArray(JSONArray jArr) {
        if (null == jArr || jArr.length() == 0) {
            // Null or empty input gives an empty array, never null.
            return new String[0];
        }
        String[] result = new String[jArr.length()];

        for (int i = 0; i < jArr.length(); i++) {
            try {
                result[i] = jArr.getString(i);
            } catch (JSONException e) {
                NetLogger.error(
                        "DnsStrategy",
                        "jsonArrayToArray error:" + e.getMessage()
                );
            }
        }
        return result;
    }
}
