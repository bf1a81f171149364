// Stand-in for the ad SDK's BaseAdapter (com.hihonor.adsdk), which no registry serves: an ad network adapter that
// loads one kind of ad and reports its events. Ads are not rebuilt here: no adapter exists.
package com.hihonor.adsdk.base.mediation.interfaces;

import com.hihonor.adsdk.base.mediation.comm.adevent.ADEventListener;

public interface BaseAdapter<T> {
    void setAdEventListener(ADEventListener listener);
}
