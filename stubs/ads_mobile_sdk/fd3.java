package ads_mobile_sdk;

import unnamed.Utf8Processor;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class fd3 (no registry serves the SDK): only the members its
 * callers use. The protobuf runtime's UTF-8 helpers: the processor in use ({@code a}, none set here) and the state
 * of a sequence cut short after one or two more bytes (-1 when malformed, as Utf8Codec does for a lone first byte).
 */
public final class fd3 {
    public static Utf8Processor a;

    private fd3() {
    }

    public static int a(int byte1, int byte2) {
        return (byte1 > -12 || byte2 > -65) ? -1 : byte1 ^ (byte2 << 8);
    }

    public static int a(int byte1, int byte2, int byte3) {
        return (byte1 > -12 || byte2 > -65 || byte3 > -65) ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }
}
