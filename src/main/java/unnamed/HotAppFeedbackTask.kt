package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The hot app the user gave negative feedback on (MultiActionCallback kind 2, with the hot-app feedback
 * switch on): its package joins the feedback blacklist, as AppCardAdapter does for a disliked suggestion;
 * the caller then asks the hot search list again with the package as feedBackPkName.
 */
class HotAppFeedbackTask(private val pkgName: String) : suspend (CoroutineScope) -> Unit {

    /** As MultiActionCallback launches it (the trailing continuation the Java caller passes is unused). */
    constructor(pkgName: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(pkgName)

    override suspend fun invoke(scope: CoroutineScope) {
        ActivateFeedBackKvHelper.instance.saveFeedBackBlackList(pkgName)
    }
}
