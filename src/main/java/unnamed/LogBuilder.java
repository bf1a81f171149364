package unnamed;

/**
 * The string builders that the tree's toString methods and log lines start from (the compiler's
 * StringBuilder chains, under the names their callers give them).
 */
public final class LogBuilder {
    private LogBuilder() {
    }

    /** A builder holding prefix. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** A builder holding prefix. */
    public static StringBuilder begin(String prefix) {
        return new StringBuilder(prefix);
    }

    /** A builder holding prefix. */
    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }

    /** builder with value and the closing character appended, as a string. */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
