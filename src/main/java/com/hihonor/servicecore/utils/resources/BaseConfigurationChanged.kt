/*
 * Abstract base for per-source handlers that detect and store icon color, icon corner, theme,
 * dark-mode and language changes. Color and corner are looked up by name in the androidhnext
 * package, and the theme id is parsed from Configuration.toString(). saveIconColorCornerAndTheme
 * routes ConfigurationChangedEvent bits to the abstract save methods.
 */
package com.hihonor.servicecore.utils.resources

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import com.hihonor.servicecore.utils.Logger
import com.tencent.mmkv.MMKV

/**
 * 配置信息类，用于记录用户切换主题配置，以及主题配置。
 * 把配置管理类模块化，所有配置管理应该抽为一个base类，每个应用单独创建自己的配置管理类
 */
abstract class BaseConfigurationChanged {
    /**
     * Runtime subclass name, so log lines name the concrete handler.
     */
    val sTAG: String = javaClass.simpleName
    companion object {
        const val MMKV_MAGIC_LIBRARY_FILE = "mmkv_magicLibrary"
        const val THEME_NAME_GROUP_INDEX = 1
        const val STYLE_THEME_PKG_HN = "androidhnext"
        const val STYLE_THEME_ICON_COLOR_NAME = "magic_appicon_light_fg_color1"
        const val STYLE_THEME_ICON_RADIUS_NAME = "cube_round_level_overlay"
    }
    private val HONOR_THEME_REGEX = "hwt:(\\d+)".toRegex()
    /**
     * Every instance opens the same MMKV id, so subclasses share one store; MMKV must be
     * initialized before any subclass is constructed.
     */
    val mmkv: MMKV = MMKV.mmkvWithID(MMKV_MAGIC_LIBRARY_FILE, 2)

    fun getIconColor(context: Context): Int {
        return try {
            // An unknown name gives identifier 0, so getColor throws and the catch returns
            // Color.WHITE; getIconCorner returns an empty string the same way.
            context.resources.getColor(
                context.resources.getIdentifier(
                    STYLE_THEME_ICON_COLOR_NAME,
                    "color",
                    STYLE_THEME_PKG_HN
                )
            )
        } catch (e: Exception) {
            Logger.e(sTAG, e.toString())
            Color.WHITE
        }
    }

    fun getIconCorner(context: Context): String {
        return try {
            context.resources.getString(
                context.resources.getIdentifier(
                    STYLE_THEME_ICON_RADIUS_NAME,
                    "string", STYLE_THEME_PKG_HN
                )
            )
        } catch (e: Exception) {
            Logger.e(sTAG, e.toString())
            ""
        }
    }

    fun getHonorTheme(config: Configuration): String? {
        // A Configuration string containing hwt:12 yields "12"; with no match the result is null.
        return HONOR_THEME_REGEX.find(config.toString())?.groups
            ?.takeIf { it.size > THEME_NAME_GROUP_INDEX }
            ?.get(THEME_NAME_GROUP_INDEX)?.value
    }

    fun getAppLanguage(config: Configuration): String {
        val locale = config.locales[0]
        // Chinese keeps the full tag such as zh-CN so variants stay apart; other languages give
        // only the code, e.g. en.
        return if (locale.language == "zh") {
            locale.toLanguageTag()
        } else {
            locale.language
        }
    }

    abstract fun checkIconColorCornerAndThemeChanged(context: Context, newConfig: Configuration): Int
    abstract fun saveIconColor(context: Context)
    abstract fun saveIconCorner(context: Context)
    abstract fun saveTheme(config: Configuration)
    open fun checkDarkModeIsChanged(): Boolean {
        return false
    }

    open fun checkLanguageIsChanged(newConfig: Configuration): Boolean {
        return false
    }

    open fun saveDarkMode(isDarkMode: Boolean) {}

    open fun saveLanguage(config: Configuration) {}

    @ConfigurationChangedEvent
    fun saveIconColorCornerAndTheme(
        context: Context,
        @ConfigurationChangedEvent changedLevel: Int,
        config: Configuration
    ) {
        Logger.i(sTAG, "saveIconColorOrCorner changedLevel $changedLevel")
        // Each bit is tested on its own, in theme, corner, color order: 0b101 saves the theme and
        // the color and skips the corner.
        if (changedLevel and ConfigurationChangedEvent.CONFIGURATION_CHANGED_EVENT_THEME != 0) {
            saveTheme(config)
        }
        if (changedLevel and ConfigurationChangedEvent.CONFIGURATION_CHANGED_EVENT_CORNER != 0) {
            saveIconCorner(context)
        }
        if (changedLevel and ConfigurationChangedEvent.CONFIGURATION_CHANGED_EVENT_COLOR != 0) {
            saveIconColor(context)
        }
    }
}
