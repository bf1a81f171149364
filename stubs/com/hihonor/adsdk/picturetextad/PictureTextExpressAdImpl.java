// Stand-in for the ad SDK's picture-text ad object (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.picturetextad;

import com.hihonor.adsdk.base.api.BaseExpressAdImpl;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.bean.BaseAdInfo;

public class PictureTextExpressAdImpl extends BaseExpressAdImpl implements PictureTextExpressAd {
    public PictureTextExpressAdImpl(BaseAdInfo adInfo) {
        super(null, adInfo);
    }
}
