// Stand-in for the Google next-gen mobile ads SDK's IconAd, which no registry serves (ads are not rebuilt here):
// the loaded icon ad whose headline, icon, response extras and event callback the app reads. No ad is ever loaded,
// so nothing creates one; only the members the app calls are here. load reaches no ad server: it reports at once that
// no ad loaded.
package com.google.android.libraries.ads.mobile.sdk.iconad;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface IconAd {
    static void load(IconAdRequest request, AdLoadCallback<IconAd> callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "no ad service for unit " + request.getAdUnitId()));
    }

    String getHeadline();

    Image getIcon();

    ResponseInfo getResponseInfo();

    void setAdEventCallback(IconAdEventCallback callback);

    void destroy();

    /** The ad's icon image. */
    interface Image {
        Drawable getDrawable();

        /** Where the icon is fetched from. */
        android.net.Uri getUri();
    }

    /** What the ad server answered with; the app reads its extras (ad_transparency_url). */
    interface ResponseInfo {
        Bundle getExtras();
    }
}
