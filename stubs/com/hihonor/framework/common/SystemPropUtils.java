// Stand-in for the device maker's network framework common library class SystemPropUtils, which no registry serves: reads a system property by reflection on the named class and getter.
package com.hihonor.framework.common;

public final class SystemPropUtils {
    private SystemPropUtils() {
    }

    public static String getProperty(String method, String key, String className, String def) {
        try {
            Object value = Class.forName(className).getMethod(method, String.class, String.class)
                    .invoke(null, key, def);
            return value instanceof String ? (String) value : def;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return def;
        }
    }
}
