package unnamed;

public abstract class ConfigKeys {
    /**
     * Key names are matched as they stand, so the order and spelling must not change.
     */
    public static final JsonKey KEYS = JsonKey.of("s", "e", "o", "nm", "m", "hd");
}
