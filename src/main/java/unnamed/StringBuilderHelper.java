package unnamed;

/**
 * The end of the tree's toString chains: the last value and the closing character appended.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** builder with value and the closing character appended, as a string. */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
