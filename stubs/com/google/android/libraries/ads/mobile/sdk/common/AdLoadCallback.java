// Stand-in for the Google next-gen mobile ads SDK's ad load callback (no registry serves the SDK; ads are not
// rebuilt): told that an ad loaded, or why none did.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(LoadAdError error);
}
