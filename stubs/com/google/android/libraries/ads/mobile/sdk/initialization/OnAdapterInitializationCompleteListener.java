// Stand-in for the Google next-gen mobile ads SDK's initialization listener (no registry serves the SDK; ads are not
// rebuilt): told when MobileAds.initialize has ended.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus status);
}
