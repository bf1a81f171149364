package unnamed

import android.os.Build
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

/**
 * Whether a card's links can be opened, written from its caller (CardListUtils keeps a top card
 * only when its link lists pass). Link kinds follow CoroutineDispatchUtils.openLinks, the cards'
 * link opener: 1 a web page, 2 an app deep link, 3 a quick app; other kinds never open.
 */
object LinkInfoUtils {

    /** True when [links] is absent, or when one of its links can open. */
    fun isLinkListValid(links: List<LinkInfo>?): Boolean =
        links == null || links.any { isLinkValid(it) }

    private fun isLinkValid(link: LinkInfo): Boolean {
        if (link.link.isNullOrEmpty()) return false
        link.minAndroidApiLevel?.let { if (Build.VERSION.SDK_INT < it) return false }
        return when (link.linkType) {
            1 -> true
            // The app must be installed at the link's minimum version code or above.
            2 -> PackageUtils.isPackageInstalled(link.pkgName) &&
                PackageUtils.getVersionCode(link.pkgName) >= (link.minVersionCode ?: 0)
            3 -> QuickEngineState.isAvailable()
            else -> false
        }
    }
}
