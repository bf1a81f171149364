package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class bt (no registry serves the SDK): only the members its callers use. The SDK's shaded coded output stream, whose size helpers MapFieldHelper uses: the size of a field tag ({@code h}) and of an unsigned 32-bit varint ({@code i}). */
public final class bt {
    private bt() {
    }

    public static int h(int fieldNumber) {
        return i(fieldNumber << 3);
    }

    public static int i(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        if ((value & -268435456) == 0) {
            return 4;
        }
        return 5;
    }
}
