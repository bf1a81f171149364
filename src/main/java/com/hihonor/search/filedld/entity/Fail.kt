/*
 * Failed download states that are also Complete outcomes; both variants are Downloadable, unlike
 * Success.
 */
package com.hihonor.search.filedld.entity

sealed class Fail(override val taskId: String) : DldState, Complete {
    /**
     * Every failure variant reports false.
     */
    override val success: Boolean
        get() = false
    // 正常的文件失败
    data class Normal(override val taskId: String) : Fail(taskId), Downloadable
    // 无法获取到url文件大小
    data class NoFileSize(override val taskId: String) : Fail(taskId), Downloadable
}
