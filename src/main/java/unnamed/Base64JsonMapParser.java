package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** 把 Base64 编码的 JSON 文本解析为 Map；解码失败时按空串解析 */
public final class Base64JsonMapParser {

    public Gson gson;

    public final Map decodeMap(String rawMap) {
        String json = rawMap;

        // Null or empty input goes to Gson unchanged. Bad Base64 becomes "", which Gson turns into
        // null, not into an empty map.
        if (rawMap != null && !TextUtils.isEmpty(rawMap)) {
            try {
                byte[] decoded = Base64.decode(rawMap, Base64.DEFAULT);
                json = new String(decoded, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                json = "";
            }
        }

        final Type type = new MapTypeToken().getType();
        return (Map) gson.fromJson(json, type);
    }

    /** The inverse of decodeMap: the map as JSON text in Base64; a null map is stored as null. */
    public final String encodeMap(Map map) {
        if (map == null) {
            return null;
        }
        return Base64.encodeToString(gson.toJson(map).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
}
