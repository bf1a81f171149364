// Stand-in for the Google next-gen mobile ads SDK's InitializationStatus (no registry serves the SDK; ads are not
// rebuilt): what initialization reports when it ends; no mediation adapter is present.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
