/*
 * Builds the Bundle that answers a settings query for one of three AI search items, chosen by key.
 * The keys are searchAI, the yoyo AI search title and the cross AI search title; any other key
 * gets null. z widens support in each branch, and z2 is the fallback support value for the cross
 * item when AI or cross search is unavailable.
 */
package unnamed;

import android.os.Bundle;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchAiConfig {
    public static boolean aiSearchEnabled;
    public static boolean crossAiSupported;
    public static final ArrayList cachedItems = new ArrayList<>();

    public static Bundle querySettingConfig(String str, boolean z, boolean z2) {
        Bundle bundle;
        if (Intrinsics.areEqual(str, "searchAI")) {
            // searchAI is shown when forced by z, or in the domestic region with the feature flag on,
            // the device not restricted and AI available.
            boolean z3 = z || (RegionUtils.isDomestic() && FeatureFlags.isEnabled() && !ModeManager.isRestricted() && AppLog.isAiSearchSupported());
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("showCondition", z3);
            YoYoAiSwitchManager.instance.getClass();
            // enable is true only when the queried switch status is Boolean.TRUE; false or null
            // give false.
            bundle2.putBoolean("enable", Intrinsics.areEqual(YoYoAiSwitchManager.queryYoYoAiSwitchStatus(), Boolean.TRUE));
            LogUtils.INSTANCE.i("YOYOAISearchHelper", "querySettingConfig:" + bundle2);
            return bundle2;
        }
        // Title keys are matched against resource strings read from the app context, so the caller
        // must pass the text of those resources exactly.
        if (Intrinsics.areEqual(str, AppContextHolder2.getAppContext().getString(R.string.aiso_yoyo_ai_search))) {
            bundle = new Bundle();
            bundle.putBoolean("IS_SUPPORT", z);
            LogUtils.INSTANCE.i("YOYOAISearchHelper", "querySettingConfig:" + bundle);
        } else {
            if (!Intrinsics.areEqual(str, AppContextHolder2.getAppContext().getString(R.string.cross_ai_search_title))) {
                return null;
            }
            // With no cross support and z false, the answer is IS_SUPPORT false, with no further
            // checks.
            if (!crossAiSupported && !z) {
                bundle = new Bundle();
                bundle.putBoolean("IS_SUPPORT", false);
            } else {
                // Example: AI search unsupported and z false gives IS_SUPPORT false. AI search
                // supported but FeatureFlags.isAiEnabled false gives IS_SUPPORT equal to z2. z
                // does not get past the isAiEnabled check.
                if ((!AppLog.isAiSearchSupported() && !z) || !FeatureFlags.isAiEnabled()) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("IS_SUPPORT", (!AppLog.isAiSearchSupported() && !z) ? false : z2);
                    return bundle3;
                }
                CrossAiSwitchManager.INSTANCE.getClass();
                // Reached only when base support and the AI flag pass; a device without cross
                // support also falls back to z2.
                if (!CrossAiSwitchManager.isSupportCross()) {
                    Bundle bundle32 = new Bundle();
                    bundle32.putBoolean("IS_SUPPORT", (!AppLog.isAiSearchSupported() && !z) ? false : z2);
                    return bundle32;
                }
                // Every check passed, so support is true whatever z2 is.
                bundle = new Bundle();
                bundle.putBoolean("IS_SUPPORT", true);
            }
        }
        return bundle;
    }
}
