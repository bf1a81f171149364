/*
 * Source-only annotation whose constants are single-bit flags for what changed; values are
 * combined with or and tested with and, e.g. color plus theme is 0b101, while zero means nothing
 * changed.
 */
package com.hihonor.servicecore.utils.resources

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 统一配置参数结构
 * 用于应用层加固配置变化
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ConfigurationChangedEvent {
    companion object {
        // 未进行配置变更，可能是简单的重绘
        const val CONFIGURATION_CHANGED_EVENT_NOTHING = 0b00000000

        // 表示变更的是magiclibrary的颜色，不用关注变更具体值
        const val CONFIGURATION_CHANGED_EVENT_COLOR = 0b00000001

        // 表示变更的是magiclibrary的圆角
        const val CONFIGURATION_CHANGED_EVENT_CORNER = 0b00000010

        // 表示变更的是荣耀主题，不用关注变更具体值
        const val CONFIGURATION_CHANGED_EVENT_THEME = 0b00000100
    }
}
