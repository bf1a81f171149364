/*
 * Logging helper under the BASE_SDK tag. A static block decides once, at class load, whether info
 * messages print. Every log method prefixes the caller name and passes the text through
 * escapeLogMessage before writing to android.util.Log.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 工具类-打印log
 */
public abstract class EngineLog {
    public static final boolean isDebugLogEnabled;
    public static final boolean isErrorLogEnabled;
    public static final boolean isInfoLogEnabled;

    static {
        // Stays "0" when the property can't be read or comes back empty, which leaves debug
        // logging off.
        String debugLevel = "0";
        try {
            Class<?> systemPropertiesClass = Class.forName("com.hihonor.android.os.SystemPropertiesEx");
            Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
            Object systemPropertiesObj = systemPropertiesClass.newInstance();
            String level = (String) getMethod.invoke(systemPropertiesObj, "ro.logsystem.usertype", "0");
            if (!TextUtils.isEmpty(level)) {
                debugLevel = level;
            }
        } catch (ClassNotFoundException | InstantiationException |
                NoSuchMethodException | IllegalAccessException |
                InvocationTargetException e) {
            Log.e("BASE_SDK", "get debug level error:" + e);
        }
        Log.i("BASE_SDK", "debugOnFlag is:" + debugLevel);
        // Info logging is on only when the property equals "3"; the error and warning flags are
        // fixed to true.
        isDebugLogEnabled = "3".equals(debugLevel);
        isErrorLogEnabled = true;
        isInfoLogEnabled = true;
    }

    public static String escapeLogMessage(String logMessage) {
        // 37 is the char code of '%'. '%' is escaped before '$' so that the '%' of an inserted
        // "%24" is not escaped again: "a$b%" becomes "a$b%25", then "a%24b%25".
        if (logMessage.indexOf(37) >= 0) {
            logMessage = logMessage.replace("%", "%25");
        }
        if (logMessage.indexOf('$') >= 0) {
            logMessage = logMessage.replace("$", "%24");
        }
        // Example: "parse failed org.json.JSONException: x" returns "parse failed _from
        // JSONException!".
        int index = logMessage.indexOf("org.json.JSONException");
        if (index != -1) {
            // 丢弃异常名及其后的内容
            StringBuilder sb = new StringBuilder();
            sb.append(logMessage, 0, index);
            sb.append("_from JSONException!");
            return sb.toString();
        }
        return logMessage;
    }

    /**
     * Gated by isInfoLogEnabled, which the static block always sets, so errors always print.
     */
    public static void logError(String clazz, String message) {
        if (isInfoLogEnabled) {
            String logMessage = escapeLogMessage(clazz + ": " + message);
            Log.e("BASE_SDK", logMessage);
        }
    }

    /**
     * Prints only when isDebugLogEnabled is true.
     */
    public static void logInfo(String clazz, String message) {
        if (isDebugLogEnabled) {
            String logMessage = escapeLogMessage(clazz + ": " + message);
            Log.i("BASE_SDK", logMessage);
        }
    }

    public static void logWarning(String clazz, String message) {
        if (isErrorLogEnabled) {
            String logMessage = escapeLogMessage(clazz + ": " + message);
            Log.w("BASE_SDK", logMessage);
        }
    }
}
