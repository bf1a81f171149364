package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import android.animation.Animator
import android.graphics.Rect
import androidx.fragment.app.Fragment
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.utils.LogUtils
import unnamed.ResultWebBinding

/**
 * The old result page's web tab (TagContentAdapter creates it when the device's WebView works).
 * Written from its callers so far: the members that HomeActivity reads, the web view that
 * ResultWebObserver fades in and the fade-in animator (HomeActivity hides the view and cancels the
 * animator when the device is unlocked), and those ResultWebObserver and WebFragmentLazyProvider use
 * (binding, visibleRect, reload); its loading, blank-check and exposure members (WebViewCallback,
 * WebFragmentCallback, BlankCheckRunnable, WebFragmentAttachListener ...) are not written yet.
 */
open class ResultWebFragment : Fragment() {

    @JvmField
    var webView: NestedChildWebView? = null

    @JvmField
    var animator: Animator? = null

    /** The result_web views (ResultWebObserver reads the network notice; unset it throws). */
    lateinit var binding: ResultWebBinding

    /** The web area's visible part, as ResultWebObserver kind 2 records it. */
    @JvmField
    var visibleRect: Rect? = null

    /** Reloads the page in the web view (ResultWebObserver: "networkState" when the network returns). */
    fun reload(from: String) {
        LogUtils.i("ResultWebFragment", "reload from=$from")
        webView?.reload()
    }

    companion object {
        const val defaultIndex = 0
    }
}
