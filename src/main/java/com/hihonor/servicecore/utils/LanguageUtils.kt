package com.hihonor.servicecore.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.view.View

import androidx.core.text.TextUtilsCompat

import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

import java.util.Locale

const val CHINESE_LANGUAGE = "zh"
/**
 * 阿拉伯语言
 */
const val ARABIC_LANGUAGE = "ar"
/**
 * 乌尔都语言
 */
const val URDU_LANGUAGE = "ur"
/**
 * 连接线
 */
const val JOINT_UNDERLINE = '-'

fun getLanguage(): String = Locale.getDefault().language

fun getCountry(): String = Locale.getDefault().country

/**
 * 获取国际化地区（两位）
 * 例：zh-CN, en-US
 */
fun getI18N(): String {
    // If resources or the locale are null, both parts are empty and the result is just "-".
    val locale = serviceCoreGlobalContext.resources?.configuration?.locale
    return "${locale.getLocaleLanguage()}-${locale.getLocaleCountry()}"
}

/**
 * 获取协议语言码，有文字脚本时为 语言-脚本-地区
 * 例：zh-CN, zh-Hans-CN
 */
fun getAgreementLanguageCode(): String {
    // Without a non-empty locale list, the script stays empty and the single configuration locale
    // is used.
    var locale = serviceCoreGlobalContext.resources?.configuration?.locale
    val locales = serviceCoreGlobalContext.resources?.configuration?.locales
    var script = ""
    if (locales != null && !locales.isEmpty()) {
        locale = locales[0]
        script = locale.script ?: ""
    }
    // An empty script gives one hyphen and a present one is wrapped in hyphens, so "zh", "Hans",
    // "CN" gives zh-Hans-CN, and "en", "", "US" gives en-US.
    script = script.let {
        if (it.isNotEmpty()) {
            "-${it}-"
        } else {
            "-"
        }
    }
    return "${locale.getLocaleLanguage()}${script}${locale.getLocaleCountry()}"
}

/**
 * 获取完整国际化地区
 * 例1：zh-CN, en-US
 * 例2：ar-001, ur-PK
 */
fun getWholeI18N(): String {
    val locale = serviceCoreGlobalContext.resources?.configuration?.locale
    // Unlike getI18N, language and country are not cut to two characters, so a numeric region such
    // as 001 stays whole.
    return "${locale?.language ?: ""}-${locale?.country ?: ""}"
}

/**
 * 获取Locale语言
 * @param locale 区域设置
 * @return 国家、地区缩写2位返回不变
 * 若超出两位则返回前两位字符
 *
 * 例1: zh-CN -> zh, en-US -> en
 * 例2：zh-hans-CN -> zh
 */
fun Locale?.getLocaleLanguage(): String {
    // A null locale or language gives an empty string, and longer codes keep only their first two
    // characters.
    return this?.language?.let { if (it.length > 2) it.substring(0, 2) else it } ?: ""
}

/**
 * 获取Locale区域
 * @param locale 区域设置
 * @return 国家、地区缩写2位返回不变
 * 若超出两位则返回前两位字符
 *
 * 例1: zh-CN -> CN, en-US -> US
 * 例2：zh-hans-CN -> CN
 */
fun Locale?.getLocaleCountry(): String {
    return this?.country?.let { if (it.length > 2) it.substring(0, 2) else it } ?: ""
}

/**
 * 判断是否中文（忽略大小写）
 */
fun isChinese() = CHINESE_LANGUAGE.equals(Locale.getDefault().language, true)

/**
 * 判断是否中文
 */
fun isZh() = CHINESE_LANGUAGE == getLanguage()

/**
 * 判断是否阿语
 */
fun isArabic() = ARABIC_LANGUAGE == getLanguage()

/**
 * 判断是否英文
 */
fun isEn() = "en" == getLanguage()

/**
 * 判断是否乌尔都语
 */
fun isUrdu() = URDU_LANGUAGE == getLanguage()

/**
 * 判断是否从右到左布局
 */
fun isRTL(): Boolean {
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
