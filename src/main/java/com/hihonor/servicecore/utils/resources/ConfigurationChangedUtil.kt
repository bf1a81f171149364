/*
 * Process-wide registry keyed by source string, holding each source's last seen Configuration and
 * its BaseConfigurationChanged handler. Callers register with addConfigurationChanged. On a
 * configuration change they call the check methods to learn what changed and the save methods to
 * store new values. checkIconColorCornerAndThemeChanged also diffs against the stored
 * Configuration and updates it. Every check and save method throws IllegalStateException when the
 * source is not registered.
 */
package com.hihonor.servicecore.utils.resources

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import com.hihonor.servicecore.utils.Logger

/**
 * 配置变更工具类
 * 1. 记录当前各应用进程的老配置
 * 2. 应用根据老配置进行比较，判断哪些配置发生变化
 * 3. 变更相应的老配置
 * 新增应用，需要添加应用
 */
object ConfigurationChangedUtil {
    private const val TAG = "ConfigurationChangedUtil"

    // 标记当前进程使用配置界面的应用是属于哪个组件
    // 这里的目标，记录旧的配置信息
    private val oldConfigMap = HashMap<String, Configuration>()

    // 当前进程使用各个库的监控对象
    private val configurationChangedMap = HashMap<String, BaseConfigurationChanged>()

    /**
     * 判断当前是否变更为暗黑模式，这里注意变更方向
     * 来源未注册时抛出IllegalStateException
     */
    fun checkDarkModeIsChanged(@ConfigChangedFromSource sourceForm: String): Boolean {
        // checkNotNull throws IllegalStateException with this message when sourceForm has no
        // registered handler.
        checkNotNull(configurationChangedMap[sourceForm]) { "ConfigurationChangedUtil configurationChanged is null" }
        return configurationChangedMap[sourceForm]?.checkDarkModeIsChanged() ?: run {
            Logger.i(TAG, "checkDarkModeIsChanged no find MagicLibraryConfigurationChanged")
            false
        }
    }

    /**
     * 检查配置变化，返回配置差异和变化类型，不再关注具体值。变化后应调用saveIconColorCornerAndTheme保存相应值
     * 变化类型在ConfigurationChangedEvent中规定，如有扩展，在ConfigurationChangedEvent进行扩展
     * 来源未注册时抛出IllegalStateException
     */
    fun checkIconColorCornerAndThemeChanged(
        context: Context,
        @ConfigChangedFromSource sourceForm: String,
        newConfig: Configuration
    ): Pair<*, *> {
        checkNotNull(configurationChangedMap[sourceForm]) { "ConfigurationChangedUtil configurationChanged is null" }
        // The handler returns a ConfigurationChangedEvent bitmask, e.g. 0b100 when only the theme
        // changed.
        val changeTheme =
            configurationChangedMap[sourceForm]?.checkIconColorCornerAndThemeChanged(
                context, newConfig
            ) ?: run {
                Logger.i(
                    TAG,
                    "checkIconColorCornerAndThemeChanged no find deal $sourceForm"
                )
                0
            }
        // Configuration.diff returns the ActivityInfo.CONFIG_* bits that differ from the stored
        // copy; the result is 0 when none is stored.
        val differ = oldConfigMap[sourceForm]?.diff(newConfig) ?: 0
        // 更新老配置信息
        oldConfigMap[sourceForm]?.updateFrom(newConfig)
        Logger.i(
            TAG,
            "$sourceForm checkIconColorCornerAndThemeChanged differ $differ changedLevel $changeTheme"
        )
        // Both elements are Int under Pair<*, *>, so callers cast: first the Configuration diff
        // mask, second the event mask to pass to saveIconColorCornerAndTheme.
        return Pair(differ, changeTheme)
    }

    /**
     * 检查语言是否发生改变
     * 来源未注册时抛出IllegalStateException
     */
    fun checkLanguageIsChanged(
        @ConfigChangedFromSource sourceForm: String,
        newConfig: Configuration
    ): Boolean {
        checkNotNull(configurationChangedMap[sourceForm]) { "ConfigurationChangedUtil configurationChanged is null" }
        return configurationChangedMap[sourceForm]?.checkLanguageIsChanged(newConfig) ?: run {
            Logger.i(TAG, "checkLanguageIsChanged no find MagicLibraryConfigurationChanged")
            false
        }
    }

    /**
     * 保存变更信息
     * 来源未注册时抛出IllegalStateException
     */
    fun saveIconColorCornerAndTheme(
        context: Context,
        @ConfigChangedFromSource sourceForm: String,
        @ConfigurationChangedEvent changedLevel: Int,
        config: Configuration
    ) {
        checkNotNull(configurationChangedMap[sourceForm]) { "ConfigurationChangedUtil configurationChanged is null" }
        // changedLevel is decoded bit by bit in BaseConfigurationChanged, so zero saves nothing.
        configurationChangedMap[sourceForm]?.saveIconColorCornerAndTheme(
            context, changedLevel, config
        ) ?: run {
            Logger.i(
                TAG,
                "saveIconColorCornerAndTheme no find deal $sourceForm"
            )
        }
    }

    /**
     *  保存暗黑模式
     *  来源未注册时抛出IllegalStateException
     */
    fun saveDarkMode(@ConfigChangedFromSource sourceForm: String, darkMode: Boolean) {
        checkNotNull(configurationChangedMap[sourceForm]) { "ConfigurationChangedUtil configurationChanged is null" }
        // saveDarkMode and saveLanguage are no-ops in the base class, so a handler that does not
        // override them stores nothing.
        configurationChangedMap[sourceForm]?.saveDarkMode(darkMode) ?: run {
            Logger.i(TAG, "saveDarkMode no find MagicLibraryConfigurationChanged")
        }
    }

    /**
     * 保存语言
     * 来源未注册时抛出IllegalStateException
     */
    fun saveLanguage(@ConfigChangedFromSource sourceForm: String, newConfig: Configuration) {
        checkNotNull(configurationChangedMap[sourceForm]) { "ConfigurationChangedUtil configurationChanged is null" }
        configurationChangedMap[sourceForm]?.saveLanguage(newConfig) ?: run {
            Logger.i(TAG, "saveLanguage no find MagicLibraryConfigurationChanged")
        }
    }

    /**
     * 添加配置监控应用
     *
     */
    fun addConfigurationChanged(
        @ConfigChangedFromSource sourceForm: String,
        config: Configuration,
        configurationChanged: BaseConfigurationChanged
    ) {
        // Re-registering a source replaces both entries; the Configuration is kept by reference,
        // not copied.
        oldConfigMap[sourceForm] = config
        configurationChangedMap[sourceForm] = configurationChanged
    }

    /**
     * 删除配置监控应用
     *
     */
    fun removeConfigurationChanged(@ConfigChangedFromSource sourceForm: String) {
        // After removal, every check or save call for this source throws.
        oldConfigMap.remove(sourceForm)
        configurationChangedMap.remove(sourceForm)
    }

    // 配置变更参数
    @SuppressLint("HardCodeDetector")
    const val CONFIG_CHANGE_RES_MASK = 0x80000000L
}
