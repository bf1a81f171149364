package unnamed;

/**
 * The end of the tree's toString chains: the last value and the closing character appended.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** builder with value and the closing character appended, as a string (LogBuilder holds the step). */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return LogBuilder.appendAndBuild(builder, value, end);
    }
}
