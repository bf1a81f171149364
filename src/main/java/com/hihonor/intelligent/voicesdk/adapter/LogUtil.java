/*
 * Wraps android.util.Log so every message goes out under the single tag VK_Wrapper, with the
 * caller's tag folded into the text as "tag: msg". The level switches are fixed once, in the
 * static initializer, from system properties: debug and verbose follow DEBUG_ENABLED, error, info
 * and warning are always on, and test is always off. Every message passes through encodeLog, which
 * escapes percent and dollar signs and cuts off JSONException text. The error overloads also
 * withhold the stack trace for JSONException and for a set of exception types.
 */
package com.hihonor.intelligent.voicesdk.adapter;

import android.util.Log;

import com.hihonor.android.os.SystemPropertiesEx;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.util.ConcurrentModificationException;
import java.util.MissingResourceException;
import java.util.jar.JarException;

import org.json.JSONException;

public abstract class LogUtil {
    private static final String COLON = ": ";
    private static final String FROM_JSON_EXCEPTION = "_from JSONException!";
    private static final String LOG_NUMBER = "[0-9]";
    private static final int MAX_LENGTH = 2000;
    private static final int OUT_OF_JSON_ARRAY_INDEX = -1;
    /**
     * True when ro.debuggable is set, or when ro.logsystem.usertype is 3 or 5; a missing usertype
     * reads as 1, which is neither. It is declared above the static block, so it is already
     * computed when init reads it.
     */
    private static final boolean DEBUG_ENABLED = SystemPropertiesEx.getBoolean("ro.debuggable", false) ||
            SystemPropertiesEx.getInt("ro.logsystem.usertype", 1) == 3 ||
            SystemPropertiesEx.getInt("ro.logsystem.usertype", 1) == 5;
    public static final String TAG = "VK_Wrapper";

    /**
     * Per-level switches written only by init; each public method checks its own flag before it
     * builds the message.
     */
    private static boolean isLogD;
    private static boolean isLogE;
    private static boolean isLogI;
    private static boolean isLogT;
    private static boolean isLogV;
    private static boolean isLogW;

    private static final String PROP_DEBUGGABLE = "ro.debuggable";
    private static final String PROP_USERTYPE = "ro.logsystem.usertype";

    static {
        init();
    }

    /**
     * Unlike the other levels, this two-argument form goes through printLongLog, so a long message
     * is split into several Log.d lines.
     */
    public static void debug(String tag, String msg) {
        if (isLogD) {
            printLongLog(TAG, tag + COLON + msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isLogE) {
            Log.e(TAG, encodeLog(tag + COLON + msg));
        }
    }

    public static void info(String tag, String msg) {
        if (isLogI) {
            Log.i(TAG, encodeLog(tag + COLON + msg));
        }
    }

    /**
     * Gated by isLogT, which init always sets false, so nothing is logged; any output would go out
     * at debug priority.
     */
    public static void test(String tag, String msg) {
        if (isLogT) {
            printLongLog(TAG, tag + COLON + msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (isLogV) {
            Log.v(TAG, encodeLog(tag + COLON + msg));
        }
    }

    public static void warning(String tag, String msg) {
        if (isLogW) {
            Log.w(TAG, encodeLog(tag + COLON + msg));
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (isLogD) {
            Log.d(TAG, encodeLog(tag + COLON + msg), tr);
        }
    }

    /**
     * Decides what to reveal by exception type. A JSONException or subclass gets only a suffix, a
     * sensitive type gets its class appended, any other throwable is logged with its stack trace,
     * and null appends the text null.
     */
    public static void error(String tag, String msg, Throwable tr) {
        if (isLogE) {
            String newMsg = tag + COLON + msg;
            if (tr != null && JSONException.class.isAssignableFrom(tr.getClass())) {
                Log.e(TAG, encodeLog(newMsg) + " from JSONException!");
            } else if (tr != null && isSensitiveException(tr)) {
                // Appending the Class object adds text such as "class
                // java.io.FileNotFoundException", with neither the exception message nor the stack
                // trace.
                Log.e(TAG, encodeLog(newMsg) + tr.getClass());
            } else if (tr != null) {
                Log.e(TAG, encodeLog(newMsg), tr);
            } else {
                Log.e(TAG, encodeLog(newMsg) + "null");
            }
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (isLogI) {
            Log.i(TAG, encodeLog(tag + COLON + msg), tr);
        }
    }

    public static void test(String tag, String msg, Throwable tr) {
        if (isLogT) {
            Log.d(TAG, encodeLog(tag + COLON + msg), tr);
        }
    }

    public static void warning(String tag, String msg, Throwable tr) {
        if (isLogW) {
            Log.w(TAG, encodeLog(tag + COLON + msg), tr);
        }
    }

    /**
     * With no tag, the message only gets a trailing ": " before the throwable.
     */
    public static void debug(String msg, Throwable e) {
        if (isLogD) {
            Log.d(TAG, encodeLog(msg + COLON), e);
        }
    }

    public static void info(String msg, Throwable e) {
        if (isLogI) {
            Log.i(TAG, encodeLog(msg + COLON), e);
        }
    }

    public static void test(String msg, Throwable e) {
        if (isLogT) {
            Log.d(TAG, encodeLog(msg + COLON), e);
        }
    }

    public static void warning(String msg, Throwable e) {
        if (isLogW) {
            Log.w(TAG, encodeLog(msg + COLON), e);
        }
    }

    public static void error(String msg, Throwable tr) {
        if (isLogE) {
            String newMsg = msg + COLON;
            if (tr != null && JSONException.class.isAssignableFrom(tr.getClass())) {
                Log.e(TAG, encodeLog(newMsg) + " from JSONException!");
            } else if (tr != null && isSensitiveException(tr)) {
                Log.e(TAG, encodeLog(newMsg) + tr.getClass());
            } else if (tr != null) {
                Log.e(TAG, encodeLog(newMsg), tr);
            } else {
                Log.e(TAG, encodeLog(newMsg) + "null");
            }
        }
    }

    /**
     * Escapes '%' as %25 before it escapes '$' as %24; in the reverse order, the percent inside
     * %24 would be escaped again into %2524. Example: "a%b$" becomes "a%25b%24".
     */
    private static String encodeLog(String value) {
        String transform = value;
        if (transform.indexOf('%') >= 0) {
            transform = transform.replace("%", "%25");
        }
        if (transform.indexOf('$') >= 0) {
            transform = transform.replace("$", "%24");
        }
        // For "x org.json.JSONException: bad", the result is "x _from JSONException!".
        int start = transform.indexOf("org.json.JSONException");
        if (start == -1) {
            return transform;
        }
        // Drop the JSON exception details and mark the cut
        return new StringBuilder().append(transform, 0, start).append(FROM_JSON_EXCEPTION).toString();
    }

    /**
     * Null and empty input both yield an empty string. When DEBUG_ENABLED holds, each digit 0-9
     * becomes '*', so "tel 123" becomes "tel ***"; otherwise the value comes back unchanged.
     */
    public static String hideNumber(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        if (DEBUG_ENABLED) {
            return value.replaceAll(LOG_NUMBER, "*");
        }
        return value;
    }

    /**
     * Runs once, from the static initializer, and no other code in this class writes the flags, so
     * later changes to the properties are not picked up.
     */
    private static void init() {
        boolean enabled = DEBUG_ENABLED;
        isLogD = enabled;
        isLogV = enabled;
        isLogE = true;
        isLogI = true;
        isLogW = true;
        isLogT = false;
    }

    public static boolean isDebugable() {
        return isLogD;
    }

    /**
     * Matches subclasses for each listed type except NotOwnerException, which is compared by exact
     * class name, so its subclasses do not match. Callers pass only a non-null throwable.
     */
    private static boolean isSensitiveException(Throwable tr) {
        return FileNotFoundException.class.isAssignableFrom(tr.getClass()) || JarException.class.isAssignableFrom(tr.getClass()) || MissingResourceException.class.isAssignableFrom(tr.getClass()) || "java.security.acl.NotOwnerException".equals(tr.getClass().getName()) || ConcurrentModificationException.class.isAssignableFrom(tr.getClass()) || BindException.class.isAssignableFrom(tr.getClass()) || OutOfMemoryError.class.isAssignableFrom(tr.getClass()) || StackOverflowError.class.isAssignableFrom(tr.getClass());
    }

    /**
     * Emits the text in slices of MAX_LENGTH characters and encodes each slice on its own; a
     * 4500-character message gives slices 0-2000, 2000-4000 and 4000-4500. An empty message logs
     * nothing. Slices count raw characters, so escaping can make a logged line longer than 2000.
     */
    private static void printLongLog(String tag, String msg) {
        int i = 0;
        while (i < msg.length()) {
            int start = i;
            int end = i + MAX_LENGTH;
            Log.d(tag, encodeLog(msg.length() > end ? msg.substring(start, end) : msg.substring(start)));
            i += MAX_LENGTH;
        }
    }
}
