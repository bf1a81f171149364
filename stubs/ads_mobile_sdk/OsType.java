package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class that the app's copies name OsType (no registry serves the SDK): only
 * the members its callers use. The operating-system enum of the SDK's request messages.
 */
public enum OsType {
    OS_ANDROID;

    /** The SDK's wire numbers are not known here; the value's position stands for it. */
    public int getNumber() {
        return ordinal();
    }
}
