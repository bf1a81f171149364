/*
 * Reads optional static fields by reflection from the class named by buildConfigPackage, and uses
 * defaults when that class or field is absent. Each setting is a lazy property computed once on
 * first access. Boolean and Int settings also accept String values. Derived switches build on
 * isSSLSafe1, which is false in debug builds, so debug builds turn off performance reporting and
 * leave drag-over and the YoYo hook to system properties.
 */
package com.hihonor.servicecore.utils.config

import android.util.Log
import com.hihonor.servicecore.utils.HnFrameworkUtils

/**
 * 读取业务方BuildConfig中的其他属性，字段可能不存在，所以通过反射获取并提供默认值。
 */
object BuildConfigEx {
    /**
     * huks 密钥别名
     */
    private const val HUKS_ALIAS_KEY = "HUKS_ALIAS"

    /**
     * log tag,kit 和业务方注入
     */
    private const val APP_LOG_TAG = "APP_LOG_TAG"

    /**
     * 是否为调试版本，仅内部使用。
     */
    private const val DEBUG = "DEBUG"

    /**
     * 匿名日志开关。
     */
    private const val ANON_LOG = "ANON_LOG"

    /**
     * yoyo的安全开关。
     */
    private const val ENABLE_SSL = "ENABLE_SSL"

    /**
     * 控制台日志级别。
     */
    private const val LOG_LEVEL_CONSOLE = "LOG_LEVEL_CONSOLE"

    /**
     * sg场景开关
     */
    private const val SCENE_SWITCH_SG = "SCENE_SWITCH_SG"

    /**
     * 获取huks的别名，没有则用包名第一段作为别名
     */
    val huksAlias: String by lazy {
        (getBuildConfigValue(HUKS_ALIAS_KEY) as? String)
            ?: serviceCoreGlobalContext.packageName.split(Regex("\\.")).first()
    }

    /**
     * 日志tag，没有则用包名第一段
     */
    val appLogTag: String by lazy {
        // Falls back to the first package-name segment, e.g. com.example.app yields com.
        getBuildConfigValue(APP_LOG_TAG) as? String
            ?: serviceCoreGlobalContext.packageName.split(Regex("\\.")).first()
    }

    /**
     * 是否为开发调试版本。
     */
    val isDebug: Boolean by lazy {
        // A missing field counts as false; a String is parsed with toBoolean, so only "true" in
        // any letter case gives true.
        var keyValue = getBuildConfigValue(DEBUG) ?: false
        if (keyValue is String) {
            keyValue = keyValue.toBoolean()
        }
        keyValue as Boolean
    }

    /**
     * 获取当前的applicationId，没有则用包名第一段。
     */
    val applicationId: String by lazy {
        getBuildConfigValue("APPLICATION_ID") as? String
            ?: serviceCoreGlobalContext.packageName.split(Regex("[.]")).first()
    }

    /**
     * 日志级别控制。
     * 默认为4，首次使用时初始化。
     */
    internal val logLevel: Int by lazy {
        // A missing field gives level 4; a String value is parsed as an integer.
        var keyValue = getBuildConfigValue(LOG_LEVEL_CONSOLE) ?: 4
        if (keyValue is String) {
            keyValue = keyValue.toInt()
        }

        keyValue as Int
    }

    /**
     * 匿名日志侧标志位
     */
    private val anonSwitch: Boolean by lazy {
        // Anonymous logging stays on unless the field turns it off.
        var anonSwitchValue = getBuildConfigValue(ANON_LOG) ?: true
        if (anonSwitchValue is String) {
            anonSwitchValue = anonSwitchValue.toBoolean()
        }
        anonSwitchValue as Boolean
    }

    /**
     * yoyo的合规标志位
     */
    private val isSSLSafe: Boolean by lazy {
        var anonSwitchValue = getBuildConfigValue(ENABLE_SSL) ?: true
        if (anonSwitchValue is String) {
            anonSwitchValue = anonSwitchValue.toBoolean()
        }
        anonSwitchValue as Boolean
    }

    /**
     * Outside compliance mode, drag-over is on unless the system property close.hiboard.drag is
     * true; in compliance mode it is always on.
     */
    private val supportDragOver: Boolean by lazy {
        if (!isSSLSafe1()) {
            !HnFrameworkUtils.getSystemPropertyBoolean("close.hiboard.drag", false)
        } else {
            true
        }
    }

    /**
     * Needs console level of at least 4, a non-debug build and compliance mode; e.g.
     * LOG_LEVEL_CONSOLE 3 disables reporting.
     */
    val enableReportPerformance: Boolean by lazy {
        logLevel >= 4 && !isDebug && isSSLSafe1()
    }

    /**
     * sg开关
     */
    private val sgSwitch: Boolean by lazy {
        val sgSwitch = getBuildConfigValue(SCENE_SWITCH_SG) ?: true
        if (sgSwitch is String) {
            sgSwitch.toBoolean()
        } else {
            sgSwitch as Boolean
        }
    }

    /**
     * Reads a static field via get(null); returns null when buildConfigPackage is null or when
     * lookup fails, because every Throwable is caught and logged.
     */
    internal fun getBuildConfigValue(fieldName: String): Any? {
        val buildPackage = buildConfigPackage ?: return null
        try {
            val field = Class.forName(buildPackage).getField(fieldName)
            val value = field.get(null)
            Log.d("BuildConfigEx", "getBuildConfigValue fieldName:$fieldName, value:$value")
            return value
        } catch (e: Throwable) {
            Log.e("BuildConfigEx", e.message ?: "")
        }
        return null
    }

    @JvmStatic
    fun isOpenDragOver(): Boolean {
        return supportDragOver
    }

    /**
     * 是否打开匿名日志。
     */
    fun isAnonLog(): Boolean {
        // 如果是debug模式则是不匿名的。
        return (!isDebug) && anonSwitch
    }

    /**
     * Debug builds log everything; otherwise priority must reach logLevel, e.g. with the default
     * 4, priority 5 passes and 3 does not.
     */
    fun isLoggable(priority: Int): Boolean {
        return isDebug || priority >= logLevel
    }

    /**
     * The system property open.hook.yoyo.state is consulted only outside compliance mode; in
     * compliance mode the hook stays closed.
     */
    fun isOpenYoYoHook(): Boolean {
        return if (!isSSLSafe1()) {
            HnFrameworkUtils.getSystemPropertyBoolean("open.hook.yoyo.state", false)
        } else {
            false
        }
    }

    /**
     * 是否处理合规
     */
    fun isSSLSafe1(): Boolean {
        // Debug builds skip compliance whatever ENABLE_SSL says.
        return if (isDebug) {
            // 如果是debug模式则不走合规流程。
            return false
        } else {
            isSSLSafe
        }
    }

    /**
     * sg卡片开关
     */
    fun supportSgCard(): Boolean {
        return sgSwitch
    }
}
