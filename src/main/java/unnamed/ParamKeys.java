package unnamed;

/**
 * JSON key sets used when reading parameters.
 */
public abstract class ParamKeys {
    public static final JsonKey EFFECT_KEYS = JsonKey.of("ef");
    public static final JsonKey TYPE_VALUE_KEYS = JsonKey.of("ty", "v");
}
