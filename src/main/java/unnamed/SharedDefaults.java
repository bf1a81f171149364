package unnamed;

public abstract class SharedDefaults {
    /**
     * Single shared instance, created once when the class loads.
     */
    public static final Defaults defaultInstance = new Defaults(2);
}
