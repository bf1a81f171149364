package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the web detail page resumes: the forward button follows the web view's history again,
 * which may have moved while the page was away.
 */
class ResumeTask(private val activity: WebDetailActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateNavigationButtons()
    }
}
