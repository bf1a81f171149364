package unnamed;

/**
 * Stand-in for the ad SDK's environment check that HonorAdSdk.init asks before it reads the SDK's
 * version. Ads are not rebuilt here: the stand-in SDK runs in no special environment, so the check
 * is off and the (empty) version is read.
 */
public final class EnvChecks {
    private EnvChecks() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
