/*
 * Static predicates that sort error codes or messages into prompt codes, retryable codes and
 * network failures; each returns false for null.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorClassifier {
    /**
     * Regex.matches needs the whole string to match, hence the leading and trailing .*; since .
     * does not match line breaks, a message spanning several lines does not match.
     */
    public static final Regex unknownHostPattern = new Regex(".*UnknownHostException.*");
    public static final Regex sslPattern = new Regex(".*SSLException.*");
    public static final Regex sslHandshakePattern = new Regex(".*SSLHandshakeException.*");
    public static final Regex sslKeyPattern = new Regex(".*SSLKeyException.*");
    public static final Regex connectPattern = new Regex(".*ConnectException.*");

    public static final boolean isPromptCode(String errorCode) {
        // The prefix check is case-sensitive: a code starting with lowercase acc-prompt- is not a
        // prompt code.
        if (errorCode != null && StringsKt.startsWith(errorCode, "ACC-PROMPT-", false)) {
            return true;
        } else {
            return errorCode != null
                && (errorCode.equals("HISP-101101101010") || errorCode.equals("023000018") || errorCode.equals("023000015")
                    || errorCode.equals("023000107") || errorCode.equals("RISK-200002"));
        }
    }

    public static final boolean isRetryableCode(String errorCode) {
        return Intrinsics.areEqual(errorCode, "023000013") || Intrinsics.areEqual(errorCode, "023000014")
            || Intrinsics.areEqual(errorCode, "023000016") || Intrinsics.areEqual(errorCode, "023000017") || Intrinsics.areEqual(errorCode, "023000003")
            || Intrinsics.areEqual(errorCode, "023000019");
    }

    public static final boolean isNetworkError(String errorCode) {
        // An empty string returns false before any pattern runs.
        return (errorCode != null && errorCode.length() > 0)
            && (unknownHostPattern.matches(errorCode) || sslPattern.matches(errorCode) || sslHandshakePattern.matches(errorCode) || sslKeyPattern.matches(errorCode)
                || connectPattern.matches(errorCode));
    }
}
