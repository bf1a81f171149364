package unnamed;

/**
 * Holds the lite schema always and the full extension schema only when its class can be loaded.
 */
public abstract class ExtensionSchemaLoader {
    public static final LiteSchema LITE_SCHEMA = new LiteSchema();
    public static final ExtensionSchema EXTENSION_SCHEMA;

    static {
        ads_mobile_sdk.ProtoRuntime runtime = ads_mobile_sdk.ProtoRuntime.INSTANCE;
        ExtensionSchema schema = null;
        // The full schema is optional; it stays null when the class is not available.
        try {
            schema = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        // Callers must handle a null EXTENSION_SCHEMA.
        EXTENSION_SCHEMA = schema;
    }
}
