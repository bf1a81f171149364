// Stand-in for the ad SDK's server addresses (com.hihonor.adsdk.base.net.config), which no registry serves: the ad
// server is not rebuilt (no network, nothing paid), so the base address is this machine.
package com.hihonor.adsdk.base.net.config;

public final class ApiHosts {
    private ApiHosts() {
    }

    public static String getBaseUrl() {
        return "http://localhost/";
    }
}
