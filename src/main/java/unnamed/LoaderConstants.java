package unnamed;

public abstract class LoaderConstants {

    static {
        // Only touches the class loader; the result is unused.
        LoaderConstants.class.getClassLoader();
    }

    /**
     * Always zero; loading this class first runs the static block above.
     */
    public static final int ZERO = 0;
}
