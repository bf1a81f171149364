/*
 * Writes Android log lines under the tag DM_SDK, gated by level flags fixed once at class load
 * from system properties. Info and debug output appear only on debuggable builds or when the log
 * user-type property is "3" or "5"; warn and error are always on. Every method passes its text
 * through sanitizeLogMessage before logging, and logDebug also splits long text into pieces.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.hihonor.android.os.SystemPropertiesEx;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.util.ConcurrentModificationException;
import java.util.MissingResourceException;
import java.util.jar.JarException;
import kotlin.text.StringsKt;

import org.json.JSONException;

public abstract class DmLogger {
    public static final boolean debugEnabled;
    public static final boolean errorEnabled;
    public static final boolean infoEnabled;
    public static final boolean warnEnabled;

    static {
        // The usertype property defaults to "1" when absent, so a missing property leaves verbose
        // off unless ro.debuggable is true.
        boolean verbose = false;
        if (SystemPropertiesEx.getBoolean("ro.debuggable", false)
                || SystemPropertiesEx.get("ro.logsystem.usertype", "1").equals("3")
                || SystemPropertiesEx.get("ro.logsystem.usertype", "1").equals("5")) {
            verbose = true;
        }
        infoEnabled = verbose;
        debugEnabled = verbose;
        warnEnabled = true;
        errorEnabled = true;
    }

    public static void logDebug(String message) {
        if (debugEnabled) {
            String fullMessage = "DmEngineProxy: ".concat(message);
            // Log in chunks of 2000 characters
            for (int i = 0; i < fullMessage.length(); i += 2000) {
                // For a 4500-character message, i = 0 and i = 2000 take bounded 2000-character
                // slices, and i = 4000 sees 4500 <= 6000 and logs the 500-character tail. An empty
                // message logs nothing.
                if (fullMessage.length() <= i + 2000) {
                    Log.d("DM_SDK", sanitizeLogMessage(fullMessage.substring(i)));
                } else {
                    Log.d("DM_SDK", sanitizeLogMessage(fullMessage.substring(i, i + 2000)));
                }
            }
        }
    }

    /**
     * Percent signs are escaped before dollar signs, so the % that %24 introduces is not escaped
     * again: "a$%" becomes "a$%25" and then "a%24%25".
     */
    public static String sanitizeLogMessage(String message) {
        if (message.indexOf('%') >= 0) {
            message = message.replace("%", "%25");
        }
        if (message.indexOf('$') >= 0) {
            message = message.replace("$", "%24");
        }
        // Everything before the exception class name is replaced, and the rest is kept. For
        // example, "x: org.json.JSONException: bad" becomes "_from
        // JSONException!org.json.JSONException: bad".
        int index = message.indexOf("org.json.JSONException");
        return index != -1 ? StringsKt.replaceRange((CharSequence) message, 0, index, (CharSequence) "_from JSONException!").toString() : message;
    }

    public static void logError(String tag, String message) {
        if (errorEnabled) {
            Log.e("DM_SDK", sanitizeLogMessage(tag + ": " + message));
        }
    }

    public static void logInfo(String tag, String message) {
        if (infoEnabled) {
            Log.i("DM_SDK", sanitizeLogMessage(tag + ": " + message));
        }
    }

    public static void logRemoteException(RemoteException e) {
        if (errorEnabled) {
            // JSON exceptions log only a fixed note, the listed types log only the class name, and
            // every other exception is logged with its throwable so the stack trace is printed.
            if (JSONException.class.isAssignableFrom(e.getClass())) {
                Log.e("DM_SDK", sanitizeLogMessage("DmServiceWrapper: ") + " from JSONException!");
            } else if (FileNotFoundException.class.isAssignableFrom(e.getClass()) || JarException.class.isAssignableFrom(e.getClass()) || MissingResourceException.class.isAssignableFrom(e.getClass()) || "java.security.acl.NotOwnerException".equals(e.getClass().getName()) || ConcurrentModificationException.class.isAssignableFrom(e.getClass()) || BindException.class.isAssignableFrom(e.getClass()) || OutOfMemoryError.class.isAssignableFrom(e.getClass()) || StackOverflowError.class.isAssignableFrom(e.getClass())) {
                Log.e("DM_SDK", sanitizeLogMessage("DmServiceWrapper: ") + e.getClass());
            } else {
                Log.e("DM_SDK", sanitizeLogMessage("DmServiceWrapper: "), e);
            }
        }
    }

    public static void logWarn(String message) {
        if (warnEnabled) {
            Log.w("DM_SDK", sanitizeLogMessage("DmEngineProxy: ".concat(message)));
        }
    }

    public static void logWarnWithException(String message, Exception e) {
        if (warnEnabled) {
            Log.w("DM_SDK", sanitizeLogMessage("DmEngineProxy: ".concat(message)), e);
        }
    }
}
