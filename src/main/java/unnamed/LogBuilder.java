package unnamed;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import java.util.Collection;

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

    /** A builder holding prefix. */
    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends the collection's size, then label (a null collection counts as 0). */
    public static void appendSize(Collection<?> items, StringBuilder builder, String label) {
        builder.append(items == null ? 0 : items.size()).append(label);
    }

    /** Logs builder with value appended, at info level under tag. */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        HnLogger.info(tag, builder.append(value).toString());
    }

    /** Logs builder with value appended, at debug level under tag. */
    public static void v(StringBuilder builder, Object value, String tag) {
        HnLogger.debug(tag, builder.append(value).toString());
    }
}
