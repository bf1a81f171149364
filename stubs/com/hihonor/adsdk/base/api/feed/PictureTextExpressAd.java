// Stand-in for the ad SDK's picture-text feed ad interface (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api.feed;

import com.hihonor.adsdk.base.api.BaseExpressAd;

public interface PictureTextExpressAd extends BaseExpressAd {
}
