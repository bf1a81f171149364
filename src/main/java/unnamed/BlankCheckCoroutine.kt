package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The old result page's blank check (BlankCheckRunnable launches it on IO in the web view's
 * lifecycle scope): the fragment's web view is checked as the web tab checks its own
 * (WebBlankChecker), and a white or black page goes back to the fragment (onBlankContent).
 */
class BlankCheckCoroutine(
    private val fragment: ResultWebFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        obtainCheckBlankPage(WebBlankChecker(fragment.webView, fragment))
    }
}
