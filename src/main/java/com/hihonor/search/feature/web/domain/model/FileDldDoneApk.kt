/*
 * Models a finished APK download row, keyed by taskId for identity and by its data-class string
 * for contents. The APK's package info is read once, lazily, from filePath plus fileName; pkgName
 * and getApkIcon both draw on it, and the icon is built once and cached.
 */
package com.hihonor.search.feature.web.domain.model

import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable

import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils

import unnamed.DeviceUtil2
import unnamed.appContext
import unnamed.loadDrawable

data class FileDldDoneApk(
    override val taskId: String,
    override val url: String,
    override val filePath: String,
    override val fileName: String,
    override var fileSize: Long,
    override val cardType: Int,
    override val completedTime: Long,
    override val isWebImg: Boolean = false
) : FileDld(), IFile, DldDone {

    private var logo: Drawable? = null

    private val pkgArchInfo: PackageInfo? by lazy {
        loadPackageArchiveInfo()
    }

    val pkgName: String? get() = pkgArchInfo?.applicationInfo?.packageName

    fun getApkIcon(): Drawable? {
        // Returns the cached icon, or null when the archive could not be parsed; later calls skip
        // reloading once an icon is set.
        if (logo != null || pkgArchInfo == null) return logo
        with(pkgArchInfo!!.applicationInfo) {
            if (DeviceUtil2.isPcMode) {
                // The path is a plain concatenation, so filePath must already end with a
                // separator.
                sourceDir = filePath + fileName
                publicSourceDir = filePath + fileName
            }
            // ApplicationInfo has its own logo field, so the outer one is named explicitly
            this@FileDldDoneApk.logo = runCatching {
                loadIcon(appContext.packageManager)
            }.onFailure {
                LogUtils.e("DeepLinkHelper", "getApkIcon", it)
            }.getOrNull() ?: loadDrawable(appContext, R.mipmap.ic_hnsearch_files_doc)
        }
        return logo
    }

    private fun loadPackageArchiveInfo(): PackageInfo? {
        val path = filePath + fileName
        val apkPath = path
        val packageManager = appContext.packageManager
        val flags = 1
        return packageManager.getPackageArchiveInfo(apkPath, flags)
    }

    override fun areItemsTheSame(): String {
        return taskId
    }

    override fun areContentsTheSame(): String {
        // Only constructor properties appear in toString, so the cached logo and package info
        // never affect the comparison.
        return toString()
    }
}
