// Stand-in for the ad SDK's host privacy controller (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.init;

/** What the host lets the ad SDK use; by default nothing is refused. */
public abstract class HnCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanGetAllPackages() {
        return true;
    }
}
