// Stand-in for the device maker's ads identifier SDK AdvertisingIdClient, which no registry serves: the advertising-id client. The id comes from the device ad service, which is not rebuilt: there is no id, so getAdvertisingIdInfo answers null.
package com.hihonor.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    public static final class Info {
        public final String id;
        public final boolean isLimit;

        public Info(String id, boolean isLimit) {
            this.id = id;
            this.isLimit = isLimit;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return isLimit;
        }
    }

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }
}
