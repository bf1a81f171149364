// Stand-in for the Google next-gen mobile ads SDK's IconAdRequest (no registry serves the SDK; ads are not rebuilt):
// an icon ad request's unit id, extras, badge corner and placement, as the app builds it.
package com.google.android.libraries.ads.mobile.sdk.iconad;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;

public final class IconAdRequest {
    private final String adUnitId;
    private final Bundle extras;

    private IconAdRequest(String adUnitId, Bundle extras) {
        this.adUnitId = adUnitId;
        this.extras = extras;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Bundle getGoogleExtrasBundle() {
        return extras;
    }

    public static final class Builder {
        private final String adUnitId;
        private Bundle extras = new Bundle();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setGoogleExtrasBundle(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setAdChoicesPlacement(AdChoicesPlacement placement) {
            return this;
        }

        public Builder setIconAdPlacement(IconAdPlacement placement) {
            return this;
        }

        public IconAdRequest build() {
            return new IconAdRequest(adUnitId, extras);
        }
    }
}
