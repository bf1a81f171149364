/*
 * Queries settings with type "2" on the calling dispatcher. It calls isValid only when the result
 * is non-null, then passes the result, null included, to SearchSettingUpdateCoroutine on the main
 * dispatcher.
 */
package unnamed

import com.hihonor.search.feature.setting.SearchSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 查询类型为 "2" 的设置数据，再切到主线程交给设置页处理结果 */
suspend fun searchSetting(
    activity: SearchSettingActivity,
) {
    val result = SettingSyncManager.querySetting(
        activity,
        "2",
    )
    if (result != null) {
        SettingSyncManager.isValid(result)
    }
    // withContext suspends until the main-thread update returns, so searchSetting finishes only
    // after the activity has handled the result.
    withContext(
        Dispatchers.Main,
        SearchSettingUpdateCoroutine(
            result,
            activity,
            null,
        ),
    )
}

/**
 * SearchSettingActivity.refreshSettings' coroutine (launched on the IO dispatcher): [searchSetting].
 */
class SearchSettingCoroutine(
    private val activity: SearchSettingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        searchSetting(activity)
    }
}
