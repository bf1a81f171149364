package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.feature.web.data.entity.StartRequest
import com.hihonor.search.utils.LogUtils

suspend fun WebDetailActivity.loadWebDetail(url: String, isDouble: Boolean) {
    val request = StartRequest("H30", "web_search_detail", isDouble)
    CacheUtils.downloadWebFile(this, url, request, true)
    // With no cached message after loading, the activity closes itself, leaving just the download
    // finish page.
    if (cachedMessage == null) {
        LogUtils.i("WebDetailActivity", "just download finish page")
        this.finish()
    }
}

/**
 * The form DispatchCallback launches in the web page's lifecycle scope for a downloaded link (the
 * 15:20 task-class form): runs loadWebDetail; the trailing continuation the Java caller passes is
 * unused.
 */
class WebDetailLoadJob(
    private val activity: WebDetailActivity,
    private val url: String,
    private val isDouble: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.loadWebDetail(url, isDouble)
}
