// Stand-in for the ad SDK's base load listener (failure callback) (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.callback;

public interface BaseListener {
    void onFailed(String code, String msg);
}
