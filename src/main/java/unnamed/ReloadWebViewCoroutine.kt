/*
 * After a 300 ms pause, resets the activity's notice view and load progress bar, reloads its web
 * view and logs the reload.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class ReloadWebViewCoroutine(private val activity: WebDetailActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The wait suspends the coroutine, so cancelling its scope during the pause skips the
        // reset and the reload.
        delay(300)
        activity.binding.noticeView.state = 0
        activity.binding.loadProgressBar.progress = 0
        // The progress bar shows again from zero before the
        // reload.
        activity.binding.loadProgressBar.visibility = View.VISIBLE
        // When webView is null, only the views are reset, but the reload is still logged.
        activity.webView?.reload()
        LogUtils.i("WebDetailActivity", "webView.reload() in click")
    }
}
