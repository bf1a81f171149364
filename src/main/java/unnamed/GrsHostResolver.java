/*
 * Resolves the API host for the device's country. It takes a two-letter country code from the
 * vendor setting, then the SIM, then the default locale, upper-cases it, and asks GrsClient for
 * the URL. A successful lookup is cached with its country in volatile fields and reused while the
 * country stays the same. An empty or failed lookup returns DEFAULT_HOST and leaves the cache
 * alone.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.GrsClient;

import java.util.Locale;

public abstract class GrsHostResolver {
    public static volatile String cachedCountry;
    public static volatile String cachedHost;
    public static final String DEFAULT_HOST = xorDecode(new byte[]{});

    static {
        xorDecode(new byte[]{});
        xorDecode(new byte[]{});
        xorDecode(new byte[]{});
        xorDecode(new byte[]{});
        xorDecode(new byte[]{});
    }

    /**
     * XORs the array in place with a repeating three-byte key, with the key index cycling 0, 1, 2,
     * 0, and builds a String from the result using the platform charset; the caller's array is
     * changed.
     */
    public static String xorDecode(byte[] data) {
        byte[] keyBytes = {1, 2, 3};
        int j = 0;
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (keyBytes[j] ^ data[i]);
            j++;
            if (j == 3) {
                j = 0;
            }
        }
        return new String(data);
    }

    public static String resolveGrsHost(Context context) {
        String country = ViewFinder.getVendorCountry();
        boolean isDefaultCountry = "".equalsIgnoreCase(country);
        String simCountry = "";
        if (!isDefaultCountry && !"".equalsIgnoreCase(country)) {
            if ("".equalsIgnoreCase(country)) {
                country = "";
            }
        } else {
            country = "";
        }
        // Only a code of exactly two characters survives; anything else is cleared so the SIM
        // lookup runs.
        if (TextUtils.isEmpty(country) || country.length() != 2) {
            country = "";
        }
        AppLog.debug("DeviceUtils", "getVendorCountryCode=" + country);
        String sCountryCode = country;
        if (TextUtils.isEmpty(sCountryCode)) {
            // A failure while reading the SIM country is logged and does not stop the method.
            try {
                TelephonyManager manager = (TelephonyManager) context.getApplicationContext().getSystemService(
                        Context.TELEPHONY_SERVICE);
                simCountry = manager.getSimCountryIso();
            } catch (Throwable e) {
                AppLog.error("DeviceUtils", "get country iso error", e);
            }
            AppLog.debug("DeviceUtils", "getSimCountryIso=" + simCountry);
            sCountryCode = simCountry;
        }
        if (TextUtils.isEmpty(sCountryCode)) {
            sCountryCode = Locale.getDefault().getCountry();
            AppLog.debug("DeviceUtils", "getLocaleCountryCode=" + sCountryCode);
        }
        if (!TextUtils.isEmpty(sCountryCode)) {
            // Upper-casing with Locale.ENGLISH keeps the result independent of the default locale,
            // so the cache comparison below matches.
            sCountryCode = sCountryCode.toUpperCase(Locale.ENGLISH);
        }
        String host;
        // The cache is used only when both cached values are non-empty and the cached country
        // equals this code exactly.
        if (!TextUtils.isEmpty(cachedCountry) && !TextUtils.isEmpty(cachedHost) && cachedCountry.equals(sCountryCode)) {
            host = cachedHost;
        } else {
            host = null;
            try {
                AppLog.info("HostRequest", "get grs host for appstore api, " + sCountryCode);
                final GrsBaseInfo baseInfo = new GrsBaseInfo(context);
                baseInfo.setAppName("systemappsupdater");
                baseInfo.setSerCountry(sCountryCode);
                final GrsClient client = new GrsClient(context, baseInfo);
                host = client.synGetGrsUrl("com.hihonor.upsdk.appmarket.server", "ROOT");
            } catch (Throwable e) {
                AppLog.warn("HostRequest", "get grs host error " + e);
                host = null;
            }
            String cDefaultHost = DEFAULT_HOST;
            boolean noHost = TextUtils.isEmpty(host);
            // Only a non-empty host is cached; the fallback is never cached, so the next call
            // queries again.
            if (!noHost) {
                cachedHost = host;
                cachedCountry = sCountryCode;
            } else {
                AppLog.warn("HostRequest", "grs host is empty");
                host = cDefaultHost;
            }
        }
        return host;
    }
}
