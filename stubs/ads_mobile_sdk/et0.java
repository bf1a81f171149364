package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class et0 (no registry serves the SDK): only the members its callers use. The SDK's signals (an enum: the app's copies read a signal's ordinal), the type of a SuspendingRunner's scope; no signal is named by the callers, so it has no values. */
public enum et0 {
}
