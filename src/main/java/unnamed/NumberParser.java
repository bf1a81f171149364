package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class NumberParser extends TextBuilders {
    public static Double toDoubleOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // Only strings that Kotlin reads as a number are parsed; anything else, or a parse
            // failure, yields null.
            if (kotlin.text.StringsKt.toDoubleOrNull(str) != null) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static Float toFloatOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // The Double check gates the Float parse, so text too large for a float still passes
            // and becomes infinity rather than null.
            if (kotlin.text.StringsKt.toDoubleOrNull(str) != null) {
                return Float.valueOf(Float.parseFloat(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static Integer toIntOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        // A first character at or above '0' starts the digits directly, and letters are rejected
        // later by the digit check; anything below '0' must be a sign.
        int compare = Intrinsics.compare((int) firstChar, 48);
        int limit;
        boolean isNegative;
        int start;
        if (compare >= 0) {
            // The negative limit is -Integer.MAX_VALUE for non-negative results and becomes
            // MIN_VALUE only when a minus sign allows the extra unit of range.
            limit = -2147483647;
            isNegative = false;
            start = 0;
        } else {
            // A lone "-" or "+" has no digits and is not a number.
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Integer.MIN_VALUE;
                isNegative = true;
                start = 1;
            } else {
                if (firstChar != '+') {
                    return null;
                }
                limit = -2147483647;
                isNegative = false;
                start = 1;
            }
        }
        // Accumulates negatively so that Integer.MIN_VALUE can be represented.
        int limitForMaxRadix = -59652323;
        int index = start;
        int result = 0;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // The first bound is loose. Once result drops below it, the bound is tightened once to
            // limit / 10, and falling below that means one more digit would overflow. Tripping
            // this check again after tightening returns null.
            if (result < limitForMaxRadix) {
                if (limitForMaxRadix != -59652323) {
                    return null;
                }
                limitForMaxRadix = limit / 10;
                if (result < limitForMaxRadix) {
                    return null;
                }
            }
            result *= 10;
            // For "2147483648", nine digits give -214748364, which becomes -2147483640, while
            // limit + 8 is -2147483639, so it is rejected. With a leading minus the limit is
            // MIN_VALUE, the check passes and the result is -2147483648.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
            index++;
        }
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static Long toLongOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        int compare = Intrinsics.compare((int) firstChar, 48);
        long limit;
        boolean isNegative;
        int start;
        if (compare >= 0) {
            limit = -9223372036854775807L;
            isNegative = false;
            start = 0;
        } else {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                limit = Long.MIN_VALUE;
                isNegative = true;
                start = 1;
            } else {
                if (firstChar != '+') {
                    return null;
                }
                limit = -9223372036854775807L;
                isNegative = false;
                start = 1;
            }
        }
        // Accumulates negatively so that Long.MIN_VALUE can be represented.
        long result = 0;
        long limitForMaxRadix = -256204778801521550L;
        int index = start;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // Uses the same two-stage overflow bound as the int version, tightened to limit / 10
            // over the long range.
            if (result < limitForMaxRadix) {
                if (limitForMaxRadix != -256204778801521550L) {
                    return null;
                }
                limitForMaxRadix = limit / 10;
                if (result < limitForMaxRadix) {
                    return null;
                }
            }
            result *= 10;
            long digitValue = digit;
            if (result < limit + digitValue) {
                return null;
            }
            result -= digitValue;
            index++;
        }
        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
