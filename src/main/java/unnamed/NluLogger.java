/*
 * Logs under the CC_NLU_SDK tag at four levels, each gated by a flag fixed in the static
 * initializer. Info and debug follow the ro.debuggable system property (false when unset), while
 * warn and error are always on. Every message passes through sanitizeMessage before it reaches
 * Log.
 */
package unnamed;

import android.util.Log;

import com.hihonor.android.os.SystemPropertiesEx;

public abstract class NluLogger {
    public static final boolean infoEnabled;
    public static final boolean debugEnabled;
    public static final boolean warnEnabled;
    public static final boolean errorEnabled;

    static {
        debugEnabled = infoEnabled = SystemPropertiesEx.getBoolean("ro.debuggable", false);
        warnEnabled = true;
        errorEnabled = true;
    }

    // escapes characters that could forge or split log lines
    public static String sanitizeMessage(String str) {
        // The percent sign is escaped first, because escaping it later would turn the %24, %0D and
        // %0A produced below into %2524 and so on. Example: "a$b\n" becomes "a%24b%0A".
        if (str.indexOf(37) >= 0) {
            str = str.replace("%", "%25");
        }
        if (str.indexOf(36) >= 0) {
            str = str.replace("$", "%24");
        }
        if (str.indexOf(13) >= 0) {
            str = str.replace("\r", "%0D");
        }
        if (str.indexOf(10) >= 0) {
            str = str.replace("\n", "%0A");
        }
        // Text from the first org.json.JSONException onward is dropped. Example: "bad
        // org.json.JSONException: x" becomes "bad  from JSONException!".
        int indexOf = str.indexOf("org.json.JSONException");
        if (indexOf == -1) {
            return str;
        }
        return new StringBuilder().append(str, 0, indexOf).append(" from JSONException!").toString();
    }

    public static void debug(String str) {
        if (debugEnabled) {
            Log.d("CC_NLU_SDK", sanitizeMessage("ov0: " + str));
        }
    }

    public static void error(String str, String str2) {
        if (errorEnabled) {
            Log.e("CC_NLU_SDK", sanitizeMessage(str + ": " + str2));
        }
    }

    public static void info(String str, String str2) {
        if (infoEnabled) {
            Log.i("CC_NLU_SDK", sanitizeMessage(str + ": " + str2));
        }
    }

    public static void warn(String str, String str2) {
        if (warnEnabled) {
            Log.w("CC_NLU_SDK", sanitizeMessage(str + ": " + str2));
        }
    }
}
