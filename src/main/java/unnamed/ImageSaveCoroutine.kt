package unnamed

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.uikit.hnsnackbar.widget.HnSnackBar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Used by FeedPredicate's kind 28, which runs it in the web page's lifecycle once a saved
 * image has been added to the recent downloads: like a finished file download in the foreground
 * (HnSearchApplication's download listener), it tells of the new download with a snack bar whose
 * action opens the download manager. A page without a window shows nothing. The trailing
 * continuation that the decompiled caller passes is unused.
 */
class ImageSaveCoroutine(
    private val activity: WebDetailActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val decorView = activity.window.peekDecorView() ?: return
        HnSnackBar.make(decorView, activity.getString(R.string.dld_manager_success), -1)
            .setFirstAction(
                activity.getString(R.string.dld_manager_check),
                { CacheUtils.startDldManager(activity, null) }
            )
            .show()
    }
}
