// Stand-in for the ad SDK's BaseAdInstance (com.hihonor.adsdk), which no registry serves: one ad slot's load through
// an ad network adapter, which reports its events back to the instance. Ads are not rebuilt here: no adapter exists,
// no ad loads, so no event arrives and the instance keeps none.
package com.hihonor.adsdk.base.load.instance.core;

import com.hihonor.adsdk.base.mediation.comm.adevent.ADEvent;
import com.hihonor.adsdk.base.mediation.comm.adevent.ADEventListener;
import com.hihonor.adsdk.base.mediation.interfaces.BaseAdapter;

public abstract class BaseAdInstance<T> implements ADEventListener {
    protected final AdInstanceConfig config;
    protected Object loadParams;

    public BaseAdInstance(AdInstanceConfig config) {
        this.config = config;
    }

    public Object getAdnInfo() {
        return config == null ? null : config.adnInfo;
    }

    public abstract BaseAdapter<T> createAdapter();

    @Override
    public void onEvent(ADEvent event) {
    }
}
