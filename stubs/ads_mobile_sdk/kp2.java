package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class kp2 (no registry serves the SDK): only the members its callers use. A message of the SDK that AdEventBinder fills: its setters keep the start ({@code q}) and end ({@code s}) enum numbers they are given; nothing reads or sends them. */
public final class kp2 extends hr0 {
    private int start;
    private int end;

    public static void q(kp2 message, int start) {
        message.start = start;
    }

    public static void s(kp2 message, int end) {
        message.end = end;
    }
}
