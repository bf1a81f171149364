package unnamed;

import ads_mobile_sdk.DefaultInstanceHolder;

/** Holds the full-runtime {@link MapFieldSchema}, if present, and a {@link MapFieldHelper}. */
public abstract class SchemaHolder {

  /**
   * Null when the full-runtime class cannot be found or instantiated, so callers must handle a
   * missing schema.
   */
  public static final MapFieldSchema mapFieldSchema;
  public static final MapFieldHelper schemaRegistry;

  static {
    DefaultInstanceHolder preloaded = DefaultInstanceHolder.INSTANCE;
    MapFieldSchema schema = null;
    try {
      // Only available when the full protobuf runtime is on the classpath.
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      schema = (MapFieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception ignored) {
    }

    mapFieldSchema = schema;

    // Created unconditionally, independent of whether the full runtime loaded.
    schemaRegistry = new MapFieldHelper();
  }
}
