package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's class that the app's copies name {@code ads_mobile_sdk.ProtoRuntime} (no registry serves the SDK): only the members its callers use. The SDK's shaded message runtime, whose single instance ({@code INSTANCE}) ExtensionSchemaLoader reads; it holds nothing. */
public final class ProtoRuntime {
    public static final ProtoRuntime INSTANCE = new ProtoRuntime();

    private ProtoRuntime() {
    }
}
