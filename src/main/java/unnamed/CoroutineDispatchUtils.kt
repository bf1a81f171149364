package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.utils.LogUtils

/**
 * The link opener of the cards: a card hands a list of links, best first, and the first one that
 * can start is opened. Link kinds follow QuickServiceHelper.buildLinkInfos: 1 a web page (the
 * app's WebDetailActivity, else the browser), 2 an app deep link (ACTION_VIEW to the package),
 * 3 a quick app (ACTION_VIEW of its link), 4 an SDK jump (no SDK here: falls to the next link).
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

    /** Starts the coroutine body [block] (a suspend lambda) in [scope]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchInScope(scope: CoroutineScope, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    /** Starts [block] in the lifecycle scope of [owner] (an activity), cancelled when it is destroyed. */
    @JvmStatic
    fun launchForActivity(owner: LifecycleOwner, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        launchInScope(owner.lifecycleScope, block)

    /** Resumes [continuation] with [result]: a Throwable resumes it with that failure, else with the value. */
    @JvmStatic
    fun resumeWith(result: Any?, continuation: Continuation<Any?>) {
        continuation.resumeWith(if (result is Throwable) Result.failure(result) else Result.success(result))
    }

    /** True when [activity] is gone, finishing or destroyed. */
    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** The installed package [packageName], or null when it is not installed. */
    @JvmStatic
    fun getPackageInfo(context: Context, packageName: String?): PackageInfo? {
        if (packageName.isNullOrEmpty()) return null
        val info = PackageInfoUtils.getPackageInfo(context, packageName)
        if (info == null) LogUtils.e(TAG, "getPackageInfo: $packageName not installed")
        return info
    }

    /** The version code of [packageInfo] as text, "" when there is none. */
    @JvmStatic
    fun getVersionCode(packageInfo: PackageInfo?): String {
        if (packageInfo == null) return ""
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toString()
        }
    }

    /** A web page height in CSS pixels scaled to device pixels by [ratio] (unscaled when unknown). */
    @JvmStatic
    fun scaledValue(value: Int, ratio: Float?): Int =
        if (ratio == null) value else (value * ratio).toInt()

    /** Sends the dialog event [code] (3011 update dialog dismissed, 3012 the other kind); no listener is known, so it is logged. */
    @JvmStatic
    fun dispatch(code: Int) {
        LogUtils.i(TAG, "dispatch event $code")
    }

    /** [value] written as JSON by Moshi (the model's generated adapter). */
    @JvmStatic
    fun toJson(value: Any): String = MoshiHolder.moshi.adapter(value.javaClass).toJson(value)
}
