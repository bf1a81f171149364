/*
 * Logs under the NLG_SDK tag and escapes each message first. The level flags are fixed at class
 * load. Before that, a static block reads the system debug and region properties through a
 * reflected SystemPropertiesEx lookup and logs the debug flag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public abstract class NlgLogger {
    public static final boolean infoEnabled;
    public static final boolean warnEnabled;
    public static final boolean errorEnabled;

    static {
        String debugOnFlag = getSystemProperty("ro.logsystem.usertype", "0");
        Log.i("NLG_SDK", "debugOnFlag is:" + debugOnFlag);
        // When the region can't be read, the default CN applies, so the device counts as not
        // overseas.
        boolean isOverseas = !TextUtils.equals(getSystemProperty("ro.product.locale.region", "CN"), "CN");
        if (isOverseas) {
            "5".equals(debugOnFlag);
        } else {
            "3".equals(debugOnFlag);
        }
        // All levels stay enabled whatever the debug flag says.
        infoEnabled = true;
        warnEnabled = true;
        errorEnabled = true;
    }

    public static String escapeLogMessage(String log) {
        String textEsc = log;
        // % is escaped first, so the %24, %0D and %0A written by later steps are not escaped
        // again; for example, 50%$ becomes 50%25%24.
        if (textEsc.indexOf(37) >= 0) {
            textEsc = textEsc.replace("%", "%25");
        }
        if (textEsc.indexOf(36) >= 0) {
            textEsc = textEsc.replace("$", "%24");
        }
        if (textEsc.indexOf(13) >= 0) {
            textEsc = textEsc.replace("\r", "%0D");
        }
        if (textEsc.indexOf(10) >= 0) {
            textEsc = textEsc.replace("\n", "%0A");
        }
        // Everything from the first org.json.JSONException on is cut and replaced by a fixed note;
        // for example, bad json org.json.JSONException: x becomes bad json followed by " from
        // JSONException!".
        int index = textEsc.indexOf("org.json.JSONException");
        if (index != -1) {
            return new StringBuilder().append(textEsc, 0, index).append(" from JSONException!").toString();
        }
        return textEsc;
    }

    public static void logError(String method, String message) {
        if (errorEnabled) {
            // The message has the shape method: message and is escaped as a whole, so both parts
            // get the same treatment.
            Log.e("NLG_SDK", escapeLogMessage(method + ": " + message));
        }
    }

    public static String getSystemProperty(String key, String defaultVal) {
        String ret = defaultVal;
        try {
            Class<?> clazz = Class.forName("com.hihonor.android.os.SystemPropertiesEx");
            // get is called on a new instance made by newInstance, so the class needs an
            // accessible no-argument constructor.
            ret = (String) clazz.getDeclaredMethod("get", String.class, String.class).invoke(clazz.newInstance(), key, defaultVal);
            // An empty or null result falls back to the default, as does any of the caught
            // reflection failures; other exceptions propagate.
            if (TextUtils.isEmpty(ret)) {
                ret = defaultVal;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            Log.e("NLG_SDK", "get debug level error:" + e);
        }
        return ret;
    }

    public static void logInfo(String method, String message) {
        if (infoEnabled) {
            Log.i("NLG_SDK", escapeLogMessage(method + ": " + message));
        }
    }

    public static void logWarning(String method, String message) {
        if (warnEnabled) {
            Log.w("NLG_SDK", escapeLogMessage(method + ": " + message));
        }
    }
}
