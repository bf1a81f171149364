/*
 * Reads a system property by reflectively calling get(String, String) on a platform properties
 * class, and returns the caller's default when the lookup gives nothing usable. Any reflection
 * failure is caught, logged through RunLog.e with the exception's simple name, and also ends in
 * the default.
 */
package com.hihonor.voiceaccess.utils.properties;

import android.text.TextUtils;

import com.hihonor.voiceaccess.utils.log.RunLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * system Properties Utils.
 */
public final class SystemPropertiesUtils {
    private static final String TAG = "SystemPropertiesUtils";

    private SystemPropertiesUtils() {
    }

    /**
     * get system properties.
     *
     * @param key      the properties key.
     * @param defValue the default value.
     * @return the properties value.
     */
    public static String getProp(String key, String defValue) {
        String value = defValue;
        Class<?> clazz;
        try {
            clazz = Class.forName("com.hihonor.android.os.SystemPropertiesEx");
            Method getMethod = clazz.getDeclaredMethod("get", String.class, String.class);
            // The method is invoked on a new instance of the class, so the class needs an
            // accessible no-argument constructor; otherwise InstantiationException or
            // IllegalAccessException leads to the default.
            value = (String) getMethod.invoke(clazz.newInstance(), key, defValue);
            // TextUtils.isEmpty counts null as empty, so a null result also falls back to
            // defValue.
            if (TextUtils.isEmpty(value)) {
                value = defValue;
            }
        } catch (ClassNotFoundException | InstantiationException | NoSuchMethodException
                | IllegalAccessException | InvocationTargetException  exception) {
            String exceptionSimpleName = exception.getClass().getSimpleName();
            RunLog.e(TAG, "getProp exception: " + exceptionSimpleName, exception);
        }
        return value;
    }
}
