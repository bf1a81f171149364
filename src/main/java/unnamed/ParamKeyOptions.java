package unnamed;

/**
 * Holds the shared set of JSON keys, used as-is.
 */
public abstract class ParamKeyOptions {

    public static final JsonKey KEYS = JsonKey.of("nm", "p", "s", "r", "hd");
}
