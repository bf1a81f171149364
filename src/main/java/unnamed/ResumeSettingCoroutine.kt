package unnamed

import com.hihonor.search.feature.setting.SearchSettingActivity

/**
 * SearchSettingActivity.onResume's coroutine: the download manager row (item 14) shows its badge
 * while a download that finished in the background is not yet seen (the Application sets
 * "key_notify_dld_success" for it), so the row is refreshed each time the page comes back.
 */
class ResumeSettingCoroutine(
    private val activity: SearchSettingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val adapter = activity.adapter
        adapter.downloadAvailable = PrefsHolder.INSTANCE.getValue(false, "key_notify_dld_success") as Boolean
        adapter.refreshItem(14)
    }
}
