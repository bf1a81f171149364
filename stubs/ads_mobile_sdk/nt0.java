package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class nt0 (no registry serves the SDK): only the members its callers use. The failure of the SDK that SuspendingRunner throws for a converted failure; it carries the cause it is given. */
public class nt0 extends Exception {
    public nt0(Throwable cause) {
        super(cause);
    }
}
