package com.hihonor.servicecore.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * activity调用安全的[startActivityForResult]方法
 *
 * @param intent 要启动的activity的intent
 * @param requestCode 请求码
 */
fun Activity.startActivityForResultSafely(intent: Intent, requestCode: Int) {
    // 捕获启动activity时出现的异常
    try {
        // Any exception from the launch, for example no activity matching the intent, is logged
        // and swallowed, so the caller gets no signal that the launch failed.
        startActivityForResult(intent, requestCode)
    } catch (exception: Exception) {
        Logger.e("ActivityUtils startActivityForResultSafely error!$exception")
    }
}

/**
 * context调用安全的[startActivity]方法
 *
 * @param intent 要启动的activity的intent
 */
fun Context.startActivitySafely(intent: Intent) {
    // 捕获启动activity时出现的异常
    try {
        // Failures are only logged; the caller cannot tell whether the activity started.
        startActivity(intent)
    } catch (exception: Exception) {
        Logger.e("ActivityUtils startActivitySafely error!$exception")
    }
}

/**
 * activity调用安全的[startActivityForResult]方法
 *
 * @param intent 要启动的activity的intent
 * @param requestCode 请求码
 * @param bundle 启动Activity的附加参数
 */
fun Activity.startActivityForResultSafely(intent: Intent, requestCode: Int, bundle: Bundle?) {
    // 捕获启动activity时出现的异常
    try {
        // Same as the two-argument form, but also passes the bundle through to
        // startActivityForResult.
        startActivityForResult(intent, requestCode, bundle)
    } catch (exception: Exception) {
        Logger.e("ActivityUtils startActivityForResultSafely error!$exception")
    }
}

/**
 * context调用安全的[startActivity]方法
 *
 * @param intent 要启动的activity的intent
 * @param bundle 启动Activity的附加参数
 */
fun Context.startActivitySafely(intent: Intent, bundle: Bundle?) {
    // 捕获启动activity时出现的异常
    try {
        // Same as the single-argument form, but also passes the bundle through to startActivity.
        startActivity(intent, bundle)
    } catch (exception: Exception) {
        Logger.e("ActivityUtils startActivitySafely error!$exception")
    }
}
