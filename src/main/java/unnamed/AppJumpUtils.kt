package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URISyntaxException

/**
 * Opens an app from an install button: a direct-ad app through its deep link, any other app
 * through the installer. Used by AppInstallButton.jumpToApp, its only caller.
 */
object AppJumpUtils {
    private const val TAG = "AppJumpUtils"

    /**
     * Whether [deepLink] can be opened: not blank, and with a scheme; with [parseData] it is an
     * intent URI that must parse.
     */
    @JvmStatic
    fun isDeepLinkValid(deepLink: String?, parseData: Boolean): Boolean {
        if (deepLink.isNullOrBlank()) return false
        return toIntent(deepLink, parseData) != null
    }

    /**
     * Starts [deepLink] (parsed as an intent URI when [parseData]) from [context]; [success] runs
     * once it started, [failed] when no activity takes it. [fromAd] marks an ad's jump (logged).
     */
    @JvmStatic
    fun jumpByDeepLink(
        context: Context,
        deepLink: String?,
        newTask: Boolean,
        fromAd: Boolean,
        parseData: Boolean,
        success: () -> Unit,
        failed: () -> Unit,
    ) {
        val intent = deepLink?.let { toIntent(it, parseData) }
        if (intent == null) {
            failed()
            return
        }
        // A remote link may name another app's activity, but never one of this app's own.
        if (intent.component?.packageName == context.packageName) intent.component = null
        if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val started = try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LogUtils.e(TAG, "jumpByDeepLink failed: ${e.message}")
            false
        } catch (e: SecurityException) {
            LogUtils.e(TAG, "jumpByDeepLink failed: ${e.message}")
            false
        }
        LogUtils.i(TAG, "jumpByDeepLink fromAd=$fromAd started=$started")
        if (started) success() else failed()
    }

    /** Runs [block] in the view's own scope (a view that is a CoroutineScope) or its lifecycle's. */
    @JvmStatic
    fun launchOnView(view: View, block: suspend CoroutineScope.() -> Unit) {
        val scope = view as? CoroutineScope ?: view.findViewTreeLifecycleOwner()?.lifecycleScope
        if (scope == null) {
            LogUtils.i(TAG, "launchOnView: no scope")
            return
        }
        scope.launch(block = block)
    }

    private fun toIntent(deepLink: String, parseData: Boolean): Intent? {
        return if (parseData) {
            try {
                Intent.parseUri(deepLink, Intent.URI_INTENT_SCHEME).apply { selector = null }
            } catch (e: URISyntaxException) {
                LogUtils.e(TAG, "deeplink parse failed: ${e.message}")
                null
            }
        } else {
            val uri = Uri.parse(deepLink)
            if (uri.scheme.isNullOrEmpty()) null else Intent(Intent.ACTION_VIEW, uri)
        }
    }
}
