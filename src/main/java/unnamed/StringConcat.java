package unnamed;

/**
 * The decompiled string-builder joins under their callers' names (log texts, data-binding tag
 * errors, toString): each joins its parts' string forms in order, as StringFormat.concat does.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        return StringFormat.concat(parts);
    }

    public static String plus(String text, Object value) {
        return StringFormat.concat(text, value);
    }

    public static String append(String text, Object value) {
        return StringFormat.concat(text, value);
    }

    public static String joinText(String text, Object value) {
        return StringFormat.concat(text, value);
    }

    public static String joinNumber(String text, long value) {
        return StringFormat.concat(text, value);
    }
}
