/*
 * A WebView that registers itself as the JavaScript object HonorFeedJs, so article pages can ask
 * for screen height, night mode, font level and fold settings, and can report clicks, app jumps,
 * error codes and the article header height. Setup runs from the init block: it applies the shared
 * settings, exposes the bridge and tells the page whether dark mode is on. Page events go to one
 * IFeedJsCallback set with setFeedJsCallback. Once destroy or releaseFeedJsCallback clears it,
 * those events are only logged. The header height is cached in one field, which the page,
 * updateArticleHeaderHeight and resetArticleHeaderHeight all write.
 */
package com.hihonor.feed.webview.news

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebHistoryItem
import android.webkit.WebView
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.feed.webview.base.FeedJs
import com.hihonor.feed.webview.base.FeedWebViewManager
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.getScreenHeight
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * 信息流进行js调用的webview类,处理js调用的原生方法.
 */
class FeedBridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    timeKey: Long = System.currentTimeMillis()
) : WebView(context, attrs) {

    companion object {
        /**
         * Name the page uses to reach the JavascriptInterface methods below; destroy removes it
         * again.
         */
        const val PLUGIN_NAME = "HonorFeedJs"
        const val FONT_SIZE_SMALL = 1
        const val FONT_SIZE_MIDDLE = 2
        const val FONT_SIZE_BIG = 3
        const val FONT_SIZE_SCALE_DEFAULT = 1.0f
    }

    private var feedJsCallback: IFeedJsCallback? = null

    private val mTAG = "feedBridge_$timeKey"
    /**
     * Last known header height as an integer from the page; -1 means not known, and
     * resetArticleHeaderHeight sets it back to -1.
     */
    private var mArticleHeaderHeight = -1

    fun getArticleHeaderHeight(): Int {
        return mArticleHeaderHeight
    }
    private fun initWebView() {
        //设置基本属性
        FeedWebViewManager.initWebViewSettings(this, true)
        //为js创建一个对象，页面上可以通过该对象调用原生方法
        addJavascriptInterface(this, PLUGIN_NAME)
        //调用js接口，通知当前是否处于暗黑模式
        FeedJs.callJsMethod(this, "changeNightMode", isDarkMode())
        settings.setGeolocationEnabled(false)
        requestFocusFromTouch()
        isFocusable = true
    }

    init {
        initWebView()
    }

    /**
     * 上一条历史记录为空白页面时不允许后退
     */
    override fun canGoBack(): Boolean {
        // Checks the entry one step behind the current index; if that entry is about:blank, going
        // back is refused, so the user never lands on the empty page.
        val backForwardList = copyBackForwardList()
        if (backForwardList.size != 0) {
            val currentIndex = backForwardList.currentIndex
            val item: WebHistoryItem? = backForwardList.getItemAtIndex(currentIndex - 1)
            if (item != null && "about:blank" == item.url) {
                return false
            }
        }
        return super.canGoBack()
    }

    override fun destroy() {
        // The bridge object is removed and the callback cleared before the native teardown, so a
        // late page call finds nothing to forward to.
        removeJavascriptInterface(PLUGIN_NAME)
        feedJsCallback = null
        super.destroy()
    }

    /**
     * 提供js注入当前屏幕高度接口
     */
    @JavascriptInterface
    fun getScreenHeight(): String {
        // Divides the value from getScreenHeight by the display density; for example 2400 at
        // density 3.0 gives 800.0, which the page receives as {"data":{"screenHeight":800.0}}.
        val screenHeight: Double = serviceCoreGlobalContext.getScreenHeight() /
            serviceCoreGlobalContext.resources.displayMetrics.density / 1.0
        val json: Type = Types.newParameterizedType(
            FeedJsEntry::class.java,
            Screen::class.java
        )
        // If serialisation returns null, the page receives an empty string.
        val data = MoshiUtils.toJson(json, FeedJsEntry(Screen(screenHeight))) ?: ""
        Logger.i(mTAG, "getScreenHeight:$data")
        return data
    }

    /**
     * 提供js注入判断是否夜态接口
     */
    @JavascriptInterface
    fun isNightMode(): Boolean {
        Logger.i(mTAG, "Js call isNightMode:" + isDarkMode())
        return isDarkMode()
    }

    @JavascriptInterface
    fun onClick(region: String) {
        Logger.i(mTAG, "Js call onClick region:$region")
        feedJsCallback?.onClick(region)
    }

    @JavascriptInterface
    fun onJumpApp(url: String, packageName: String) {
        Logger.i(mTAG, "Js call onJumpApp")
        feedJsCallback?.onJumpApp(url, packageName)
    }

    @JavascriptInterface
    fun setArticleHeaderHeight(height: String) {
        Logger.i(mTAG, "Js set ArticleHeaderHeight---$height")
        // Only whole-number strings are taken: "320" sets 320, while "320.5" or "" leave the
        // cached value unchanged.
        height.toIntOrNull()?.let { mArticleHeaderHeight = it }
    }

    @JavascriptInterface
    fun showErrorPage(code: Int) {
        Logger.i(mTAG, "showErrorPage:$code")
        feedJsCallback?.showErrorPage(code)
    }

    @JavascriptInterface
    fun getFontType(): Int {
        val fontScale = context.resources.configuration.fontScale
        // Maps the system font scale to three levels: 0.9 gives FONT_SIZE_SMALL, exactly 1.0 gives
        // FONT_SIZE_MIDDLE, and 1.15 gives FONT_SIZE_BIG.
        val fontSize = when {
            fontScale < FONT_SIZE_SCALE_DEFAULT ->
                FONT_SIZE_SMALL // 字体缩小
            fontScale > FONT_SIZE_SCALE_DEFAULT ->
                FONT_SIZE_BIG // 字体放大
            else ->
                FONT_SIZE_MIDDLE // 正常字体
        }
        Logger.i(mTAG, "fontScale:$fontScale Js call getFontSize:$fontSize")
        return fontSize
    }

    @JavascriptInterface
    fun getConfig(): String {
        val type = Types.newParameterizedType(
            FeedJsEntry::class.java,
            FoldConfig::class.java
        )
        // With a callback set, its wrapped FoldConfig is serialised, by default
        // {"data":{"foldThreshold":3.0,"foldPosition":2.1}}; without one, null is handed to the
        // serialiser.
        val config = MoshiUtils.toJson(type, feedJsCallback?.foldConfig())
        return config ?: ""
    }

    fun updateArticleHeaderHeight() {
        // Asks the page for its header height; the cached value changes only when the reply passed
        // to the lambda parses as an integer, and exceptions while making the call are logged and
        // swallowed.
        try {
            // 向js查询文章头部高度
            FeedJs.callValueCallbackJSMethod(
                this,
                "getArticleHeaderHeight", null
            ) { heightStr: String ->
                heightStr.toIntOrNull()?.let {
                    Logger.i(mTAG, "updateArticleHeaderHeight$it")
                    mArticleHeaderHeight = it
                }
            }
        } catch (e: Exception) {
            Logger.e("updateArticleHeaderHeight error:$e")
        }
    }

    fun resetArticleHeaderHeight() {
        mArticleHeaderHeight = -1
    }

    /**
     * Replaces any earlier callback, so only one receives page events at a time.
     */
    fun setFeedJsCallback(mFeedJsCallback: IFeedJsCallback) {
        feedJsCallback = mFeedJsCallback
    }

    fun releaseFeedJsCallback() {
        feedJsCallback = null
    }
}
