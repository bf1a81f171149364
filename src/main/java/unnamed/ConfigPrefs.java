/*
 * Writes and deletes entries of the "config_sp_file" preferences through the application context.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigPrefs {

    public static final ConfigPrefs instance = new ConfigPrefs();

    public static void removePref(String str) {
        Context context = AppContextHolder2.getAppContext();
        Intrinsics.checkNotNullParameter(context, "ctx");
        if (!"config_sp_file".equals("")) {
            try {
                // apply() writes asynchronously; any thrown error is logged and swallowed.
                context.getSharedPreferences("config_sp_file", Context.MODE_PRIVATE).edit().remove(str).apply();
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("SharePrefUtil", "delete error:" + th);
            }
        }
    }

    public static void savePref(Object obj, String str) {
        // Value comes first and key second, the reverse of the order SpUtils.put receives them.
        SpUtils.put(AppContextHolder2.getAppContext(), "config_sp_file", str, obj);
    }
}
