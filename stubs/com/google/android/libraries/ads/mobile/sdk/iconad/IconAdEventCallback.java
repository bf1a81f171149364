// Stand-in for the Google next-gen mobile ads SDK's icon-ad event callback (no registry serves the SDK; ads are not
// rebuilt): the type an app's callback is handed to IconAd.setAdEventCallback as. No ad is loaded, so no event comes.
package com.google.android.libraries.ads.mobile.sdk.iconad;

public interface IconAdEventCallback {
}
