package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class mb3 (no registry serves the SDK): only the members its
 * callers use. The unknown-fields set of the SDK's bundled protobuf messages: the shared empty one ({@code f}, not
 * to be written), a new one ({@code b()}) and the mutable flag ({@code e}). It holds no fields.
 */
public final class mb3 {
    public static final mb3 f = new mb3(false);

    public boolean e;

    private mb3(boolean isMutable) {
        this.e = isMutable;
    }

    public static mb3 b() {
        return new mb3(true);
    }
}
