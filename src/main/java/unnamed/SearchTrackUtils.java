/*
 * Builds analytics events and sends them to the shared tracker. Each reporter fills event-specific
 * fields, and addCommonParams adds the scene id, fixed source and client names, the current time
 * and the app version before reporting under an event id. Both reporters skip reporting entirely
 * when DeviceUtil2.isEnabledR() returns true.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchTrackUtils {
    public static long timestamp;
    public static final Lazy sceneIdMap = HashUtils.createIntStateFlow(6);

    public static void addCommonParams(String str, LinkedHashMap linkedHashMap) {
        // An event id with no entry in the lazily built map is still reported, with an empty id.
        String sceneId = (String) ((Map) sceneIdMap.getValue()).get(str);
        if (sceneId == null) {
            sceneId = "";
        }
        linkedHashMap.put("id", sceneId);
        linkedHashMap.put("p", "NovaFindService");
        linkedHashMap.put("s", "NovaFindClient");
        String time = "";
        try {
            // The format gives date, time with milliseconds and a zone offset.
            String formatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                    Locale.getDefault(Locale.Category.FORMAT)).format(new Date());
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            time = formatted;
        } catch (Exception e) {
            LogUtils.INSTANCE.e("OpsTrack", StringFormat.concat("getCurrentDateString :", e));
        }
        linkedHashMap.put("t", time);
        linkedHashMap.put("app_version", PackageUtils.VERSION_NAME);
        AnalyticsHolder.tracker.report(str, linkedHashMap);
    }

    public static void reportInterfaceResult(long j, String url, boolean z) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (DeviceUtil2.isEnabledR()) {
            LogUtils logUtils = LogUtils.INSTANCE;
            return;
        }
        LinkedHashMap params = MapFactory.of("interface_name", url, "interfaceCount", "1");
        // The success flag is sent as "1" or "0".
        params.put("interfaceSuccessCount", String.valueOf(z ? 1 : 0));
        // The network type is read at report time, not when the request ran.
        params.put("networkType", String.valueOf(NetworkStateManager.getNetworkType()));
        // The duration is passed through unchanged as text.
        params.put("interface_time", String.valueOf(j));
        addCommonParams("881301010031", params);
    }

    public static void reportSearchTime(String str, String costTime) {
        Intrinsics.checkNotNullParameter(costTime, "costTime");
        if (DeviceUtil2.isEnabledR()) {
            LogUtils logUtils = LogUtils.INSTANCE;
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        addCommonParams("881301010029", MapFactory.linkedMapOf("searchType", str, "searchTime", costTime, "networkType", String.valueOf(NetworkStateManager.getNetworkType())));
    }
}
