package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.SchemaRegistry}): the shared message schema registry that ProtoSchemas2 reads. */
public final class SchemaRegistry {
    public static final SchemaRegistry shared = new SchemaRegistry();

    private SchemaRegistry() {
    }
}
