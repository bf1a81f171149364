/*
 * Static helpers for building strings and for small int arithmetic. Methods that take a
 * StringBuilder append to the caller's builder; where they return a String, it holds the builder's
 * whole contents, not only the appended part. The builderWith methods return a new builder for
 * further appends.
 */
package unnamed;

import android.util.Log;


import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtils3 {

    /**
     * A null message appends the text null.
     */
    public static String appendMessage(Throwable th, StringBuilder builder) {
        builder.append(th.getMessage());
        return builder.toString();
    }

    public static int offsetQuotient(int i, int i2, int i3, int i4) {
        // Integer division truncates toward zero: (10, 3, 2, 1) gives 7 / 2 + 1 = 4. An i3 of 0
        // throws ArithmeticException.
        return ((i - i2) / i3) + i4;
    }

    public static int hashWithLong(long j, int i, int i2) {
        // Long.hashCode folds the high and low halves of j with XOR. For j = 5, i = 1 and i2 = 31
        // the result is (5 + 1) * 31 = 186, and overflow wraps.
        return (Long.valueOf(j).hashCode() + i) * i2;
    }

    public static String randomUuid(String name) {
        String uuid = UUID.randomUUID().toString();
        // name is only the label used if the check fails; it is not part of the returned UUID.
        Intrinsics.checkNotNullExpressionValue(uuid, name);
        return uuid;
    }

    public static String concatLong(String str, long j) {
        // new StringBuilder(str) throws NullPointerException for a null str, so every variant that
        // starts this way needs a non-null first string.
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatLongString(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2).toString();
    }

    public static String concatBoolean(String str, Boolean bool) {
        // A null Boolean appends the text null.
        return new StringBuilder(str).append(bool).toString();
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String concatStringsInt(String str, String str2, String str3, int i) {
        return new StringBuilder(str).append(str2).append(str3).append(i).toString();
    }

    public static String concatBooleanString(String str, boolean z, String str2) {
        return new StringBuilder(str).append(z).append(str2).toString();
    }

    public static String appendIntAndBuild(StringBuilder builder, int i, String str) {
        builder.append(i);
        builder.append(str);
        return builder.toString();
    }

    /** appendPairAndBuild under the name the data classes' toString uses. */
    public static String concat(StringBuilder builder, String str, String str2) {
        return appendPairAndBuild(builder, str, str2);
    }

    public static String appendPairAndBuild(StringBuilder builder, String str, String str2) {
        builder.append(str);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendFourAndBuild(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    public static String appendBooleanAndBuild(StringBuilder builder, boolean z, String str) {
        builder.append(z);
        builder.append(str);
        return builder.toString();
    }

    public static StringBuilder builderWithLong(String str, long j, String str2) {
        // Returns the builder without building it, so callers can keep appending before toString.
        return new StringBuilder(str).append(j).append(str2);
    }

    public static StringBuilder builderWithInt(String str, String str2, String str3, int i, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(i).append(str4);
    }

    public static StringBuilder builderWithStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void logError(String str, Exception exc, String str2) {
        // Logs at error level with str2 as the tag and str followed by exc.toString() as the
        // message.
        Log.e(str2, new StringBuilder(str).append(exc).toString());
    }

    public static void appendIntegerAndStrings(StringBuilder builder, Integer i, String str, String str2, String str3) {
        // Returns nothing; the caller reads the result from its own builder.
        builder.append(i);
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
    }

    public static void appendFour(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }
}
