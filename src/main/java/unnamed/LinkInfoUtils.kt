package unnamed

import android.os.Build
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

/**
 * Whether links can be opened, used by its callers (CardListUtils keeps a top card
 * only when its link lists pass). Link kinds follow CoroutineDispatchUtils.openLinks, the cards'
 * link opener: 1 a web page, 2 an app deep link, 3 a quick app; other kinds never open.
 */
object LinkInfoUtils {

    /** True when [links] is absent, or when one of its links can open. */
    fun isLinkListValid(links: List<LinkInfo>?): Boolean =
        links == null || links.any { isLinkValid(it) }

    private fun isLinkValid(link: LinkInfo): Boolean = isAvailable(link, true, true)

    /**
     * Whether [link] can open (a card's links, SearchHistoryGuessController's guess words with
     * checkInstalled for app links, SearchCallbackHandler's push links without checkVersion): an
     * app deep link needs its app installed only with [checkInstalled], and at the link's minimum
     * version code or above only with [checkVersion].
     */
    @JvmStatic
    fun isAvailable(link: LinkInfo, checkInstalled: Boolean, checkVersion: Boolean): Boolean {
        if (link.link.isNullOrEmpty()) return false
        link.minAndroidApiLevel?.let { if (Build.VERSION.SDK_INT < it) return false }
        return when (link.linkType) {
            1 -> true
            2 -> (!checkInstalled || PackageUtils.isPackageInstalled(link.pkgName)) &&
                (!checkVersion || PackageUtils.getVersionCode(link.pkgName) >= (link.minVersionCode ?: 0))
            3 -> QuickEngineState.isAvailable()
            else -> false
        }
    }
}
