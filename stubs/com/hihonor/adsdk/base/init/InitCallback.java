// Stand-in for the ad SDK's init callback (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.init;

public interface InitCallback {
    void onResult();
}
