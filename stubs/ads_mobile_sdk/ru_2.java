package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class that the app's copies name ru_2 (no registry serves the SDK): only the
 * members its callers use. An enum of the SDK's messages read by wire number (MultiModeDelegate's lookup,
 * ItemCollector's items): only the unrecognized value is known here, so a lookup finds none and its number is -1.
 */
public enum ru_2 {
    UNRECOGNIZED;

    public int a() {
        return -1;
    }

    public static ru_2 a(int number) {
        return null;
    }
}
