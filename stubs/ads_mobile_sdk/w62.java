package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class w62 (no registry serves the SDK): only the members its
 * callers use. The SDK's user-population enum read by wire number (MultiModeDelegate's lookup): only the unspecified
 * value is known here, so a lookup finds none.
 */
public enum w62 {
    USER_POPULATION_UNSPECIFIED;

    public static w62 a(int number) {
        return null;
    }
}
