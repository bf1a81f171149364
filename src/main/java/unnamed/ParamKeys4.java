package unnamed;

/**
 * Holds the JSON key set for this parameter group.
 */
public abstract class ParamKeys4 {

    /**
     * The JSON names.
     */
    public static final JsonKey KEYS = JsonKey.of("nm", "hd", "it");
}
