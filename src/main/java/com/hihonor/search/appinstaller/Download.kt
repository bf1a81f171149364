/*
 * Models an app's download stage as a sealed hierarchy of AppState values, each carrying its
 * package name. Progress defaults to 0, and to 100 for Success. Marker interfaces group the states
 * as progress, command, result or already-installed states. Every Fail subtype and Canceled report
 * success false, while Success reports true.
 */
package com.hihonor.search.appinstaller

sealed class Download : AppState {
    open val progress: Int
        get() = 0

    data class WaitingForExecution(
        override val pkgName: String,
        override val progress: Int
    ) : Download(), ProgressState

    data class InProgress(
        override val pkgName: String,
        override val progress: Int,
        val isPre: Boolean
    ) : Download(), ProgressState

    data class Paused(
        override val pkgName: String,
        override val progress: Int
    ) : Download(), DownloadCommand

    data class WaitingForWifi(
        override val pkgName: String,
        override val progress: Int
    ) : Download(), ProgressState

    sealed class Fail : Download(), DownloadResult {
        override val success: Boolean
            get() = false

        data class Other(
            override val pkgName: String,
            val msg: String,
            val code: Long = System.currentTimeMillis()
        ) : Fail(), DownloadCommand

        data class NoNetwork(override val pkgName: String) : Fail(), DownloadCommand
        data class NoEnoughSpace(
            override val pkgName: String,
            val code: Long = System.currentTimeMillis()
        ) : Fail(), DownloadCommand

        data class AlreadyInstall(
            override val pkgName: String,
            override val version: Int,
            val canLaunch: Boolean
        ) : Fail(), AlreadyInstallState
    }

    data class Success(
        override val pkgName: String,
        override val progress: Int = 100
    ) : Download(), DownloadResult {
        override val success: Boolean
            get() = true
    }

    data class Canceled(override val pkgName: String) : Download(), DownloadCommand, DownloadResult {
        override val success: Boolean
            get() = false
    }
}
