/*
 * Keeps a small process-wide pool of news web view wrappers so that a detail page can reuse a
 * preloaded one instead of building a new one. preCreate fills an empty pool with one wrapper
 * built on the application context. getFeedWebView hands out the oldest pooled wrapper and rebinds
 * it to the caller's context, and recycleWebView rebinds a returned wrapper to the application
 * context, resetting it when needed, before pooling it again. With the lazily read preload switch
 * off, every request builds a fresh wrapper and nothing is pooled. The list is a
 * CopyOnWriteArrayList because main-thread blocks and an IO coroutine both change it.
 */
package com.hihonor.feed.ui.newsdetailpage

import android.content.Context
import android.content.MutableContextWrapper
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.utils.firstOrNull
import com.hihonor.feed.webview.news.NewsNewWebViewWrapper
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so getInstance is the only way to get the pool.
 */
class NewsDetailWebViewPool private constructor() {
    companion object {
        /**
         * Once the pool holds this many wrappers, a recycled wrapper is destroyed instead of kept.
         */
        private const val WEB_VIEW_CACHE_MAX_SIZE = 3

        private const val TAG = "NewsDetailWebViewPool"

        @Volatile
        private var instance: NewsDetailWebViewPool? = null

        fun getInstance(): NewsDetailWebViewPool {
            // Double-checked locking: the volatile field makes the published instance visible, and
            // the second check inside the lock stops two threads that both saw null from each
            // building one.
            return instance ?: synchronized(this) {
                instance ?: NewsDetailWebViewPool().also { instance = it }
            }
        }
    }

    // 预加载开关 默认true 0 关闭 1 开启
    private val preloadSwitch: Boolean by lazy {
        // Only "1" turns preloading on, so "0" or any other value turns it off, while null gives
        // true.
        val newPreLoadWebViewState = HiFeedManager.getPreLoadWebViewState()?.let { it == "1" } ?: true
        Logger.i(TAG, "preload webView switch:$newPreLoadWebViewState")
        newPreLoadWebViewState
    }

    /**
     * Ordered oldest first: wrappers are appended at the end and handed out from index 0.
     */
    private val mWebViewCache = CopyOnWriteArrayList<NewsNewWebViewWrapper>()

    @Volatile
    var tempPreloadUrl: String = "about:blank" // 临时预加载的url，提前加载资讯页

    /**
     * Returns null if the wrapper constructor throws, so every caller must handle a missing web
     * view.
     */
    private fun createWebView(context: Context): NewsNewWebViewWrapper? {
        return try {
            NewsNewWebViewWrapper(context).apply {
                Logger.i(TAG, "createWebView:${this}")
            }
        } catch (e: Exception) {
            Logger.w(TAG, "createWebView error:${e.message}")
            null
        }
    }

    /**
     * Only wrappers sitting in the pool are destroyed; any wrapper already handed out is left
     * alone.
     */
    fun destroyAllWebView() {
        MainThreadUtils.launch {
            Logger.i(TAG, "destroy webView start ${mWebViewCache.size}")
            mWebViewCache.forEach {
                it.destroyWebView()
            }
            mWebViewCache.clear()
            Logger.i(TAG, "destroy webView over")
        }
    }

    fun getFeedWebView(context: Context): NewsNewWebViewWrapper? {
        if (!preloadSwitch) {
            Logger.i(TAG, "getFeedWebView switch is off")
            // Each wrapper gets a MutableContextWrapper, whose base context can be replaced later.
            return createWebView(MutableContextWrapper(context))
        }
        // Removing index 0 takes the wrapper that has waited longest.
        var poolWebView = if (mWebViewCache.isEmpty()) {
            null
        } else {
            mWebViewCache.removeAt(0)
        }
        if (poolWebView == null) {
            Logger.e(TAG, "getFeedWebView poolWebView is null")
            poolWebView = createWebView(MutableContextWrapper(context))
        } else {
            val isNoneState = poolWebView.progressFlow().value is NoneState
            val isEmptyUrl = poolWebView.webView.url == "about:blank"
            val hasParent = poolWebView.webView.parent != null
            // The wrapper is handed out untouched only if it is idle, blank and detached; for
            // example, one still attached to an old parent is reset first.
            if (hasParent || !isNoneState || !isEmptyUrl) {
                Logger.i(
                    TAG,
                    "getFeedWebView has parent:$hasParent or none state:$isNoneState " +
                        "or is empty:$isEmptyUrl",
                )
                poolWebView.resetWebView()
            }
            Logger.i(TAG, "getFeedWebView  change current context")
            // Pooled wrappers sit on the application context, so the page's context is swapped in
            // only at handout.
            poolWebView.changeContext(context)
        }
        // Null only when building a new wrapper threw.
        return poolWebView
    }

    fun isPreloadSwitchOn(): Boolean {
        // The switch is read once, on first use, and stays fixed for the life of the process.
        return preloadSwitch
    }

    fun preCreate() {
        if (!preloadSwitch) {
            Logger.i(TAG, "preCreate switch is off")
            return
        }
        MainThreadUtils.launch {
            Logger.i(TAG, "preCreate webView start ${mWebViewCache.size}")
            // Only an empty pool is filled, so this path preloads at most one wrapper at a time.
            if (mWebViewCache.isEmpty()) {
                val newWebView =
                    createWebView(MutableContextWrapper(serviceCoreGlobalContext.applicationContext))
                if (tempPreloadUrl == "about:blank") {
                    Logger.d(TAG, "preCreate webView tempPreloadUrl is null")
                }
                newWebView?.startLoad(tempPreloadUrl, true)
                // Marks the wrapper as pooled; NewsWebViewManager.isCache reports this flag.
                newWebView?.inCache = true
                (newWebView)?.let {
                    mWebViewCache.addIfAbsent(it)
                }
            }
            Logger.i(TAG, "preCreate webView over")
        }
    }

    fun recycleWebView(wrapper: NewsNewWebViewWrapper) {
        if (!preloadSwitch) {
            Logger.i(TAG, "clear webView switch is off")
            // With preloading off, the returned wrapper is not kept and the pool is emptied.
            mWebViewCache.clear()
            return
        }
        // For example, with 3 wrappers already pooled, the returned one is destroyed; the remove
        // does nothing unless it is in the list.
        if (mWebViewCache.size >= WEB_VIEW_CACHE_MAX_SIZE) {
            wrapper.destroyWebView()
            mWebViewCache.remove(wrapper)
            return
        }
        val isNoneState = wrapper.progressFlow().value is NoneState
        val isEmptyUrl = wrapper.webView.url == "about:blank"
        val noParent = wrapper.webView.parent == null
        // Already idle and detached, so no reset is needed; the wrapper goes straight back to the
        // pool, let go of the page's context, callback and listener.
        if (isNoneState && isEmptyUrl && noParent) {
            Logger.e(TAG, "clear webView no need")
            // The wrapper joins the pool only when this block runs, not when the method returns.
            MainThreadUtils.launch {
                wrapper.changeContext(serviceCoreGlobalContext.applicationContext)
                wrapper.changeCallback(null)
                wrapper.changeListener(null)
                wrapper.inCache = true
                mWebViewCache.addIfAbsent(wrapper)
            }
            return
        }
        // Context swap and reset run on the main dispatcher. The wrapper is kept out of the pool
        // until its progress is back to NoneState, so a request arriving in between takes another
        // wrapper or builds one.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                val applicationContext = serviceCoreGlobalContext.applicationContext
                wrapper.changeContext(applicationContext)
                wrapper.resetWebView()
            }
            // 等待重置完成，回到初始状态后再放回缓存
            wrapper.progressFlow().firstOrNull { it is NoneState }
            wrapper.inCache = true
            mWebViewCache.addIfAbsent(wrapper)
            Logger.i(TAG, "clear webView and add view:${mWebViewCache.size}")
        }
    }
}
