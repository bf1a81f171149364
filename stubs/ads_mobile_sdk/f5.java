package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class f5 (no registry serves the SDK): only the members its
 * callers use. The ad request message AdRequestStarter edits: it keeps the xc2 value it is given ({@code B}).
 * Nothing is sent.
 */
public class f5 extends hr0 {
    public xc2 value;

    public static void B(f5 message, xc2 value) {
        message.value = value;
    }
}
