package com.hihonor.search.appinstaller

/**
 * 安装流程中的操作
 */
sealed class Install : AppState {

    /**
     * 安装成功
     *
     * @property pkgName String
     */
    data class Success(
        override val pkgName: String,
        override val version: Int,
        val canLaunch: Boolean
    ) : Install(), DownloadResult, AlreadyInstallState {
        /**
         * Always true, so holders of Success report a completed, successful install without
         * checking canLaunch.
         */
        override val success: Boolean
            get() = true
    }

    /**
     * 安装过程中
     *
     * @property pkgName String
     */
    data class InProgress(
        override val pkgName: String
    ): Install()

    /**
     * 安装失败了
     *
     * @property pkgName String
     * @property msg String
     * @property code Long 失败时的时间戳
     */
    data class Fail private constructor(
        override val pkgName: String,
        val msg: String,
        val code: Long,
    ) : Install(), DownloadResult, DownloadCommand {
        /**
         * Callers give only package and message; code is filled with the current time in
         * milliseconds, so two failures for one package differ in code.
         */
        constructor(pkgName: String, msg: String) : this(pkgName, msg, System.currentTimeMillis())

        /**
         * Always false, which keeps Fail distinct from Success for readers of the shared success
         * flag.
         */
        override val success: Boolean
            get() = false
    }
}
