// Stand-in for the ad SDK's native ad type NativeAd (com.hihonor.adsdk), which no registry serves: one native ad, with
// the fields every ad has. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.nativead.api;

import com.hihonor.adsdk.base.api.BaseAd;

public interface NativeAd extends BaseAd {
}
