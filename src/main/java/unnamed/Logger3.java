/*
 * Static logger that writes every message under one fixed tag, putting the caller's tag in front
 * and escaping the result first. The class initializer reads two system properties by reflection
 * and turns on debug output only for a region-dependent user type, while info, warn and error stay
 * on. Debug messages are cut into pieces so that each Log.d call gets at most 2000 characters
 * before escaping.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public abstract class Logger3 {
    public static final boolean debugEnabled;
    public static final boolean errorEnabled;
    public static final boolean infoEnabled = true;
    public static final boolean warnEnabled = true;

    static {
        boolean debugOn;
        // The defaults are used when the class is missing, the call fails or the property is
        // empty. They are user type 0 and region CN, which leave debug off.
        String userType = getSystemProperty("ro.logsystem.usertype", "0");
        Log.i("NLU_SDK", "debugOnFlag is:" + userType);
        String region = getSystemProperty("ro.product.locale.region", "CN");
        if (TextUtils.equals(region, "CN")) {
            debugOn = "3".equals(userType);
        } else {
            debugOn = "5".equals(userType);
        }
        errorEnabled = true;
        debugEnabled = debugOn;
    }

    public static void debug(String tag, String message) {
        int end;
        if (debugEnabled) {
            String concatThree = StringUtils3.concatThree(tag, ": ", message);
            // Example: a 4500-character text logs [0,2000), [2000,4000) and [4000,4500). sanitize
            // runs on each piece after the split, so escaping can make a piece longer than 2000.
            int start = 0;
            // split into chunks of at most 2000 characters
            while (start < concatThree.length()) {
                if (concatThree.length() <= start + 2000) {
                    end = concatThree.length();
                } else {
                    end = start + 2000;
                }
                Log.d("NLU_SDK", sanitize(concatThree.substring(start, end)));
                start = end;
            }
        }
    }

    public static void error(String tag, String message) {
        if (errorEnabled) {
            Log.e("NLU_SDK", sanitize(tag + ": " + message));
        }
    }

    public static void info(String tag, String message) {
        if (infoEnabled) {
            Log.i("NLU_SDK", sanitize(tag + ": " + message));
        }
    }

    public static void warn(String tag, String message) {
        if (warnEnabled) {
            Log.w("NLU_SDK", sanitize(tag + ": " + message));
        }
    }

    /**
     * % is escaped first so that the %24, %0D and %0A written later are not escaped again.
     * Carriage returns and line feeds become escapes, so a message stays on one log line.
     */
    public static String sanitize(String text) {
        if (text.indexOf(37) >= 0) {
            text = text.replace("%", "%25");
        }
        if (text.indexOf(36) >= 0) {
            text = text.replace("$", "%24");
        }
        if (text.indexOf(13) >= 0) {
            text = text.replace("\r", "%0D");
        }
        if (text.indexOf(10) >= 0) {
            text = text.replace("\n", "%0A");
        }
        // Everything from the first org.json.JSONException onward is replaced by a marker, e.g.
        // "bad org.json.JSONException: x" becomes "bad  from JSONException!".
        int indexOf = text.indexOf("org.json.JSONException");
        if (indexOf != -1) {
            return new StringBuilder().append(text, 0, indexOf).append(" from JSONException!").toString();
        }
        return text;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("com.hihonor.android.os.SystemPropertiesEx");
            // get is called on a fresh instance from newInstance; each listed reflection failure
            // is logged and returns the default.
            String value = (String) clazz.getDeclaredMethod("get", String.class, String.class).invoke(clazz.newInstance(), key, defaultValue);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            return defaultValue;
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            Log.e("NLU_SDK", "get debug level error:" + e);
            return defaultValue;
        }
    }
}
