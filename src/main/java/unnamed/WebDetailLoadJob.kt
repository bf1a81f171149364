package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.feature.web.data.entity.StartRequest
import com.hihonor.search.utils.LogUtils

suspend fun WebDetailActivity.loadWebDetail(url: String, isDouble: Boolean) {
    val request = StartRequest("H30", "web_search_detail", isDouble)
    loadStartRequest(url, request, true)
    // With no cached message after loading, the activity closes itself, leaving just the download
    // finish page.
    if (cachedMessage == null) {
        LogUtils.i("WebDetailActivity", "just download finish page")
        this.finish()
    }
}
