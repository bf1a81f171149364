package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class vc (no registry serves the SDK): only the members its
 * callers use. The SDK's playback/signal event message that PlaybackEventBuilder and SampleInvoker fill: it keeps
 * the three presence-bit words ({@code q}/{@code E}, {@code r}/{@code F}, {@code s}/{@code G}), the two times
 * ({@code L}, {@code c0}) and the two strings ({@code Z}, {@code N}) it is given. Nothing is sent.
 */
public class vc extends hr0 {
    public int bits0;
    public int bits1;
    public int bits2;
    public long startTime;
    public long endTime;
    public String first;
    public String second;

    public static int q(vc message) {
        return message.bits0;
    }

    public static void E(vc message, int bits) {
        message.bits0 = bits;
    }

    public static int r(vc message) {
        return message.bits1;
    }

    public static void F(vc message, int bits) {
        message.bits1 = bits;
    }

    public static int s(vc message) {
        return message.bits2;
    }

    public static void G(vc message, int bits) {
        message.bits2 = bits;
    }

    public static void L(vc message, long value) {
        message.startTime = value;
    }

    public static void c0(vc message, long value) {
        message.endTime = value;
    }

    public static void Z(vc message, String value) {
        message.first = value;
    }

    public static void N(vc message, String value) {
        message.second = value;
    }
}
