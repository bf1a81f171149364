package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class vr0 (no registry serves the SDK): only the members its
 * callers use. The SDK's logger ({@code c} logs a message); the SDK's logging is not rebuilt, so nothing is written.
 * (LogMessageHandler also reads a static {@code a} of type CharSplitter, a kept-out file, so it is not written.)
 */
public final class vr0 {
    private vr0() {
    }

    public static void c(String message) {
    }
}
