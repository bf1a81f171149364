/*
 * Error logging helpers that prefix the tag with a fixed marker. longSafeLogMast masks the message
 * before logging, while shortSafeLog logs it as is. Both skip empty messages.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public abstract class SafeLog {
    public static final Pattern ALLOWED_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    public static void longSafeLogMast(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        
        Log.e("SecurityComp10105302: ".concat(tag), maskString(msg, true));
    }

    /**
     * Returns an empty string for null or empty input. With masking on, a one-character string
     * becomes "*". Otherwise every second character that matches ALLOWED_PATTERN (a digit, an
     * ASCII letter, '|' or a CJK ideograph) is replaced with '*'. Non-matching characters are kept
     * and not counted. Example: "ab-cd": a kept, b masked, '-' kept, c kept, d masked, giving
     * "a*-c*".
     */
    public static String maskString(String input, boolean shouldMask) {
        StringBuilder result = new StringBuilder(512);
        if (!TextUtils.isEmpty(input)) {
            if (shouldMask) {
                if (!TextUtils.isEmpty(input)) {
                    int len = input.length();
                    if (1 == len) {
                        input = String.valueOf('*');
                    } else {
                        StringBuilder sb = new StringBuilder(len);
                        int count = 1;
                        for (int index = 0; index < len; ++index) {
                            char ch = input.charAt(index);
                            if (ALLOWED_PATTERN.matcher(String.valueOf(ch)).matches()) {
                                if (count % 2 == 0) {
                                    ch = '*';
                                }
                                ++count;
                            }
                            sb.append(ch);
                        }
                        input = sb.toString();
                    }
                }
                result.append(input);
            } else {
                result.append(input);
            }
        }
        return result.toString();
    }

    public static void shortSafeLog(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        
        Log.e("SecurityComp10105302: ".concat(tag), maskString(msg, false));
    }
}
