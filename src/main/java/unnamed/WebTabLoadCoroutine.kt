/*
 * Suspends until the view lifecycle is at least RESUMED, then builds the URL, resets load state,
 * refreshes the JS bridge and loads it into the web view when present.
 */
package unnamed

import androidx.lifecycle.withResumed
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import com.hihonor.search.utils.LogUtils

private suspend fun WebTabFragment.loadWhenResumed() {
    viewLifecycleOwner.lifecycle.withResumed {
        LogUtils.i(logTag, "withResumed")
        val urlParams = buildUrl()
        LogUtils.i(logTag, "loadUrl ")
        resetLoadState()
        jsBridge.refresh()
        webView?.loadUrl(urlParams)
        onLoadUrl(urlParams)
    }
}
