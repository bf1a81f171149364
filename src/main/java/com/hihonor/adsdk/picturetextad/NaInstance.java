/*
 * Builds the mediation adapter for picture-text express ads from this instance's ADN info and load
 * parameters, and makes this instance the adapter's event listener.
 */
package com.hihonor.adsdk.picturetextad;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.load.instance.core.AdInstanceConfig;
import com.hihonor.adsdk.base.load.instance.core.BaseAdInstance;
import com.hihonor.adsdk.base.mediation.adn.AdnAdapter;
import com.hihonor.adsdk.base.mediation.interfaces.BaseAdapter;

public class NaInstance extends BaseAdInstance<PictureTextExpressAd> {

    public NaInstance(AdInstanceConfig config) {
        super(config);
    }

    @Override
    public BaseAdapter<PictureTextExpressAd> createAdapter() {
        BaseAdapter<PictureTextExpressAd> nativeAd = AdnAdapter.getNativeAd(getAdnInfo(), loadParams);
        // No listener is attached when no adapter is obtained; null is returned to the caller
        // unchanged.
        if (nativeAd != null) {
            nativeAd.setAdEventListener(this);
        }
        return nativeAd;
    }
}
