package unnamed;

import ads_mobile_sdk.SchemaRegistry;

public abstract class ProtoSchemas2 {

    public static final ListSchema fullSchema;
    public static final LiteListSchema liteSchema;

    static {
        // Touches the shared registry so it is initialized before the schemas.
        SchemaRegistry registry = SchemaRegistry.shared;
        ListSchema schema = null;
        try {
            // Only available when the full runtime is on the classpath; stays null otherwise.
            schema = (ListSchema) Class.forName("com.google.protobuf.ListFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        fullSchema = schema;
        liteSchema = new LiteListSchema();
    }
}
