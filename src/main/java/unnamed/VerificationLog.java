/*
 * Logging helpers for the VerificationHn tag that skip empty messages and pass each message
 * through mask first. Every caller passes false, which leaves the text unchanged.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public abstract class VerificationLog {
    public static final Pattern MASK_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    // When maskChars is set, every second digit, letter or CJK character is replaced by '*'.
    public static String mask(String text, boolean maskChars) {
        StringBuilder builder = new StringBuilder(512);
        // Null or empty text yields an empty string.
        if (TextUtils.isEmpty(text)) {
            return builder.toString();
        }
        if (maskChars) {
            if (!TextUtils.isEmpty(text)) {
                int length = text.length();
                // Text of one character becomes "*", whatever that character is.
                if (1 == length) {
                    text = String.valueOf('*');
                } else {
                    StringBuilder masked = new StringBuilder(length);
                    // counter advances only on characters that MASK_PATTERN matches, so other
                    // characters do not shift the alternation. Example: "ab-cd" gives "a*-c*",
                    // because the dash is kept and not counted.
                    int counter = 1;
                    for (int index = 0; index < length; index++) {
                        char charAt = text.charAt(index);
                        if (MASK_PATTERN.matcher(String.valueOf(charAt)).matches()) {
                            int next = counter + 1;
                            if (counter % 2 == 0) {
                                charAt = '*';
                            }
                            counter = next;
                        }
                        masked.append(charAt);
                    }
                    text = masked.toString();
                }
            }
            builder.append(text);
        } else {
            builder.append(text);
        }
        return builder.toString();
    }

    public static void logFaceRecognizeStart() {
        // The message is a fixed non-empty literal, so this check always passes.
        String message = "start FaceRecognize";
        if (!TextUtils.isEmpty(message)) {
            Log.d("VerificationHn", mask(message, false));
        }
    }

    public static void logError(String message) {
        if (!TextUtils.isEmpty(message)) {
            Log.e("VerificationHn", mask(message, false));
        }
    }

    public static void logInfo(String tag, String message) {
        if (!TextUtils.isEmpty(message)) {
            Log.i(tag, mask(message, false));
        }
    }
}
