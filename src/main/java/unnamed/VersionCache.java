package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.hihonor.search.utils.LogUtils;

/**
 * The app version code the previous run stored (used by DnsConfigInitTask, which reports and
 * migrates on a change): read once when the class loads, 0 when none was stored, and the current
 * version code is stored in its place for the next run.
 */
public final class VersionCache {
    public static final int version;

    static {
        int stored = 0;
        try {
            Context context = AppContextHolder2.getAppContext();
            SharedPreferences prefs = context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE);
            stored = prefs.getInt("key_cache_version_code", 0);
            prefs.edit().putInt("key_cache_version_code", PackageUtils.VERSION_CODE).apply();
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("VersionCache", "read version error:" + th);
        }
        version = stored;
    }

    private VersionCache() {
    }
}
