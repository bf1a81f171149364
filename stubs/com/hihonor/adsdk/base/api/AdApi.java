// Stand-in for the ad SDK's server API (com.hihonor.adsdk.base.api), which no registry serves: the ad server is not
// rebuilt (no network, nothing paid), so no request is declared.
package com.hihonor.adsdk.base.api;

public interface AdApi {
}
