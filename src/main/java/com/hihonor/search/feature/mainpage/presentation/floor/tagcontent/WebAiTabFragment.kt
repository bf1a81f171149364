/*
 * Web tab for AI search that loads the current AI engine's URL template, with the encoded query
 * substituted in. While building the URL it records whether the engine's host equals a configured
 * host. Only in that case does onVisibleRectChanged resize the webBottom view to follow the
 * visible area, and otherwise it sets that view's height to zero.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import android.graphics.Rect
import android.net.Uri
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import com.hihonor.search.utils.LogUtils
import java.net.URLEncoder
import unnamed.AppConfig
import com.hihonor.search.feature.setting.manager.SearchEngineManager
import unnamed.CommonUtils
import unnamed.ViewSizeUtils
import unnamed.DialogInitAction

class WebAiTabFragment : WebTabFragment() {

    /**
     * Read once when the fragment is created; the cast requires the setting to hold a String.
     */
    private val resizeKey = AppConfig.settings.get("", "key_perplexity_resize_web") as String

    private var perplexityMatched: Boolean = false
    /**
     * Computed on first use, in onVisibleRectChanged, and then cached.
     */
    private val extraOffset: Int by lazy { DialogInitAction(this, 1).invoke() as Int }

    override fun getSubTpId() = "H47"


    /**
     * 10 * 1000 = 10,000 ms, the same as the timeout.
     */
    override fun getInitialDelayMillis() = 10 * 1000L

    override fun getTimeoutMillis() = 10 * 1000L

    override fun getTabType() = 6L

    override fun getTagName(): String = CommonUtils.getStringResource(com.hihonor.search.R.string.aiso_result_page_tag)

    override fun getTagType() = "7"

    override fun getEventType(): String {
        return "10"
    }

    override fun getSearchEngine(): SearchEngine? {
        return SearchEngineManager.getWebAiCurrentEngine()
    }

    /**
     * A missing engine or blank URL yields an empty string and leaves perplexityMatched unchanged.
     */
    override fun buildUrl(): String {
        val query = getQuery().value
        val searchEngine = getSearchEngine()
        val searchUrlOrigin = searchEngine?.url ?: ""
        if (searchUrlOrigin.isBlank()) {
            return ""
        }
        //判断一下域名
        val uriHost = Uri.parse(searchUrlOrigin).host
        perplexityMatched = uriHost == resizeKey
        // URLEncoder turns spaces into '+', so a template "q={$query}" with query "a b" becomes
        // "q=a+b". If encoding throws, the raw query is used.
        val queryEncoded = try {
            URLEncoder.encode(query, "UTF-8")
        } catch (e: Throwable) {
            LogUtils.e("WebAiTabFragment", "searchUrl URLEncoder", e)
            query
        }
        return searchUrlOrigin.replace("{\$query}", queryEncoded)
    }

    override fun initView() {
        super.initView()
        webView?.setUnlimitedHeight(true)
    }

    override fun onVisibleRectChanged(visibleRect: Rect?) {
        // Example: root height 2000, visible top 800 and indicator top 300 give 2000 - 500 = 1500,
        // plus extraOffset. If the host does not match, or the rect or webView is null, the height
        // goes back to 0.
        if (perplexityMatched && visibleRect != null && webView != null) {
            val indicatorFlLocal = Rect()
            getBinding().indicatorFl.getGlobalVisibleRect(indicatorFlLocal)
            val top = getBinding().root.height - (visibleRect.top - indicatorFlLocal.top)
            ViewSizeUtils.setViewHeight(top + extraOffset, getBinding().webBottom)
        } else {
            //恢复
            ViewSizeUtils.setViewHeight(0, getBinding().webBottom)
        }
    }

    override fun getLogTag(): String {
        return "WebAiTabFragment"
    }

    companion object {
        const val DEFAULT_FLAG2 = 0
    }
}
