/*
 * Zero-argument function object whose invoke returns one of sixteen device or UI values, picked by
 * the index fixed at construction; nothing is cached here, so each call recomputes. Indices 0 to
 * 15 map to cases, and any other index returns a fixed map of color names to translucent color
 * resource ids. Results mix types (Boolean, Integer, String, Point, map, package manager and
 * null), so callers must cast according to the index they chose.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwresources.R;

import java.io.File;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class UiConfigProvider implements Function0 {
    public final int index;

    public UiConfigProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // matched stays true and is returned by cases 8 and 10 when the suffix test passes; result
        // stays 0 as the fallback for cases 12 to 14.
        boolean matched = true;
        int result = 0;
        switch (this.index) {
            case 0:
                return DeviceHelperDelegate.instance.delegate.isNotch();
            case 1:
                return new Point();
            case 2:
                return StringFormat.concat(FileUtils3.getRootFileDir(), File.separator);
            case 3:
                return DeviceHelperDelegate.instance.delegate.getFrameworkInstance();
            case 4:
                return StringUtils3.randomUuid("toString(...)");
            case 5:
                return StringFormat.concat((String) HuksUtils2.ATTESTATION_ALIAS.getValue(), "|", DeviceUtils2.INSTANCE.getGetUdid());
            case 6:
                Lazy packageManager = PackageUtils.packageManager;
                return AppContextHolder2.getApplication().getPackageManager();
            case 7:
                Lazy countryCode = FeatureFlags2.defaultFlag;
                DeviceHelperDelegate helper = DeviceHelperDelegate.instance;
                String locale = helper.delegate.getProperties("ro.product.locale", "");
                // Falls back to the region property when the locale is null or blank.
                return locale == null || StringsKt.isBlank(locale) ? helper.delegate.getProperties("ro.product.locale.region", "")
                        : locale;
            case 8:
                Lazy countryCode2 = FeatureFlags2.defaultFlag;
                DeviceHelperDelegate helper2 = DeviceHelperDelegate.instance;
                // Example: hbc.region returns null and hbc.country returns "zh_TW", so the
                // case-insensitive "tw" test gives true. An empty hbc.region is not null, so
                // hbc.country is skipped and msc.sys.country is read instead.
                String query = helper2.delegate.getProperties("hbc.region", "");
                CompactHnFeatureApi delegate = helper2.delegate;
                // hbc.country is tried only when hbc.region is null, and msc.sys.country only when
                // the value is still null or blank.
                if (query == null) {
                    query = delegate.getProperties("hbc.country", "");
                }
                if (query == null || StringsKt.isBlank(query)) {
                    query = delegate.getProperties("msc.sys.country", "");
                }
                // True only when the value ends in "tw" or "zt", ignoring case; a null value gives
                // false.
                return (query == null || !StringsKt.endsWith(query, "tw", true)) && (query == null || !StringsKt.endsWith(query, "zt", true)) ? false : matched;
            case 9:
                // Outside mainland China: the negation of kind 10 (FeatureFlags2.isDisplayFlagOn, the cn check).
                return !FeatureFlags2.isDisplayFlagOn();
            case 10:
                // Example: "zh_CN" gives true, and "en_US" gives false.
                String query2 = (String) FeatureFlags2.defaultFlag.getValue();
                // True only when the locale or region ends in "cn", ignoring case; null gives false.
                return query2 == null || !StringsKt.endsWith(query2, "cn", true) ? false : matched;
            case 11:
                return "";
            case 12:
                Resources resources = AppContextHolder2.getAppContext().getResources();
                // A null Resources gives 0. If the status_bar_height dimen is absent,
                // getIdentifier returns 0 and getDimensionPixelSize throws
                // Resources.NotFoundException.
                return resources != null
                        ? resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
                        : result;
            case 13:
                TypedValue typedValue = new TypedValue();
                Context appContext = AppContextHolder2.getAppContext();
                // An unresolved attribute leaves 0; otherwise the complex dimension is converted
                // with the current display metrics, so the pixel count follows screen density.
                return appContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true) ? TypedValue.complexToDimensionPixelSize(typedValue.data, appContext.getResources().getDisplayMetrics()) : result;
            case 14:
                // Any throwable while reading the launcher meta-data, including a failed Boolean
                // cast, is logged and leaves result at 0, so the answer is false.
                try {
                    int booleanValue = ((Boolean) PackageUtils.getMetaData(Boolean.FALSE, "com.hihonor.android.launcher",
                            "support_hiboard_rtl")).booleanValue() ? 1 : 0;
                    LogUtils utils = LogUtils.INSTANCE;
                    result = booleanValue;
                } catch (Throwable e) {
                    LogUtils.INSTANCE.e("UiUtils",
                            "com.hihonor.search.utils.isLauncherSupportSpecificFeature Exception");
                }
                return result != 0;
            case 15:
                // Index 15 yields null, so callers of this index must accept a null result.
                return null;
            default:
                // A new ten-entry map is built on every call for any index outside 0 to 15.
                return MapsKt.mapOf(new Pair("magic_color_1", R.color.magic_color_1_translucent), new Pair("magic_color_2", R.color.magic_color_2_translucent), new Pair("magic_color_3", R.color.magic_color_3_translucent), new Pair("magic_color_4", R.color.magic_color_4_translucent), new Pair("magic_color_5", R.color.magic_color_5_translucent), new Pair("magic_color_6", R.color.magic_color_6_translucent), new Pair("magic_color_7", R.color.magic_color_7_translucent), new Pair("magic_color_8", R.color.magic_color_8_translucent), new Pair("magic_color_9", R.color.magic_color_9_translucent), new Pair("magic_color_10", R.color.magic_color_10_translucent));
        }
    }
}
