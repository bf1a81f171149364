package unnamed

import com.hihonor.search.feature.resultpage.data.entity.SettingOneClickDetail
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The job LocalAiResponseProcessor launches on the view model's scope for the answer's first
 * "setting_one_click_access" action: it looks up the settings page of
 * the action's path (SettingsUploadManager.queryOneClickUrl, which reports a failed lookup) and,
 * when one is found, offers it as the processor's one-click follow-up entry, which the AI card shows.
 */
class SettingAccessJob(
    private val processor: LocalAiProcessor,
    private val detail: SettingOneClickDetail,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { run() }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    suspend fun run() {
        val url = SettingsUploadManager.queryOneClickUrl(detail, processor.requestId)
        if (!url.isNullOrEmpty()) {
            processor.followupState.value = OneClickUrl(url)
        }
    }
}
