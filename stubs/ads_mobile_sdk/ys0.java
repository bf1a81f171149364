package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class ys0 (no registry serves the SDK): only the members its callers use. The names of the SDK's timed sessions; SuspendingRunner names CUI_NAME_SIGNAL. */
public enum ys0 {
    CUI_NAME_SIGNAL
}
