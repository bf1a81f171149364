package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type of a JSON object read or written as a map of names to values (Gson in
 * Base64JsonMapParser, Moshi in BaseHiAnalyticsTracker's event log).
 */
class MapTypeToken extends TypeToken<Map<String, Object>> {
    public MapTypeToken() {
    }
}
