/*
 * Source-only marker for parameters that name which registered source a configuration change
 * belongs to; its constants are the keys used in ConfigurationChangedUtil's maps.
 */
package com.hihonor.servicecore.utils.resources

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 标识参数来自哪里，区分不同来源的配置信息变更
 *
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ConfigChangedFromSource {
    companion object {
        const val CONFIG_CHANGED_FROM_MAGIC_LIBRARY = "MagicLibrary"
        const val CONFIG_CHANGED_FROM_FAST_APP = "FastApp"
    }
}
