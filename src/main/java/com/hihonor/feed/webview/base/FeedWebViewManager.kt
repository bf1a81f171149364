/*
 * Sets up feed WebViews and checks URLs against a host allow list cached in one process-wide
 * object. initWebViewSettings applies fixed settings, view flags and a back-key handler, then
 * removes a few named JavaScript interfaces. isInWhiteList fills the list on first use from the
 * remote config value and an asset file, matches a URL's host exactly and reports each outcome to
 * the event tracker. updateWebViewMode passes the current dark-mode flag to the page.
 */
package com.hihonor.feed.webview.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import com.hihonor.feed.config.FeedSdkConfig
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONObject

import unnamed.UiEffectUtils

@SuppressLint("StaticFieldLeak")
object FeedWebViewManager {
    const val URL_BLANK = "about:blank"
    private const val TAG = "FeedWebViewManager"
    /**
     * Empty means not loaded yet; once filled it is reused for the rest of the process, since only
     * isInWhiteList loads it and only while it is empty.
     */
    private var whiteList: ArrayList<String> = arrayListOf()

    private const val WEBPAGE_WHITELIST = "webpage_whitelist"
    private const val WEBPAGE_WHITELIST_FILE = "white_url_list.json"

    /**
     * Takes the array under WEBPAGE_WHITELIST from the asset JSON and appends each non-empty
     * string not already present, so a second call adds nothing. A missing file, a missing key or
     * a non-array value throws to the caller.
     */
    private fun getNativeWhiteList(currentWhites: ArrayList<String>) {
        val startTime = System.currentTimeMillis()
        val assets = serviceCoreGlobalContext.assets
        assets?.open(WEBPAGE_WHITELIST_FILE)?.bufferedReader()?.use {
            val content = it.readText()
            val listJson = JSONObject(content).get(WEBPAGE_WHITELIST) as JSONArray
            Logger.d(TAG, "NativeWhiteList:$listJson")
            for (i in 0 until listJson.length()) {
                val item = listJson.getString(i)
                Logger.d(TAG, "item:$item")
                if (item.isNotEmpty() && !currentWhites.contains(item)) {
                    currentWhites.add(item)
                }
            }
        }
        Logger.i(TAG, "getNativeWhiteList length:${currentWhites.size} time(ms):${System.currentTimeMillis() - startTime}")
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    private fun initWebSettings(
        webView: WebView,
        needJs: Boolean = false
    ) {
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            setNeedInitialFocus(false)
            javaScriptEnabled = needJs
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            savePassword = false
            pluginState = WebSettings.PluginState.ON
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            defaultTextEncodingName = "UTF-8"

            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Any throwable here is only logged, so the remaining settings and view setup still
            // run.
            try {
                val cookieManager: CookieManager = CookieManager.getInstance()
                cookieManager.setAcceptThirdPartyCookies(webView, true)
            } catch (t: Throwable) {
                Log.e(TAG, "webView crash on setAcceptThirdParty")
            }
            // The WebView's own dark rendering is off, and on API 33+ algorithmic darkening too,
            // so page colours come from the page; updateWebViewMode is how the page learns the
            // theme.
            forceDark = WebSettings.FORCE_DARK_OFF
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                UiEffectUtils.disableAlgorithmicDarkening(this)
            }
        }

        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.background?.alpha = 2
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isLongClickable = true
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.setOnLongClickListener { false }
        // On a back key press the WebView steps back in its history and consumes the event. With
        // no history, on key-up or for any other key, it returns false so other handlers get the
        // event.
        webView.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN)) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (webView.canGoBack()) {
                            webView.goBack()
                            return@setOnKeyListener true
                        }
                    }
                    else -> {}
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Reads the config value under the map's own lock. A null value or an exception leaves the
     * list unchanged. Otherwise the list is cleared, refilled from the comma-separated parts that
     * are not empty, then merged with the asset entries. Example: "a.com,,b.com" gives a.com and
     * b.com, and an asset entry b.com is not added twice.
     */
    private fun initWhiteList(whiteList: ArrayList<String>) {
        val startTime = System.currentTimeMillis()
        val configUseCase = FeedSdkConfig.feedSdkConfigUseCase
        Logger.d(
            "FeedSdkConfigUseCase",
            "configs ${synchronized(configUseCase.configs) { configUseCase.configs.toString() }}"
        )
        val content: String? = try {
            synchronized(configUseCase.configs) { configUseCase.configs[WEBPAGE_WHITELIST] }
        } catch (e: Exception) {
            Logger.e("FeedSdkConfigUseCase", "getConfig exception %s", e)
            null
        }
        content?.also {
            whiteList.clear()
            content.split(",").forEach { item ->
                if (item.isNotEmpty()) {
                    Logger.d(TAG, "item:$item")
                    whiteList.add(item)
                }
            }
            Logger.i(TAG, "getRemoteWhiteList length:${whiteList.size} time(ms):${System.currentTimeMillis() - startTime}")

            getNativeWhiteList(FeedWebViewManager.whiteList)
        }
    }

    private fun removeUnSafeJavascriptInterface(webView: WebView?) {
        webView?.let {
            it.removeJavascriptInterface("searchBoxJavaBridge_")
            it.removeJavascriptInterface("accessibility")
            it.removeJavascriptInterface("accessibilityTraversal")
        }
    }

    /**
     * Records one event per check that gets past the empty-URL test and throws nothing: result "0"
     * for a host match, "1" otherwise, plus the full URL.
     */
    private fun whiteListFilterRecord(isGet: Boolean, url: String) {
        val props = LinkedHashMap<String, String>()
        if (isGet) {
            props["result"] = "0"
        } else {
            props["result"] = "1"
        }

        props["url"] = url

        TrackEventManager.trackEvent(1, "884702010012", props)
    }

    fun initWebViewSettings(webView: WebView, needJs: Boolean = false) {
        initWebSettings(webView, needJs)
        removeUnSafeJavascriptInterface(webView)
    }

    fun updateWebViewMode(webView: WebView?) {
        webView?.also { FeedJs.callJsMethod(it, "changeNightMode", isDarkMode()) }
    }

    fun isInWhiteList(url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }

        try {
            if (whiteList.isEmpty()) {
                initWhiteList(whiteList)
                if (whiteList.isEmpty()) {
                    getNativeWhiteList(whiteList)
                }
            }
            // With no entries from either source, every URL is rejected as a miss, and the next
            // call tries loading again.
            if (whiteList.isEmpty()) {
                Logger.i(TAG, "whiteList is empty")
                whiteListFilterRecord(false, url)
                return false
            }
            whiteList.forEach {
                val host = URL(url).host
                Logger.d(TAG, "itemHost:$it urlHost:$host")
                if (it.isNotEmpty() && !host.isNullOrEmpty() && it == host) {
                    whiteListFilterRecord(true, url)
                    return true
                }
            }
        } catch (error: Throwable) {
            Logger.e(TAG, "isInWhiteList url=$url,error = ${error.message}")
            return false
        }
        whiteListFilterRecord(false, url)
        return false
    }
}
