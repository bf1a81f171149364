package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class ac3 (no registry serves the SDK): only the members its
 * callers use. The Unsafe helpers of the SDK's bundled protobuf runtime: the memory accessor ({@code c}, none set
 * here), the byte-array base offset ({@code f}) and the big-endian flag ({@code h}); the byte readers and writers do
 * nothing without an accessor.
 */
public final class ac3 {
    public static zb3 c;
    public static long f;
    public static boolean h;

    private ac3() {
    }

    /** Reads the byte at offset of target (big-endian word order). */
    public static byte a(Object target, long offset) {
        return 0;
    }

    /** Writes the byte at offset of target (big-endian word order; also the byte-array writer). */
    public static void a(Object target, long offset, byte value) {
    }

    /** Writes the byte at offset of target (little-endian word order). */
    public static void b(Object target, long offset, byte value) {
    }
}
