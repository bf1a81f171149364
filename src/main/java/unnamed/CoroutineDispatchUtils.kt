package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.utils.LogUtils

/**
 * The link opener of the cards: a card hands a list of links, best first, and the first one that
 * can start is opened. Link kinds follow QuickServiceHelper.buildLinkInfos: 1 a web page (the
 * app's WebDetailActivity, else the browser), 2 an app deep link (ACTION_VIEW to the package),
 * 3 a quick app (ACTION_VIEW of its link), 4 an SDK jump (no SDK here: falls to the next link).
 * Written from its callers (the tree used CommonUtils.openLinks, LinkOpenHelper.openWithRequest,
 * IntentChecker.jumpToLinks and LaunchUtils.openDeepLink for the same job).
 */
object CoroutineDispatchUtils {
    private const val TAG = "CoroutineDispatchUtils"
    private const val WEB_DETAIL_ACTIVITY =
        "com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity"

    /** Opens the first link of [links] that starts; true when one did. */
    @JvmStatic
    @JvmOverloads
    fun openLinks(context: Context, links: List<LinkInfo>?, jumpInfo: LinkJumpInfo? = null): Boolean {
        LogUtils.i(TAG, "openLinks size=${links?.size} jumpInfo=$jumpInfo")
        links?.forEach { link ->
            if (open(context, link)) return true
        }
        return false
    }

    /** Opens [link] in the app [pkgName] (any app when null); true when it started. */
    @JvmStatic
    @JvmOverloads
    fun openDeepLink(context: Context, link: String?, pkgName: String? = null): Boolean {
        if (link.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (!pkgName.isNullOrEmpty()) intent.setPackage(pkgName)
        return start(context, intent)
    }

    private fun open(context: Context, link: LinkInfo): Boolean {
        val url = link.link
        if (url.isNullOrEmpty()) return false
        return when (link.linkType) {
            1 -> {
                val page = Intent().setClassName(context, WEB_DETAIL_ACTIVITY)
                page.putExtra("WEB_DETAIL_URL", url)
                start(context, page) || start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            2 -> openDeepLink(context, url, link.pkgName)
            3 -> start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            else -> false
        }
    }

    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LogUtils.e(TAG, "start failed: ${e.message}")
            false
        } catch (e: SecurityException) {
            LogUtils.e(TAG, "start failed: ${e.message}")
            false
        }
    }
}
