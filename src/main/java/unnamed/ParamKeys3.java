package unnamed;

public abstract class ParamKeys3 {
    /**
     * Short keys read together as one JSON key group.
     */
    public static final JsonKey paramKeys = JsonKey.of("nm", "c", "o", "tr", "hd");
}
