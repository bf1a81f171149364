/*
 * Shows one web page, taken from the intent's `url` extra, with a notice view that takes over on
 * loading or network errors. The activity implements `IWebViewClientListener`, so the page and
 * chrome callbacks of both clients arrive here. The fields `isLoadError`, `loadFromStarted` and
 * `isLoadSuccess` decide whether `onPageFinished` shows the page or the error state. A network
 * observer, registered in `bindViewMode`, keeps reloading on each reconnect until one load
 * succeeds. `onDestroy` removes that observer before destroying the web view.
 */
package com.hihonor.feed.webview.base

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Observer
import com.hihonor.feed.R
import com.hihonor.feed.databinding.ActivityFeedWebViewBinding
import com.hihonor.feed.extension.getStatusBarHeight
import com.hihonor.feed.ui.base.BaseDataBindingActivity
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.Logger
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.DebouncedClickHandler

@NBSInstrumented
class FeedWebViewActivity : BaseDataBindingActivity<ActivityFeedWebViewBinding>(), IWebViewClientListener {

    companion object {

        const val TAG = "FeedWebView-AD6Elements"

        /**
         * `onPageFinished` updates the views only when the web view's progress equals this value.
         */
        private const val WEB_PROGRESS = 100

        const val URL = "url"

        /**
         * This is compared with the error code's string form, so a main-frame error with code -1
         * is skipped entirely.
         */
        const val ERROR_FAILED = "-1"
        /**
         * This is the interval passed to `DoubleClickUtils.isDoubleClick` for the back button.
         */
        const val DOUBLE_TIME = 400
    }

    private var url = ""
    /**
     * Once this is true, the network observer stops reacting. Nothing shown resets it.
     */
    private var isLoadSuccess: Boolean = false
    private var isLoadError: Boolean = false

    /**
     * This is set only in `onPageStarted`. A finish without a prior start therefore shows the
     * error state.
     */
    private var loadFromStarted: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_web_view
    }

    override fun initView() {
        // A missing extra leaves the URL empty.
        url = intent.getStringExtra(URL) ?: ""
        // Only the top padding changes, so content starts below the status bar.
        mBinding.rootFl.setPadding(
            mBinding.rootFl.paddingLeft,
            getStatusBarHeight(),
            mBinding.rootFl.paddingRight,
            mBinding.rootFl.paddingBottom
        )

        mBinding.ivBack.setOnClickListener {
            if (DoubleClickUtils.isDoubleClick(DOUBLE_TIME)) {
                return@setOnClickListener
            }
            // The button first steps back through the web history and closes the activity only
            // when there is none.
            if (mBinding.webView.canGoBack()) {
                webGoBack()
            } else {
                onBackPressed()
                this@FeedWebViewActivity.finish()
            }
        }

        val settings = mBinding.webView.settings
        settings.forceDark = WebSettings.FORCE_DARK_AUTO

        // Both clients report to this activity through `IWebViewClientListener`.
        mBinding.webView.webViewClient = FeedWebViewClient(this)
        mBinding.webView.webChromeClient = FeedWebChromeClient(this)
        mBinding.noticeView.setClickListener(mNoticeViewClickListener)
    }

    private val mNoticeViewClickListener: DebouncedClickHandler = object : DebouncedClickHandler() {
        // Each state acted on here is one set elsewhere: 2 when the observer sees no network, 4
        // after a load error, and 5 for `about:blank`.
        override fun onRealClick(view: View, viewId: Int, state: Int) {
            if (state == 2 && viewId >= 0) {
                // 断网情况下点击进入系统设置
                AndroidUtil.networkSettingDialog(this@FeedWebViewActivity)
            }
            if (state == 4) {
                // 断网情况下重新加载
                if (NetworkStateManager.isNetworkAvailable()) {
                    mBinding.noticeView.visibility = View.VISIBLE
                    mBinding.noticeView.setState(1)
                    loadUrl(url)
                }
            }
            if (state == 5 && viewId >= 0) {
                onBackPressed()
            }
        }
    }

    override fun setScreenWindowInsets(screenHeight: Int, insets: WindowInsets) {
        super.setScreenWindowInsets(screenHeight, insets)
        // This guard keeps the call from touching `mBinding` before binding exists. The bottom
        // padding takes the passed `screenHeight`.
        if (isDataBindingInitialised()) {
            mBinding.rootFl.setPadding(
                mBinding.rootFl.paddingLeft,
                mBinding.rootFl.paddingTop,
                mBinding.rootFl.paddingRight,
                screenHeight,
            )
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        LogUtils.d("$TAG---onProgressChanged:$newProgress")
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        LogUtils.d("$TAG---title:$title")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        LogUtils.d("$TAG---onPageStarted")
        loadFromStarted = true
        mBinding.webView.visibility = View.VISIBLE
    }

    /**
     * Returning false lets the web view load every navigation itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtils.d("$TAG---onPageFinished isLoadError:$isLoadError")
        // Example: progress 100, no error and a prior `onPageStarted` show the page. An error, or
        // a missing start, shows state 4 with the page invisible.
        if (view?.progress == WEB_PROGRESS) {
            // isLoadError is cleared on each new load, so only an error from the current load
            // shows the error view.
            if (!isLoadError && loadFromStarted) {
                isLoadSuccess = true
                mBinding.webView.visibility = View.VISIBLE
                mBinding.noticeView.visibility = View.INVISIBLE
                mBinding.noticeView.setState(0)
            } else {
                mBinding.noticeView.setState(4)
                mBinding.webView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Subresource failures are ignored, and only the main document counts.
        if (request?.isForMainFrame == true) {
            // A null error gives "null", which does not match, so the load is still marked as
            // failed.
            if (error?.errorCode.toString() == ERROR_FAILED) {
                return
            }
            isLoadError = true
            mBinding.noticeView.setState(4)
            mBinding.webView.visibility = View.GONE
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        // Any HTTP error response for the main document, such as a 404, marks the load as failed.
        if (request?.isForMainFrame == true) {
            isLoadError = true
            mBinding.noticeView.setState(4)
            mBinding.webView.visibility = View.GONE
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Logger.i(TAG, "error" + error?.primaryError)
    }

    override fun onHideCustomView() {

    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key steps back through the web history when there is any. Otherwise it goes to
        // the default handling.
        if (mBinding.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webGoBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        LogUtils.i("onOptionsItemSelected :" + item.itemId)
        if (item.itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadUrl(url: String?) {
        // `about:blank` is never loaded: the page is hidden and state 5 is shown.
        if (url == "about:blank") {
            mBinding.webView.visibility = View.INVISIBLE
            mBinding.noticeView.setState(5)
        } else {
            // Clearing this flag first means errors from an earlier load do not affect this one's
            // `onPageFinished`. A null URL loads an empty string.
            isLoadError = false
            mBinding.webView.loadUrl(url ?: "")
        }
    }

    private fun webGoBack() {
        LogUtils.d("$TAG---webGoBack")
        mBinding.webView.goBack()
    }

    override fun onDestroy() {
        // The observer is removed first, so no network change reaches the web view after
        // `destroy`.
        NetworkStateManager.removeNetworkObserver(mNetworkObserver)
        mBinding.webView.apply {
            stopLoading()
            clearCache(true)
            clearHistory()
            clearFormData()
            clearAnimation()
            destroy()
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Lazy creation yields one instance, so `removeNetworkObserver` gets the same object that was
     * registered.
     */
    private val mNetworkObserver: Observer<Boolean> by lazy {
        Observer { isNetworkAvailable ->
            LogUtils.i("$TAG---networkChanged  isNetworkAvailable = $isNetworkAvailable")
            if (isLoadSuccess) {
                return@Observer
            }
            // When a network appears, the page is reloaded. Without one, the page is hidden and
            // state 2 is shown.
            if (isNetworkAvailable) {
                mBinding.noticeView.setState(1)
                mBinding.webView.visibility = View.VISIBLE
                loadUrl(url)
            } else {
                mBinding.webView.visibility = View.INVISIBLE
                mBinding.noticeView.setState(2)
            }
        }
    }

    override fun bindViewMode() {
        // The observer is registered with this activity passed as the second argument.
        NetworkStateManager.observeNetworkChange(mNetworkObserver, this)
    }
}
