package unnamed;

public abstract class ChartPropertyNames {
    /**
     * Keys read for a chart's properties; the order is set here.
     */
    public static final JsonKey PROPERTY_KEYS = JsonKey.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonKey SHAPE_KEYS = JsonKey.of("shapes");
}
