package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The home page's resume work, launched on the IO dispatcher by HomeActivity.onActivityResume:
 * the home status report (homeStatusReport). completion is the continuation slot of the launch
 * call's form; the launcher supplies its own.
 */
class HomeResumeTask(
    private val activity: HomeActivity,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        homeStatusReport(activity)
    }
}
