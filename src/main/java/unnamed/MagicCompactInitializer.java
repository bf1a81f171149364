/*
 * Fills DeviceBrandInfo's vendor and brand once, given a context. When Magic is supported, the
 * values come from package constants. Otherwise they are read from the VENDOR and BRAND string
 * resources of the androidhwext package. Any value still empty afterwards is replaced by
 * DeviceBrandInfo's fallback, and the brand always has its first letter upper-cased.
 */
package unnamed;

import android.content.Context;

import com.hihonor.android.app.GtaPkgNameConstant;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class MagicCompactInitializer {
    //公共初始化方法init
    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!MagicCompat.isMagicSupported()) {
            try {
                // If a resource is missing, getIdentifier gives 0 and getString throws. The catch
                // below logs it and leaves the value as it was, which the fallback checks then
                // handle.
                DeviceBrandInfo.setVendor(context.getResources().getString(context.getResources().getIdentifier("VENDOR", "string", "androidhwext")));
                DeviceBrandInfo.setBrand(context.getResources().getString(context.getResources().getIdentifier("BRAND", "string", "androidhwext")));
            } catch (Throwable e) {
                LogUtils.INSTANCE.w("MagicCompactUtil", e);
            }
        } else {
            DeviceBrandInfo.setVendor(GtaPkgNameConstant.GTA_PRODUCT_VENDOR_LOWER);
            String gtaProductBrandLower = GtaPkgNameConstant.GTA_PRODUCT_BRAND_LOWER;
            Intrinsics.checkNotNullExpressionValue(gtaProductBrandLower, "GTA_PRODUCT_BRAND_LOWER");
            // Skips an empty constant, since charAt(0) would throw. The empty value is then
            // replaced by the fallback below.
            if (gtaProductBrandLower.length() > 0) {
                // For example, "abc" becomes "Abc". Only the first character changes.
                char cUpperCase = Character.toUpperCase(gtaProductBrandLower.charAt(0));
                String strSubstring = gtaProductBrandLower.substring(1);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                gtaProductBrandLower = cUpperCase + strSubstring;
            }
            DeviceBrandInfo.setBrand(gtaProductBrandLower);
        }
        // Logs the values before fallbacks, so an empty vendor or brand shows up here.
        LogUtils.INSTANCE.d("MagicCompactUtil", StringFormat.concat("init ", DeviceBrandInfo.getVendor(), " ", DeviceBrandInfo.getBrand()));
        if (DeviceBrandInfo.getVendor().length() == 0) {
            // The fallback vendor is stored as is, with no capitalization, unlike the brand.
            DeviceBrandInfo.setVendor(DeviceBrandInfo.getFallbackVendor());
        }
        if (DeviceBrandInfo.getBrand().length() == 0) {
            String c = DeviceBrandInfo.getFallbackBrand();
            // Applies the same first-letter capitalization as the Magic branch, and an empty
            // fallback is stored empty.
            if (c.length() > 0) {
                char cUpperCase2 = Character.toUpperCase(c.charAt(0));
                String strSubstring2 = c.substring(1);
                Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
                c = cUpperCase2 + strSubstring2;
            }
            DeviceBrandInfo.setBrand(c);
        }
    }
}
