package unnamed

import android.os.Build
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

/** Checks that a card or activity has at least one link this device can open. */
object LinkInfoValidator {
    /**
     * A web link (type 1) needs a link; an app link (type 2) needs a link, its package installed
     * in at least minVersionCode and the device at least minAndroidApiLevel.
     * [checkVersion] false skips the package version check.
     */
    fun hasValidLink(linkList: List<LinkInfo>?, checkVersion: Boolean = true): Boolean =
        linkList.orEmpty().any { isValid(it, checkVersion) }

    private fun isValid(link: LinkInfo, checkVersion: Boolean): Boolean {
        if (link.link.isNullOrEmpty()) return false
        if (link.linkType != 2) return true
        val pkgName = link.pkgName ?: return false
        if (!PackageUtils.isPackageInstalled(pkgName)) return false
        if (checkVersion && PackageUtils.getVersionCode(pkgName) < (link.minVersionCode ?: 0)) return false
        return Build.VERSION.SDK_INT >= (link.minAndroidApiLevel ?: 0)
    }
}
