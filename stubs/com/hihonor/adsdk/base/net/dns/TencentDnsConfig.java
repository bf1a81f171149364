// Stand-in for the ad SDK's reader of the HTTP DNS service settings (com.hihonor.adsdk.base.net.dns), which no registry
// serves: that DNS service's SDK is not here, so there are no settings to read and loading fails (HttpDns then
// reports "No dependency on TencentDns.").
package com.hihonor.adsdk.base.net.dns;

import android.content.res.Resources;

public final class TencentDnsConfig {
    private TencentDnsConfig() {
    }

    public static String[] loadConfig(Resources resources) {
        throw new UnsupportedOperationException("no HTTP DNS service settings");
    }
}
