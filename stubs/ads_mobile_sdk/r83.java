package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class r83 (no registry serves the SDK): only the members its callers use. The SDK's hand-off of an ad load error ({@link yr0}) that SuspendingRunner calls on a run's error result; no ad loads here, so it does nothing. */
public final class r83 {
    private r83() {
    }

    public static void a(yr0 error, boolean flag) {
    }
}
