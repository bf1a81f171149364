/*
 * Hosts one FeedBridgeWebView for a news detail page, loads URLs with a day or night skin header,
 * and caps very long articles at three screen heights behind a tap-to-expand overlay. Each
 * constructor calls initView, which builds the web view and adds it as a child. Callers then
 * attach clients and callbacks and call loadUrl. The first time the wrapper grows, onSizeChanged
 * calls showExpandFull, which posts clampWebViewHeight to read the laid-out height. clearWebView
 * resets the shared flags so the next article repeats this cycle, and destroy and reCreateWebView
 * both run it before dropping the web view.
 */
package com.hihonor.feed.webview.news

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.hihonor.feed.R
import com.hihonor.feed.ui.newsdetailpage.IExpandCallback
import com.hihonor.feed.utils.getScreenAvailableHeight
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.feed.webview.base.FeedWebViewManager
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Only mount news detail webView and the original text related processing logic
 *
 */

@NBSInstrumented
class NewsWebViewWrapper : FrameLayout {
    /**
     * Set by initView and cleared only by destroy; reCreateWebView replaces it with a
     * MutableContextWrapper around the new context.
     */
    private var mContext: Context? = null
    /**
     * Null after destroy, during reCreateWebView, or when initView threw, which is why every use
     * goes through a safe call.
     */
    private var mWebView: FeedBridgeWebView? = null
    /**
     * Invoked only from clampWebViewHeight once the web view has a positive height, not from the
     * WebViewClient.
     */
    private var onPageFinished: (() -> Unit)? = null
    private var mExpandCallback: IExpandCallback? = null

    /**
     * Web view height recorded before any clamping; 0 means not yet known.
     */
    private var mActualWebViewHeight: Int = 0

    // 控制是否展开全文
    private var mWebMoreLay: View? = null

    // Only prompt the first time
    private var mHasShowedExpandFull = false

    // size change listener first call
    private var isFirstSizeChanged: Boolean = true

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Built on each loadUrl call, so a theme change between loads is reflected in the next
     * request.
     */
    private fun getHeader(): HashMap<String, String> {
        val header = hashMapOf<String, String>()
        // add HonorSkinSetting
        val honorSkinSetting = if (isDarkMode()) {
            SKIN_MODE_NIGHT
        } else {
            SKIN_MODE_DAY
        }
        Logger.d(TAG, "LoadUrl AddHeader skinMode:$honorSkinSetting")
        header[BYTE_SKIN_MODE_HEADER] = honorSkinSetting
        return header
    }

    /**
     * Any exception is only logged, which can leave mWebView null and turn the public methods into
     * no-ops.
     */
    private fun initView(context: Context) {
        try {
            mContext = context
            mWebView = FeedBridgeWebView(context)
            Logger.i(TAG, "new WebView:$mWebView  context:$context")
            mWebView?.apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                this@NewsWebViewWrapper.addView(this)
            }
            // Descendants of the wrapper, including the web view, cannot take focus.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        } catch (e: Exception) {
            Logger.w(TAG, "FeedNewsWrapper is error:$e")
        }
    }

    fun loadUrl(url: String) {
        mWebView?.loadUrl(url, getHeader())
    }

    fun setFeedJsCallback(mIFeedJsCallback: IFeedJsCallback) {
        mWebView?.setFeedJsCallback(mIFeedJsCallback)
    }

    fun setWebChromeClient(chromeClient: WebChromeClient) {
        mWebView?.webChromeClient = chromeClient
    }

    fun setWebViewClient(webViewClient: WebViewClient) {
        mWebView?.webViewClient = webViewClient
    }

    fun getOnPageFinished(): (() -> Unit)? {
        return onPageFinished
    }

    fun setOnPageFinished(onPageFinished: (() -> Unit)?) {
        this.onPageFinished = onPageFinished
    }

    fun getWrapperContext(): Context? {
        return mContext
    }

    fun getWebView(): WebView? {
        return mWebView
    }

    /**
     * After removing the overlay, the wrapper is measured again at its current measured width and
     * height as exact specs.
     */
    private fun reMoveWebMoreLay() {
        mWebMoreLay?.let {
            removeView(it)
        }
        measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
        mWebMoreLay = null
    }

    /**
     * The bounds must be set by hand because setCompoundDrawables uses each drawable's existing
     * bounds; here that is a 16dp square.
     */
    private fun getArrowDownDrawable(): Drawable? {
        val drawableRight = ContextCompat.getDrawable(context, R.drawable.feed_icsvg_public_arrowdown_filled)
        val drawableSize = context.resources.getDimensionPixelSize(R.dimen.ui_16_dip)
        drawableRight?.setBounds(0, 0, drawableSize, drawableSize)
        return drawableRight
    }

    fun clearWebView() {
        Logger.i(TAG, "FeedWebViewWrapper clearWebView")
        // Resetting these three fields lets the next article's first height increase run the
        // expand check again from scratch.
        isFirstSizeChanged = true

        mHasShowedExpandFull = false
        mActualWebViewHeight = 0
        FeedWebViewManager.updateWebViewMode(mWebView)
        mWebView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Restores the default 100 percent text scale in case a page changed it.
        mWebView?.settings?.textZoom = 100
        mWebView?.releaseFeedJsCallback()
        mWebView?.webChromeClient = null
        // A fresh WebViewClient replaces the caller's client so old callbacks stop firing into the
        // previous page's handlers; once the blank page commits, it clears the history.
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url == BLANK_URL) {
                    view?.clearHistory()
                }
            }
        }
        mWebView?.resetArticleHeaderHeight()
        mWebView?.stopLoading()
        mWebView?.stopNestedScroll()
        // Loading about:blank comes before clearHistory so the old article cannot be reached by
        // going back; history is cleared again when the blank page finishes loading.
        mWebView?.loadUrl(BLANK_URL)
        mWebView?.clearHistory()
        mWebView?.removeAllViews()
        mWebView?.clearAnimation()
        mWebView?.clearFormData()
        reMoveWebMoreLay()
    }

    /**
     * After this, mWebView and mContext are null and every method that goes through mWebView does
     * nothing.
     */
    fun destroy() {
        clearWebView()
        mWebView?.destroy()
        mWebView = null
        mContext = null
    }

    /**
     * Scales the header height reported by the web view by its scale factor and truncates it, e.g.
     * 200 at scale 1.5 gives 300.
     */
    fun getArticleHeaderHeight(): Int {
        val webView: FeedBridgeWebView = mWebView ?: return 0
        val scale = webView.getScale()
        val height = scale * webView.getArticleHeaderHeight().toFloat()
        Logger.d(TAG, "ArticleHeaderHeight webView scale:${scale}  height:${height}")
        return height.toInt()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.d(TAG, "Text-Detail---onSizeChanged h:$h old-h:$oldh")

        // Only the first growth after creation or clearWebView counts; shrinking, equal sizes and
        // later growth are ignored.
        if (isFirstSizeChanged && h > oldh) {
            isFirstSizeChanged = false

            showExpandFull()
        }
    }

    /**
     * Falls back to the web view's current height while no measurement has been cached, and caches
     * that value if it is positive.
     */
    fun getActualWebViewHeight(): Int {
        if (mActualWebViewHeight <= 0) {
            mWebView?.let { mActualWebViewHeight = it.height }
        }
        return mActualWebViewHeight
    }

    /**
     * Example: with an available screen height of 2000, a 7000 web view is set to 6000 and gets
     * the overlay. A 5000 web view keeps its height and only fires onPageFinished.
     */
    private fun clampWebViewHeight(webView: FeedBridgeWebView) {
        mActualWebViewHeight = webView.height
        val screenHeight = getScreenAvailableHeight()
        Logger.d(TAG, "Text-Detail---webView height : ${webView.height} screenHeight * 3 :  ${screenHeight * THREE_NUM}")
        if (mActualWebViewHeight > 0) {
            onPageFinished?.invoke()
        }
        if (mActualWebViewHeight > screenHeight * THREE_NUM) {
            // Reset the height of webview to 3 times the height of the screen
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lp.height = screenHeight * THREE_NUM
            webView.layoutParams = lp

            // Inflated without attaching and then added as the wrapper's last child, so it sits
            // above the web view in the FrameLayout.
            mWebMoreLay = LayoutInflater.from(context).inflate(R.layout.feed_web_more_lay, this, false)
            mWebMoreLay?.apply {
                // The arrow is placed in the bottom compound slot, below the text.
                findViewById<HwTextView>(R.id.web_more_text).apply {
                    setCompoundDrawables(
                        null,
                        null,
                        null,
                        getArrowDownDrawable()
                    )
                }
                addView(this)
                // On tap, the listener reports the expansion, lets the web view wrap its full
                // content again, and removes the overlay.
                findViewById<TextView>(R.id.web_more_text)?.setOnClickListener(
                        fun(it: View) {
                            // The enter and exit calls bracket the click body for the click
                            // instrumentation.
                            NBSActionInstrumentation.onClickEventEnter(it)
                            mExpandCallback?.webExpandCallback(true)
                            mWebView?.layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            reMoveWebMoreLay()
                            NBSActionInstrumentation.onClickEventExit()
                        }
                    )
            }
            // After the complete display of the article exceeds 3 pages, the next time the webview is rebuilt, it will be displayed again
            mHasShowedExpandFull = true
        }
    }

    /**
     * Skips the check once the overlay has been shown for the current article. Otherwise it posts
     * to the web view so the height is read after pending layout work.
     */
    private fun showExpandFull() {
        if (mHasShowedExpandFull) {
            Logger.i(TAG, "showExpandFull hasShowedExpandFull")
            return
        }
        mWebView?.let { webView ->
            webView.post {
                // The display state is the actual webview height
                clampWebViewHeight(webView)
            }
        }
    }

    fun addExpandCallback(expandCallback: IExpandCallback) {
        mExpandCallback = expandCallback
    }

    fun removeExpandCallback() {
        mExpandCallback = null
    }

    /**
     * Runs clearWebView first so flags and callbacks are reset. The old web view is then detached
     * and destroyed before a new one is built.
     */
    fun reCreateWebView(ctx: Context) {
        Logger.i(TAG, "reCreateWebView activity:$ctx")
        clearWebView()
        mWebView?.let {
            removeView(it)
            Logger.i(TAG, "destroy WebView:$it  mContext:$mContext")
            it.destroy()
        }
        mWebView = null

        // A MutableContextWrapper lets the new web view's base context be swapped later through
        // setBaseContext.
        val wrapperContext = MutableContextWrapper(ctx)
        initView(wrapperContext)
    }

    /**
     * Asks the web view to refresh its header height, which getArticleHeaderHeight then scales.
     */
    fun updateArticleHeaderHeight() {
        mWebView?.updateArticleHeaderHeight()
    }

    companion object {
        private const val TAG = "FeedNewsWrapper"
        private const val THREE_NUM = 3
        private const val BLANK_URL = "about:blank"
        const val WEB_SHOW_DALEY = 500L
        const val WEB_MIN_HEIGHT = 0

        /**
         * Sent with every loadUrl request, carrying either the day or night value depending on the
         * current dark mode.
         */
        private const val BYTE_SKIN_MODE_HEADER = "X-Volc-Honor-Skin-Mode"
        private const val SKIN_MODE_DAY = "day"
        private const val SKIN_MODE_NIGHT = "night"
    }
}
