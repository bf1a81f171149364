package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class js0 (no registry serves the SDK): only the members its callers use. A failure of the SDK that SuspendingRunner rethrows as it is. */
public class js0 extends Exception {
}
