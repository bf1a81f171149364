// Stand-in for the device maker's uikit HwReflectUtil, which no registry serves: reflection helpers, done with java.lang.reflect; a missing class or member gives null.
package com.hihonor.uikit.hwcommon.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class HwReflectUtil {
    private HwReflectUtil() {
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static Method getMethod(String methodName, Class<?>[] paramTypes, String className) {
        Class<?> clazz = load(className);
        if (clazz == null) {
            return null;
        }
        try {
            Method method = clazz.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    public static Object invokeMethod(Object target, Method method, Object[] args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Invokes a static method that takes no arguments. */
    public static Object invokeMethod(Method method) {
        return invokeMethod(null, method, new Object[0]);
    }

    public static Object callMethod(Object target, String methodName, Class<?>[] paramTypes, Object[] args,
            String className) {
        return invokeMethod(target, getMethod(methodName, paramTypes, className), args);
    }

    /** The same, on a class already loaded. */
    public static Object callMethod(Object target, String methodName, Class<?>[] paramTypes, Object[] args,
            Class<?> clazz) {
        return callMethod(target, methodName, paramTypes, args, clazz.getName());
    }

    public static Object getConstructedInstance(String className, Class<?>[] paramTypes, Object[] args) {
        Class<?> clazz = load(className);
        if (clazz == null) {
            return null;
        }
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor(paramTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Object getObject(Object target, String fieldName, String className) {
        Class<?> clazz = load(className);
        if (clazz == null) {
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Object getObject(Object target, String fieldName, Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    public static void setObject(String fieldName, Object target, Object value, Class<?> clazz) {
        if (clazz == null) {
            return;
        }
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // the field does not exist on this platform
        }
    }
}
