package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.hihonor.search.utils.LogUtils;

import java.util.Set;

/**
 * Reads the close-transy switch from a device flag and a stored preference.
 */
public abstract class ConfigSwitchUtil {
    public static final Set<String> keys = ArraysKt.toSet(new String[]{"PTK", "VCA"});

    // The device flag gives the default; a stored preference overrides it.
    public static boolean isCloseTransyEnabled() {
        String sdk30 = (String) DeviceUtil2.lazy28.getValue();
        // Defaults to true only when the device's product (ro.build.product) is "PTK" or "VCA".
        boolean closeTransyValue = CollectionsKt.contains(keys, sdk30);
        Context context = AppContextHolder2.getAppContext();
        try {
            closeTransyValue = context.getSharedPreferences("config_sp_file", Context.MODE_PRIVATE).getBoolean("key_switch_config_closetransy", closeTransyValue);
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("getBoolean error:", e));
        }
        return closeTransyValue;
    }
}
