/*
 * Decides which of two on-device services a caller should use, then returns that service's
 * content-provider URI prefix or its intent action and package. getCommonProviderUri and
 * actionAndPackageNamePair make the same choice. When getHosManagerType yields "0" or isApiLevel38
 * holds, chooseMMSFirst sets the order; otherwise chooseServiceCenterFirst does. Each probes
 * isServiceExist and returns "0", "1" or "-1". isApiLevel38 reads a system property through
 * getSystemProperty and invokeStaticFun, whose target class the static initializer fixes once.
 */
package com.hihonor.hos_sdk_base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.util.Pair;

import com.hihonor.ads.identifier.HosLogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.StringUtils3;

public class HosBaseSdkUtil {
    private static final String TAG = "HosBaseSdkUtil";

    private static final int API_LEVEL_38 = 38;

    private static final String NUMBER_ZERO = "0";

    private static final String NUMBER_ONE = "1";

    private static final String MMS_HOS_SERVICE_CLASS_NAME = "com.hihonor.mms.MMSHosManagerService";

    private static final String PACKAGE_NAME_MMS = "com.hihonor.id";

    private static final String MMS_PROVIDER_URI = "content://com.hihonor.mms.provider.MMSHosCommonProvider/";

    private static final String HOS_MANANGER_SERVICE_CLASS_NAME = "com.hihonor.servicecenter.HosManagerService";

    private static final String PACKAGE_NAME_HOS_MANANGER = "com.hihonor.servicecenter";

    private static final String HOS_PROVIDER_URI = "content://com.hihonor.hosmananger.provider.HosCommonProvider/";

    private static final String METHOD_NAME_GET = "get";

    /**
     * Not final because the static initializer may swap in the SystemPropertiesEx name;
     * getSystemProperty always uses whichever name was settled at class load.
     */
    private static String CLASS_NAME_SYSTEM_PROPERTIES_EX = "android.os.SystemProperties";

    static {
        // Runs once at class load, before any method can reach getSystemProperty; Class.forName
        // only tests that the class loads, and on ClassNotFoundException the
        // android.os.SystemProperties name stays.
        try {
            Class.forName("com.hihonor.android.os.SystemPropertiesEx");
            CLASS_NAME_SYSTEM_PROPERTIES_EX = "com.hihonor.android.os.SystemPropertiesEx";
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "HosBaseSdkUtil " + e);
        }

        Log.i(TAG, "static.." + CLASS_NAME_SYSTEM_PROPERTIES_EX);
    }

    /**
     * Maps the chosen code to a URI prefix: "0" gives MMS_PROVIDER_URI, "1" gives
     * HOS_PROVIDER_URI, and "-1" (neither service resolves) leaves "". A null context returns ""
     * before any PackageManager work.
     */
    public static String getCommonProviderUri(Context context) {
        if (context == null) {
            Log.i(TAG, "getCommonProviderUri context is null");
            return "";
        }
        String uri = "";
        String chooseType = "";
        if (NUMBER_ZERO.equals(getHosManagerType()) || isApiLevel38()) {
            chooseType = chooseMMSFirst(context);
        } else {
            chooseType = chooseServiceCenterFirst(context);
        }
        if (NUMBER_ZERO.equals(chooseType)) {
            uri = MMS_PROVIDER_URI;
        } else if (NUMBER_ONE.equals(chooseType)) {
            uri = HOS_PROVIDER_URI;
        }
        return uri;
    }

    public static String getVersionCode() {
        return String.valueOf(90016300);
    }

    private static String getHosManagerType() {
        // default mms service
        return "0";
    }

    /**
     * Reads a system property through reflection.
     *
     * @param propertyName property key
     * @param defaultValue value returned when the lookup fails
     */
    private static String getSystemProperty(String propertyName, String defaultValue) {
        // Starts as defaultValue so that any Throwable from the reflective call, a
        // ClassCastException on the result included, leaves the default to return.
        String files = defaultValue;
        try {
            long timeStart = System.currentTimeMillis();
            Object object =
                    invokeStaticFun(
                            CLASS_NAME_SYSTEM_PROPERTIES_EX,
                            METHOD_NAME_GET,
                            new Class[] {String.class, String.class},
                            new Object[] {propertyName, defaultValue});
            // When invokeStaticFun returns null (class or method not found, array mismatch, failed
            // invoke), the cast succeeds and null replaces defaultValue.
            files = (String) object;
            long timeEnd = System.currentTimeMillis();
            Log.d(
                    TAG,
                    "getSystemProperty propertyName: "
                            + propertyName
                            + "  filesTmp: "
                            + files
                            + " time: "
                            + (timeEnd - timeStart));
        } catch (Throwable e) {
            Log.e(
                    TAG,
                    "propertyName: "
                            + propertyName
                            + "error: "
                            + e
                            + "..."
                            + files
                            + "...CLASS_NAME_SYSTEM_PROPERTIES_EX=="
                            + CLASS_NAME_SYSTEM_PROPERTIES_EX
                            + "...get");
        }
        return files;
    }

    /*
     * invoke static fun
     */
    private static Object invokeStaticFun(
            String className,
            String methodName,
            Class<?>[] parameterTypes,
            Object[] parameterValues) {

        // One type per value is required; for example two types with one value returns null here
        // instead of failing later in invoke.
        if (parameterTypes == null
                || parameterValues == null
                || parameterTypes.length != parameterValues.length) {
            return null;
        }
        Object result = null;
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "invokeStaticFun " + e);
        }

        // Every lookup failure is logged and turned into a null return, never thrown.
        if (clazz == null) {
            return null;
        }
        Method method = null;
        try {
            // getDeclaredMethod matches only methods declared on this exact class with exactly
            // these parameter types, not inherited ones.
            method = clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "invokeStaticFun " + e);
        }

        if (method == null) {
            return null;
        }
        try {
            // Method.invoke ignores the receiver for a static method, so passing the Class works;
            // an exception inside the target arrives as InvocationTargetException and leaves
            // result null.
            result = method.invoke(clazz, parameterValues);
        } catch (IllegalAccessException
                | IllegalArgumentException
                | InvocationTargetException e) {
            StringUtils3.logError("invokeStaticFun ", e, TAG);
        }
        return result;
    }

    // Returns "0" for the MMS service, "1" for the service center, "-1" if neither exists.
    private static String chooseMMSFirst(Context context) {
        if (isServiceExist(context, MMS_HOS_SERVICE_CLASS_NAME, PACKAGE_NAME_MMS)) {
            return NUMBER_ZERO;
        } else if (isServiceExist(
                context, HOS_MANANGER_SERVICE_CLASS_NAME, PACKAGE_NAME_HOS_MANANGER)) {
            return NUMBER_ONE;
        }
        return "-1";
    }

    /**
     * Same codes as chooseMMSFirst, probed in the opposite order, so "1" still means the service
     * center.
     */
    private static String chooseServiceCenterFirst(Context context) {
        if (isServiceExist(context, HOS_MANANGER_SERVICE_CLASS_NAME, PACKAGE_NAME_HOS_MANANGER)) {
            return NUMBER_ONE;
        } else if (isServiceExist(context, MMS_HOS_SERVICE_CLASS_NAME, PACKAGE_NAME_MMS)) {
            return NUMBER_ZERO;
        }
        return "-1";
    }

    /**
     * Makes the same choice as getCommonProviderUri but returns (action, package). There is no
     * null check here, yet isServiceExist returns false for a null context, so that case yields
     * ("", "").
     */
    public static Pair<String, String> actionAndPackageNamePair(Context context) {
        String chooseType = "";
        if (NUMBER_ZERO.equals(getHosManagerType()) || isApiLevel38()) {
            chooseType = chooseMMSFirst(context);
        } else {
            chooseType = chooseServiceCenterFirst(context);
        }
        Log.d(TAG, "actionAndPackageNamePair" + " chooseType = :" + chooseType);
        String actionName = "";
        String packageName = "";
        if (NUMBER_ZERO.equals(chooseType)) {
            actionName = MMS_HOS_SERVICE_CLASS_NAME;
            packageName = PACKAGE_NAME_MMS;
        } else if (NUMBER_ONE.equals(chooseType)) {
            actionName = HOS_MANANGER_SERVICE_CLASS_NAME;
            packageName = PACKAGE_NAME_HOS_MANANGER;
        }
        return new Pair<String, String>(actionName, packageName);
    }

    /**
     * Parses ro.build.magic_api_level (default "0") and compares it with 38: "40" gives true and
     * "37" false. A null or non-numeric value makes parseInt throw, and the catch returns false.
     */
    public static Boolean isApiLevel38() {
        try {
            String properties =
                    getSystemProperty("ro.build.magic_api_level", String.valueOf("0"));
            Log.i(TAG, "isApiLevel38 = " + properties);
            return Integer.parseInt(properties) >= API_LEVEL_38;

        } catch (Exception ex) {
            HosLogUtil.logException(ex, new StringBuilder(""), TAG);
            return false;
        }
    }

    /**
     * Builds an explicit intent from the action string and package and calls resolveService with
     * no flags; a non-null ResolveInfo means a service in that package handles the action.
     */
    private static Boolean isServiceExist(
            Context context, String actionName, String packageName) {
        Log.i(TAG, "isServiceExist");
        if (context == null) {
            Log.i(TAG, "context is null");
            return false;
        }
        Intent intent = new Intent(actionName);
        intent.setPackage(packageName);
        ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent, 0);
        if (resolveInfo == null) {
            Log.i(
                    TAG,
                    "service is not exist " + "packageName==" + packageName + "action==" + actionName);
            return false;
        } else {
            return true;
        }
    }
}
