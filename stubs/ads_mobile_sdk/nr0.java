package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class nr0 (no registry serves the SDK): only the members its callers use. The failure of the SDK that SuspendingRunner throws for a cancelled run; it carries the cause it is given. */
public class nr0 extends Exception {
    public nr0(Throwable cause) {
        super(cause);
    }
}
