// Stand-in for the ad SDK's registry of loaded ads (com.hihonor.adsdk), which no registry serves (ads are not
// rebuilt here): register keeps each ad by its ad id for the process's life.
package com.hihonor.adsdk.base.loader;

import com.hihonor.adsdk.base.bean.BaseAdInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdInfoManager {
    private static final AdInfoManager INSTANCE = new AdInfoManager();

    private final Map<String, BaseAdInfo> ads = new ConcurrentHashMap<>();

    private AdInfoManager() {
    }

    public static AdInfoManager getInstance() {
        return INSTANCE;
    }

    public void register(BaseAdInfo adInfo) {
        if (adInfo != null && adInfo.getAdId() != null) {
            ads.put(adInfo.getAdId(), adInfo);
        }
    }
}
