/*
 * Reads device settings that gate plugin-engine search and nearby features, and turns on one
 * switch through a content provider call. The three query methods log what they read and return
 * false instead of failing when a value is missing or reading throws. The single instance carries
 * no state, and every method is static.
 */
package unnamed;

import android.os.Bundle;
import android.provider.Settings;

import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Result;
import kotlin.ResultKt;

public final class ExternalSwitchManager extends ContentProviderCaller {

    public static final ExternalSwitchManager instance = new ExternalSwitchManager();

    /**
     * Calls operateAuthorizedApplicationSwitch with the aipluginengine provider name and status:1,
     * and only logs the returned Bundle.
     */
    public static void enableAuthorizedApplicationSwitch(ExternalSwitchManager externalSwitchManager) {
        Bundle result = ContentProviderCaller.call(
                "operateAuthorizedApplicationSwitch",
                "com.hihonor.provider.aipluginengine",
                "status:1",
                null
        );
        LogUtils.INSTANCE.i("ExternalSwitchManager", "operateAuthorizedApplicationSwitch:" + result);
    }

    /**
     * True only when the global setting reads exactly "1"; any other value, an absent setting or a
     * thrown error gives false.
     */
    public static boolean queryAuthorizedApplicationSwitch() {
        Object failure;
        try {
            String str = Settings.Global.getString(
                    AppContextHolder2.getAppContext().getContentResolver(),
                    "com_hihonor_aipluginengine_authorized_application_search"
            );
            if (str != null) {
                boolean areEqual = "1".equals(str);
                LogUtils.INSTANCE.i("ExternalSwitchManager", "queryAuthorizedApplicationSwitch:" + areEqual);
                return areEqual;
            }
            // No error happened, so the failure check below finds nothing and logs nothing.
            failure = null;
        } catch (Throwable th) {
            failure = ResultKt.createFailure(th);
        }
        // A caught error is wrapped as a Result failure, and its message is logged before
        // returning false.
        Throwable th2 = ResultValue.exceptionOrNull(failure);
        if (th2 != null) {
            LogUtils.INSTANCE.i("ExternalSwitchManager",
                    StringUtils3.concat("queryAuthorizedApplicationSwitch:", th2.getMessage()));
        }
        return false;
    }

    /**
     * Expects the global setting to hold a JSON object of string keys to integers; true only when
     * switchValue is 1, e.g. {"switchValue":1} gives true while {"switchValue":0}, {} or
     * unparseable text give false.
     */
    public static boolean queryEnhancedServiceSwitch() {
        try {
            String str = Settings.Global.getString(
                    AppContextHolder2.getAppContext().getContentResolver(),
                    "enhanced_intelliability_enabled"
            );
            if (str != null) {
                Moshi moshi = MoshiHolder.moshi;
                ParameterizedType type = Types.newParameterizedType(Map.class, String.class, Integer.class);
                Map map = (Map) MoshiHolder.fromJson(str, (Type) type);
                // A null parse result becomes an empty map, which has no switchValue and so yields
                // false.
                if (map == null) {
                    map = new LinkedHashMap<>();
                }
                Integer num;
                boolean enabled = map.containsKey("switchValue")
                        && (num = (Integer) map.get("switchValue")) != null
                        && num.intValue() == 1;
                LogUtils.INSTANCE.i("ExternalSwitchManager", "queryEnhancedServiceSwitch:" + enabled);
                return enabled;
            }
            LogUtils.INSTANCE.i("ExternalSwitchManager", "queryEnhancedServiceSwitch: null");
            return false;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            LogUtils.INSTANCE.i("ExternalSwitchManager", "queryEnhancedServiceSwitch:error");
            return false;
        }
    }

    /**
     * Reads the system setting with default 0, so an absent value gives false; only 1 gives true.
     */
    public static boolean queryNearbyStatus() {
        try {
            int agreeState = Settings.System.getInt(
                    AppContextHolder2.getAppContext().getContentResolver(),
                    "super_device_agree_state",
                    0
            );
            LogUtils.INSTANCE.i("ExternalSwitchManager", "queryNearbyStatus: agreeState");
            return agreeState == 1;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            LogUtils.INSTANCE.i("ExternalSwitchManager", "queryNearbyStatus:error");
            return false;
        }
    }

    /**
     * Checks five fixed app packages against their own global setting keys and returns, in
     * insertion order, the package-to-key pairs whose setting is 0 or unreadable.
     */
    public static LinkedHashMap<String, String> getUnauthorizedApplications(ExternalSwitchManager manager) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("com.hihonor.photos", "com_hihonor_aipluginengine_info_management_gallery");
        linkedHashMap.put("com.hihonor.calendar", "com_hihonor_aipluginengine_info_management_calender");
        linkedHashMap.put("com.hihonor.notepad", "com_hihonor_aipluginengine_info_management_notepad");
        linkedHashMap.put("com.hihonor.hnofficelauncher", "com_hihonor_aipluginengine_info_management_honor_documents");
        linkedHashMap.put("com.hihonor.collectcenter", "com_hihonor_aipluginengine_info_management_collect_center");

        LinkedHashMap<String, String> linkedHashMap2 = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
            String value = entry.getValue();
            Object obj;
            try {
                obj = Settings.Global.getInt(
                        AppContextHolder2.getAppContext().getContentResolver(),
                        value
                );
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            // getInt without a default throws when the setting is absent, so a missing or failing
            // key counts as 0 and its app is reported unauthorized.
            if (obj instanceof Result.Failure) {
                obj = 0;
            }
            if (((Number) obj).intValue() == 0) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        return linkedHashMap2;
    }
}
