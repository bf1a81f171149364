package unnamed;

import java.util.ArrayList;

/**
 * String helpers: concatenation of any values, dropping a suffix, a new list.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** The parts' string forms joined; null parts read "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A builder already holding the parts' string forms, for callers that append more. */
    public static StringBuilder buildMessage(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** The text from start, without its last count characters. */
    public static String dropLast(String text, int count, int start) {
        return text.substring(start, Math.max(start, text.length() - count));
    }

    /** builder with value appended, as a string. */
    public static String append(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    /** builder with value and then suffix appended, as a string (a data item's toString tail). */
    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends a boolean field, the next label, its value and the label after (a data item's toString middle). */
    public static void appendFlag(StringBuilder builder, boolean flag, String label, String value, String nextLabel) {
        builder.append(flag).append(label).append(value).append(nextLabel);
    }

    /** The parent path followed by the child part (which brings its own separator). */
    public static String joinPath(String parent, String child) {
        return parent + child;
    }

    public static <T> ArrayList<T> createList() {
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    /** Runs a pending task that is still held (ExecutorFragment's weakly held actions, on stop). */
    public static void handle(Runnable task) {
        if (task != null) {
            task.run();
        }
    }
}
