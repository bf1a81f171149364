package com.hihonor.search.appinstaller.entity

import com.hihonor.search.appinstaller.AppState

/**
 * 应用信息
 *
 * @property appState AppState app所处的状态
 * @property currSize Long  这个是下载状态的当前下载量
 * @property totalSize Long 应用包总大小
 */
data class AppInfo(
    val errorCode: ResultCode,
    val pkgName: String,
    val appName: String,
    val iconUrl: String,
    val currSize: Long,
    val totalSize: Long,
    val versionCode: Int,
    val versionName: String,
    val developer: String,
    val appState: AppState
)
