package com.hihonor.searchservice.common.util;

/**
 * Assert the input parameters are valid according to rules.
 * Throw an AssertException if an assertion fails.
 *
 */
public class Assert {
    /**
     * Every failed check in this class ends here, so all of them throw the unchecked
     * AssertException and callers need no throws clause.
     */
    private static void fail(String msg) {
        throw new AssertException(msg);
    }

    public static <T> void isNull(T value, String msg) {
        isTrue(value == null, msg);
    }

    /**
     * The Boolean is unboxed, so a null value throws NullPointerException instead of
     * AssertException.
     */
    public static void isTrue(Boolean value, String msg) {
        if (!value) {
            fail(msg);
        }
    }

    public static <T> void notNull(T value, String msg) {
        isTrue(value != null, msg);
    }
}
