/*
 * Static helpers around user privacy choices. Agreement status comes from the "welcome_page_agree"
 * flag in "app_sp_file", while demo mode reports agreement and seeds recommendation defaults. A
 * per-provider list of SettingCpBean switches is stored as JSON under "recommend_CP_LIST";
 * setTpSwitch rewrites it with the personalised-recommendation flag in FeatureGate, while
 * shouldShowOAIDDialog and isTikTokAllowed read it back. TikTok availability depends on
 * AreaControl.isDr3 and FeatureFlags2.isFeatureC. The instance fields are per-instance flags, of
 * which setBlankClick sets blankClick.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyControlManager {
    public boolean agreed;
    public boolean oaidDialogShown;
    public boolean blankClick;
    public boolean tiktokEnabled;

    /**
     * The Moshi adapter is built for List<SettingCpBean>, the same type getRecommendCpList parses
     * with.
     */
    public static void saveRecommendCpList(List list) {
        JsonAdapter jsonAdapterAdapter = MoshiHolder.moshi.adapter(Types.newParameterizedType(List.class, SettingCpBean.class));
        Intrinsics.checkNotNullExpressionValue(jsonAdapterAdapter, "adapter(...)");
        String json = jsonAdapterAdapter.toJson(list);
        // A null JSON result is saved as an empty string, which getRecommendCpList reads back as "no list".
        SharePrefUtil.putValue(json == null ? "" : json, "recommend_CP_LIST");
    }

    /**
     * Returns null when nothing is stored or parsing throws, and an empty list when fromJson
     * yields null; callers treat null as "no list", e.g. shouldShowOAIDDialog counts it as every
     * switch on.
     */
    public static List getRecommendCpList() {
        String str = SharePrefUtil.getStringPref("recommend_CP_LIST");
        if (str.length() <= 0) {
            return null;
        }
        try {
            ParameterizedType type = Types.newParameterizedType(List.class, SettingCpBean.class);
            Intrinsics.checkNotNullExpressionValue(type, "newParameterizedType(...)");
            List list = (List) MoshiHolder.fromJson(str, (Type) type);
            return list == null ? new ArrayList() : list;
        } catch (Exception unused) {
            LogUtils.INSTANCE.i("PrivacyControlManager", "try jsonToBeanList error");
            return null;
        }
    }

    /**
     * The industries the associate request names. No part of the app stores any, so none is sent
     * (null, the request's own default).
     */
    public static List<String> getIndustries() {
        return null;
    }

    /**
     * Whether the user has signed the privacy agreement (see querySignStatus).
     */
    public static boolean isPrivacySigned() {
        return querySignStatus();
    }

    /**
     * In demo mode the result is true whatever is stored; if no agreement was recorded it first
     * marks agreement in LocalTagStore when no notify_search_status key exists, then sets
     * intelligent recommendation to 2 and personalised recommendation on.
     */
    public static boolean querySignStatus() {
        boolean z = false;
        if (DeviceUtil2.isDemoMode()) {
            if (!SpUtils.contains(AppContextHolder2.getAppContext(), "app_sp_file", "welcome_page_agree")) {
                if (!SpUtils.contains(AppContextHolder2.getAppContext(), "app_sp_file", "notify_search_status")) {
                    LocalTagStore.instance.updateAgreeState(true);
                }
                ServiceLocator2.getFeatureGate().getClass();
                FeatureGate.setIntelligentRecommendation(2);
                ServiceLocator2.getFeatureGate().getClass();
                FeatureGate.setRecommendPersonalised(true);
            }
            LogUtils.INSTANCE.i("PrivacyControlManager", "querySignStatus DemoVersion ");
            return true;
        }
        Context appContext = AppContextHolder2.getAppContext();
        Intrinsics.checkNotNullParameter(appContext, "ctx");
        if ("app_sp_file".length() != 0 && "welcome_page_agree".length() != 0) {
            // Any error while reading preferences is logged and leaves the result false.
            try {
                z = appContext.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).getBoolean("welcome_page_agree", false);
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("SharePrefUtil", "getBoolean error:" + th);
            }
        }
        return z;
    }

    /**
     * Bit 4 of i drops the callback; the result is whether the TikTok area is supported and str is
     * exactly "TIKTOK", and the callback runs only when that holds.
     */
    public static boolean useLocalTTStatus(PrivacyControlManager privacyControlManager, String str, Function0 function0, int i) {
        if ((i & 4) != 0) {
            function0 = null;
        }
        privacyControlManager.getClass();
        boolean z = isSupportTTArea$default(privacyControlManager, null, 3) && Intrinsics.areEqual(str, "TIKTOK");
        Object result = null;
        if (z && function0 != null) {
            try {
                // A throw from the callback is captured as a failure value and logged below; it
                // does not change the returned boolean.
                function0.invoke();
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
        }
        Throwable thExceptionOrNull = ResultValue.exceptionOrNull(result);
        if (thExceptionOrNull != null) {
            LogUtils.INSTANCE.i("PrivacyControlManager", "useLocalTTStatus", thExceptionOrNull.getMessage());
        }
        return z;
    }

    /**
     * Does nothing when the personalised flag already equals z. Turning on also starts the ad SDK
     * and sets the connection mode (1 when isFeatureD, else 3); turning off leaves those as they
     * are.
     */
    public static void setTpSwitch(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "tpId");
        ServiceLocator2.getFeatureGate().getClass();
        if (FeatureGate.isRecommendPersonalised() == z) {
            return;
        }
        ServiceLocator2.getFeatureGate().getClass();
        FeatureGate.setRecommendPersonalised(z);
        if (z) {
            HonorAdSdk.init(AppContextHolder2.getApplication());
        }
        if (z) {
            if (FeatureFlags2.isFeatureD()) {
                ConnectionChecker.instance.setMode(1);
            } else {
                ConnectionChecker.instance.setMode(3);
            }
        }
        ServiceLocator2.getPrivacyControlManager().getClass();
        List listJ = getRecommendCpList();
        if (listJ != null) {
            Iterator it = listJ.iterator();
            // Every stored provider switch follows the new value: true writes 1, false writes 0,
            // then the list is saved back.
            while (it.hasNext()) {
                ((SettingCpBean) it.next()).setSwitchStatus(z ? 1 : 0);
            }
            ServiceLocator2.getPrivacyControlManager().getClass();
            if (AreaControl.isDr3()) {
                FeatureFlags2.isFeatureC();
            }
            Throwable thExceptionOrNull = ResultValue.exceptionOrNull(null);
            if (thExceptionOrNull != null) {
                LogUtils.INSTANCE.i("PrivacyControlManager", "isSupportTTArea", thExceptionOrNull.getMessage());
            }
            ServiceLocator2.getPrivacyControlManager().getClass();
            saveRecommendCpList(listJ);
        }
        if (z) {
            ServiceLocator2.getFeatureGate().getClass();
            // Only a value of 0 is raised to 2 on enabling; other values are kept, and disabling
            // does not touch it.
            if (FeatureGate.getIntelligentRecommendation() == 0) {
                ServiceLocator2.getFeatureGate().getClass();
                FeatureGate.setIntelligentRecommendation(2);
            }
        }
        // The tracking event is skipped in child user mode.
        if (!HostHolder.instance.isChildUserMode()) {
            Tracker2 tracker2 = Tracking.tracker;
            LinkedHashMap linkedHashMapT = new LinkedHashMap();
            linkedHashMapT.put("tp_id", str);
            linkedHashMapT.put("function_name", "2");
            linkedHashMapT.put("switch_status", z ? "1" : "0");
            tracker2.onEvent("881301137", linkedHashMapT);
        }
    }

    /** Whether the TikTok entry is offered here (HomeFeedsCloudCtrl, PrivacyLifecycle). */
    public final boolean isSupportTTArea() {
        return isSupportTTArea$default(this, null, 3);
    }

    /**
     * The callback and mask are not read; the result is isDr3 AND isFeatureC, so both must be
     * true.
     */
    public static boolean isSupportTTArea$default(PrivacyControlManager privacyControlManager, Function0 function0, int i) {
        privacyControlManager.getClass();
        boolean z = AreaControl.isDr3() && FeatureFlags2.isFeatureC();
        Throwable thExceptionOrNull = ResultValue.exceptionOrNull(null);
        if (thExceptionOrNull != null) {
            LogUtils.INSTANCE.i("PrivacyControlManager", "isSupportTTArea", thExceptionOrNull.getMessage());
        }
        return z;
    }

    /**
     * Returns false when no list is stored, when the list is empty, or when every switch is 1.
     * Otherwise it returns true once 30 days have passed since the stored dialog time: a list with
     * switches [1, 0] and a time 31 days back gives 2678400000 ms elapsed, which is at least
     * 2592000000, so true.
     */
    public static boolean shouldShowOAIDDialog() {
        boolean z;
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jLongValue = SharePrefUtil.getOaidDialogTime();
        List listJ = getRecommendCpList();
        if (listJ != null) {
            int size = listJ.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    z = true;
                    break;
                }
                Integer switchStatus = ((SettingCpBean) listJ.get(i)).getSwitchStatus();
                // A null switch counts as off, so one such entry can allow the dialog.
                if (switchStatus == null || switchStatus.intValue() != 1) {
                    z = false;
                    break;
                }
                ServiceLocator2.getPrivacyControlManager().getClass();
                if (AreaControl.isDr3()) {
                    FeatureFlags2.isFeatureC();
                }
                Throwable thExceptionOrNull = ResultValue.exceptionOrNull(null);
                if (thExceptionOrNull != null) {
                    LogUtils.INSTANCE.i("PrivacyControlManager", "isSupportTTArea", thExceptionOrNull.getMessage());
                }
                i++;
            }
        } else {
            z = true;
        }
        LogUtils.INSTANCE.i("PrivacyControlManager", "isShowOAIDDialog switchAll:" + z);
        if (z) {
            return false;
        }
        long j = jCurrentTimeMillis - jLongValue;
        LogUtils.INSTANCE.i("PrivacyControlManager", StringUtils3.concatLong("isShowOAIDDialog: timeCalculation", j));
        // 30 days in milliseconds
        return j >= 2592000000L;
    }

    /**
     * Uses the first entry with cpCode "TIKTOK" and answers whether its switch is 1; with no list,
     * no such entry or a null switch it falls back to the personalised-recommendation flag.
     */
    public static boolean isTikTokAllowed() {
        List listJ = getRecommendCpList();
        if (listJ != null) {
            SettingCpBean settingCpBean = null;
            Iterator it = listJ.iterator();
            while (it.hasNext()) {
                SettingCpBean bean = (SettingCpBean) it.next();
                if (Intrinsics.areEqual(bean.getCpCode(), "TIKTOK")) {
                    settingCpBean = bean;
                    break;
                }
            }
            if (settingCpBean != null) {
                Integer switchStatus = settingCpBean.getSwitchStatus();
                if (switchStatus != null) {
                    return switchStatus.intValue() == 1;
                }
            }
        }
        ServiceLocator2.getFeatureGate().getClass();
        return FeatureGate.isRecommendPersonalised();
    }

    /**
     * Setting true also closes any "PrivacyChangeDialog"; setting false only records and logs the
     * flag.
     */
    public final void setBlankClick(boolean z) {
        this.blankClick = z;
        LogUtils.INSTANCE.i("PrivacyControlManager", "setBlankClick: onBlankClick=" + z);
        if (this.blankClick) {
            DialogManager.dismissDialog("PrivacyChangeDialog", null);
        }
    }
}
