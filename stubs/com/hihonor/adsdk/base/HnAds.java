// Stand-in for the ad SDK's entry point HnAds (the process-wide ad manager) (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base;

import android.content.Context;
import com.hihonor.adsdk.base.init.ActivateStyle;
import com.hihonor.adsdk.common.AppContextHolder;

public final class HnAds {
    private static final HnAds INSTANCE = new HnAds();

    private final AdManager adManager = new AdManager();

    private HnAds() {
    }

    public static HnAds get() {
        return INSTANCE;
    }

    /** The context the host handed to the SDK (AppContextHolder); null before that. */
    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public AdManager getAdManager() {
        return adManager;
    }

    /** Location for ad targeting and the activation prompt: kept, nothing is sent. */
    public static final class AdManager {
        private boolean locating;
        private ActivateStyle activateStyle;
        private int activateSeconds;

        public void startLocation() {
            locating = true;
        }

        public void stopLocation(long delayMillis) {
            locating = false;
        }

        public boolean isLocating() {
            return locating;
        }

        public void setAppActivateStrategy(ActivateStyle style, int durationSecs) {
            this.activateStyle = style;
            this.activateSeconds = durationSecs;
        }
    }
}
