/*
 * Converts a Bundle's non-null entries into a new HashMap, and writes a result code and message
 * into a Bundle under fixed keys.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class BundleUtils2 {
    public static final HashMap<String, Object> toMap(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        HashMap<String, Object> map = new HashMap<>();
        Set<String> setKeySet = bundle.keySet();
        Intrinsics.checkNotNullExpressionValue(setKeySet, "keySet()");
        for (String str : setKeySet) {
            Object t = bundle.get(str);
            // Keys whose value is null are skipped, so the map can hold fewer entries than the
            // bundle; an empty bundle gives an empty map.
            if (t != null) {
                Intrinsics.checkNotNullExpressionValue(str, "key");
                map.put(str, t);
            }
        }
        return map;
    }

    public static void setCodeAndMessage(Bundle bundle, int i, String str) {
        // Any existing "code" and "message" entries are overwritten.
        bundle.putInt("code", i);
        bundle.putString("message", str);
    }
}
