/*
 * Reads a system property by reflectively calling a static get(String, String) on a
 * SystemPropertiesEx class, and falls back to android.os.SystemProperties when that class cannot
 * be loaded. The two extension functions differ only in how the class name is built: one is fixed
 * and the other is composed from DeviceUtils.EM_VENDOR. Both resolve the name through
 * getPropertyName, call invokeStaticFun, and log the elapsed milliseconds. On any Throwable they
 * return defValue, because the assignment only happens after the call and the cast succeed.
 */
package com.hihonor.servicecore.utils.safely

import android.util.Log
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.HonorFrameworkUtils
import com.hihonor.servicecore.utils.HwFrameworkUtils
import com.hihonor.servicecore.utils.invokeStaticFun

private const val TAG = "FrameworkUtilsExtends"
private const val METHOD_NAME_GET = "get"

/**
 * 获取系统properties元素
 * @param propertyName String
 * @param defValue String
 * @return String?
 */
fun HonorFrameworkUtils.getSystemPropertyEx(propertyName: String?, defValue: String? = null): String? {
    // Starting from defValue lets the catch branch return the caller's default.
    var value: String? = defValue
    return try {
        val startTime = System.currentTimeMillis()
        // A non-String result fails the cast with ClassCastException, which the catch below turns
        // into defValue.
        value = invokeStaticFun(
            getPropertyName("com.hihonor.android.os.SystemPropertiesEx"),
            METHOD_NAME_GET,
            arrayOf(String::class.java, String::class.java),
            arrayOf(propertyName, defValue)
        ) as String?
        Log.d(TAG,"HonorFrameworkUtils getSystemProperty propertyName: $propertyName , $value, time: ${System.currentTimeMillis() - startTime}")
        value
    } catch (e: Throwable) {
        Log.e(TAG,"HonorFrameworkUtils getSystemProperty propertyName: $propertyName e ${e.printStackTrace()}")
        value
    }
}

/**
 * 获取系统properties元素
 * @param propertyName String
 * @param defValue String
 * @return String?
 */
fun HwFrameworkUtils.getSystemPropertyEx(propertyName: String?, defValue: String? = null): String? {
    var value: String? = defValue
    return try {
        val startTime = System.currentTimeMillis()
        // The class name depends on DeviceUtils.EM_VENDOR, so the lookup may fall back to
        // android.os.SystemProperties on devices where that class is absent.
        value = invokeStaticFun(
            getPropertyName("com.${DeviceUtils.EM_VENDOR}.android.os.SystemPropertiesEx"),
            METHOD_NAME_GET,
            arrayOf(String::class.java, String::class.java),
            arrayOf(propertyName, defValue)
        ) as String?
        Log.d(TAG,"HwFrameworkUtils getSystemProperty propertyName: $propertyName , $value, time: ${System.currentTimeMillis() - startTime}")
        value
    } catch (e: Throwable) {
        Log.e(TAG,"HwFrameworkUtils getSystemProperty propertyName: $propertyName e ${e.printStackTrace()}")
        value
    }
}

/**
 * Returns className when Class.forName can load it, and otherwise "android.os.SystemProperties".
 * Only ClassNotFoundException is caught here, so other loading errors reach the caller's Throwable
 * handler.
 */
fun getPropertyName(className: String):String{
    var name:String = className
    try {
        Class.forName(name)
    }catch (e:ClassNotFoundException){
        Log.e(TAG,"${e.printStackTrace()}")
        name = "android.os.SystemProperties"
    }
    return name
}
