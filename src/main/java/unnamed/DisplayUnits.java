package unnamed;

public abstract class DisplayUnits {

    /**
     * JSON key that accepts any of the three names given.
     */
    public static final JsonKey UNITS = JsonKey.of("nm", "mm", "hd");
}
