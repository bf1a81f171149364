// Stand-in for the Google next-gen mobile ads SDK's AdChoices badge placement (no registry serves the SDK; ads are
// not rebuilt): the corner the app asks for.
package com.google.android.libraries.ads.mobile.sdk.common;

public enum AdChoicesPlacement {
    BOTTOM_RIGHT
}
