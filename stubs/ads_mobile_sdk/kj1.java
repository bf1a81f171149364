package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class kj1 (no registry serves the SDK): only the members its
 * callers use. The native-memory peeks the protobuf accessors make on Android (by int address on 32-bit, by long on
 * 64-bit); no native memory is read here.
 */
public final class kj1 {
    private kj1() {
    }

    public static byte a(int address) {
        return 0;
    }

    public static byte a(long address) {
        return 0;
    }

    /** Copies length bytes from address into dest at destOffset. */
    public static void a(int address, int destOffset, int length, byte[] dest) {
    }

    /** Copies length bytes from address into dest at destOffset. */
    public static void a(int destOffset, int length, long address, byte[] dest) {
    }
}
