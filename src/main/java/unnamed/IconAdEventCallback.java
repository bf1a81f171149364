package unnamed;

import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd;
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData;

/**
 * The icon ad's event callback that an ad row sets before binding (kind 0 the home activation row's
 * AdViewHolder, kind 1 the results page's GoogleAdViewHolder): it keeps the row position, the ad, its data and the holder. The SDK's
 * callback declares no event here, and no ad is ever loaded (ads are not rebuilt), so no event
 * reaches it.
 */
public final class IconAdEventCallback implements com.google.android.libraries.ads.mobile.sdk.iconad.IconAdEventCallback {
    public final int position;
    public final IconAd iconAd;
    public final GoogleAdData adData;
    public final Object holder;
    public final int kind;

    public IconAdEventCallback(int position, IconAd iconAd, GoogleAdData adData, Object holder, int kind) {
        this.position = position;
        this.iconAd = iconAd;
        this.adData = adData;
        this.holder = holder;
        this.kind = kind;
    }
}
