// Stand-in for the device maker's GRS (global route service) SDK GrsApp, which no registry serves: the issue country of the device: the ro.product.locale.region property, else the locale country, else UNKNOWN.
package com.hihonor.framework.network.grs;

import android.content.Context;
import android.os.SystemProperties;
import java.util.Locale;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private GrsApp() {
    }

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        String region = SystemProperties.get("ro.product.locale.region", "");
        if (region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        return region == null || region.isEmpty() ? "UNKNOWN" : region.toUpperCase(Locale.ROOT);
    }
}
