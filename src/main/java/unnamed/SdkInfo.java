package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the ad SDK's version information (HonorAdSdk.init splits it into major, minor and
 * patch). Ads are not rebuilt here: the stand-in SDK has no version, so the parts stay empty.
 */
public final class SdkInfo {
    public static final Lazy<String> sdkVersion = LazyKt.lazy(() -> "");

    private SdkInfo() {
    }
}
