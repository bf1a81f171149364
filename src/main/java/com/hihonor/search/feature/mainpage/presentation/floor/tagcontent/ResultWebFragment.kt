package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import android.animation.Animator
import androidx.fragment.app.Fragment
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView

/**
 * The old result page's web tab (TagContentAdapter creates it when the device's WebView works).
 * Written from its callers so far: only the members that HomeActivity reads are here, the web view
 * that ResultWebObserver fades in and the fade-in animator (HomeActivity hides the view and
 * cancels the animator when the device is unlocked); its page, loading and exposure members
 * (ResultWebObserver, WebCallbackAdapter, WebFragmentCallback ...) are not written yet.
 */
open class ResultWebFragment : Fragment() {

    @JvmField
    var webView: NestedChildWebView? = null

    @JvmField
    var animator: Animator? = null
}
