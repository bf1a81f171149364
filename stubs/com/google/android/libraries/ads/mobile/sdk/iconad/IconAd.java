// Stand-in for the Google next-gen mobile ads SDK interface IconAd, which no registry serves: a loaded icon ad.
// Only the members the project calls; the ad SDK is not rebuilt, so no icon ad is ever loaded here.
package com.google.android.libraries.ads.mobile.sdk.iconad;

public interface IconAd {
    String getHeadline();

    void destroy();
}
