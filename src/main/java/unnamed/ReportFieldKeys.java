package unnamed;

public abstract class ReportFieldKeys {

    /**
     * The order of these keys matters wherever JsonKey resolves fields by position.
     */
    public static final JsonKey keys = JsonKey.of("nm", "ind", "ks", "hd");
}
