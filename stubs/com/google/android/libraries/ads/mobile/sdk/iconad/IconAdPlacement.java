// Stand-in for the Google next-gen mobile ads SDK's icon ad placement (no registry serves the SDK; ads are not
// rebuilt): where the app shows its icon ads.
package com.google.android.libraries.ads.mobile.sdk.iconad;

public enum IconAdPlacement {
    BROWSER
}
