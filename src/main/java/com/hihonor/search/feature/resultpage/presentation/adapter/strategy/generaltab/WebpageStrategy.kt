/*
 * Binds the general tab's embedded webpage row, which loads search results for the query into a
 * WebView inside the result list. A full bind styles the card and wires the WebView: clients,
 * download blocking, the JS tracker and a blank-page checker. It then starts the search, shows a
 * notice if network access is not granted, handles the notice's buttons and state changes, and
 * sets the title from the current engine. The URL load is posted so it runs after the bind
 * returns. Payload binds either restart the search ("NewQuery") or reload a row whose notice is in
 * state 2 ("NetworkAvailable").
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.setting.manager.SearchEngineManager
import android.view.View
import android.view.ViewGroup

import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

import unnamed.AnalyticsHolder
import unnamed.AppConfig
import unnamed.AppContextHolder2
import unnamed.BlockDownloadListener
import unnamed.ClickListener
import unnamed.ContextFunction
import unnamed.ExposureStatusHelper
import unnamed.ResultAdapter
import unnamed.ResultDispatchCallback
import unnamed.TabDispatchTask
import unnamed.StateChangeListener
import unnamed.WebBlankChecker
import unnamed.WebPageItem
import unnamed.WebViewLoadCallback
import unnamed.WebViewTouchListener
import unnamed.WebpageStrategy2
import unnamed.WebViewClientBinder
import unnamed.WebViewTracker
import unnamed.BlurUtil2
import unnamed.InvalidClickHelper
import unnamed.ActivityLauncher
import unnamed.ActivityStack

class WebpageStrategy : Strategy<WebPageItem, WebpageStrategy2>() {

    /**
     * Holds the most recently bound holder; each full bind overwrites it.
     */
    var viewHolder: WebpageStrategy2? = null
    override fun onBindViewHolder(
        holder: WebpageStrategy2,
        item: WebPageItem,
        position: Int
    ) {
        viewHolder = holder
        val query = item.query
        LogUtils.i(TAG, "initView")
        holder.binding.apply {

            val radius = holder.itemView.context.resources.getDimension(R.dimen.magic_corner_radius_large)
            BlurUtil2.setCardBackground(layoutWeb, -1, R.dimen.magic_corner_radius_large, true)

            webView.apply {
                webView.setGrandchild(true)
                settings.javaScriptEnabled = true
                val context = context
                LogUtils.i(TAG, "initWebView ${holder.isWebViewEnabled}")
                WebViewClientBinder.bindWebViewClient(
                    this,
                    ContextFunction(holder, 15),
                    WebViewLoadCallback(holder, context, this)
                )
                WebViewClientBinder.bindWebChromeClient(
                    this,
                    WebViewTouchListener(holder, this)
                )
                setDownloadListener(
                    BlockDownloadListener(ResultDispatchCallback(18, holder, context))
                )

                // Builds the URL before the posted loadUrl further down runs, so the load uses
                // this bind's query.
                holder.buildSearchUrl()
                LogUtils.i(TAG, "loadUrl ")
                // Resets progress to 0 and shows the bar on every bind, so a reused holder does
                // not keep the previous page's progress.
                progressBar.apply {
                    setProgress(0)
                    visibility = View.VISIBLE
                }


                holder.tracker.webView = this
                // The tracker's script object is exposed to page JavaScript only while the tracker
                // is enabled.
                if (holder.tracker.enabled) {
                    addJavascriptInterface(holder.tracker.webViewJs, "HonorSearchAndroid")
                }
            }

            // 启动搜索流程
            holder.startSearch(query)

            // When access is not granted, the notice goes to state 2 and the WebView is marked
            // unusable. State 2 is also the state the "NetworkAvailable" payload checks before it
            // reloads.
            val activityInRepair = !NetworkStateManager.isGranted(false)

            with(noticeView) {
                if (activityInRepair) {
                    state = 2
                    webView.available4User = false
                    refreshState()
                }
            }

            holder.scriptHandler = WebBlankChecker(webView, holder)


            webView.setScrollState(TabDispatchTask(holder, 0))

            // Posted to the root view's queue, so the tracker updates its attached state after
            // this bind has finished.
            root.post {
                WebViewTracker.`updateAttached$default`(holder.tracker)
            }

            // Maps (action, buttonType) pairs to actions: (-1, 6) reloads, (0, 2) opens the network
            // diagnosis (as the web tab does), and (-1, 2) passes the top activity to
            // InvalidClickHelper; other pairs do nothing.
            noticeView.clickListener = (object : ClickListener {
                override fun onClick(view: View, action: Int, buttonType: Int) {
                    if (action == -1 && buttonType == 6) {
                        holder.reload("click")
                    } else if (action == 0 && buttonType == 2) {
                        ActivityLauncher.openNetworkDiagnosis(holder.itemView.context)
                    } else if (action == -1 && buttonType == 2) {
                        InvalidClickHelper.handleClick(ActivityStack.getTopActivity())
                    }
                }
            })

            with(noticeView) {
                // Only state 0 shows the WebView and marks it usable. Any other state, such as the
                // 2 set above, hides it with GONE and marks it unusable.
                stateChangeListener = (object : StateChangeListener {
                    override fun onStateChange(view: View, state: Int) {
                        val visible = state == 0
                        holder.binding.webView.visibility = if (visible) View.VISIBLE else View.GONE
                        holder.binding.webView.available4User = visible
                    }
                })
            }

            // Inserts the current engine's name into the title string, or an empty string when no
            // engine is set.
            val transform = String.format(
                AppContextHolder2.getAppContext().getString(R.string.general_tab_web_content),
                SearchEngineManager.getCurrentSearchEngine()?.name ?: ""
            )
            titleView.text = transform

            // Posted so the page loads after the bind, after startSearch and buildSearchUrl have
            // run.
            root.post {
                holder.loadUrl()
            }

        }.run {
            val adapter = Strategy.getBoundAdapter(holder) as? ResultAdapter // 编译期类型明确
            val floorStr = adapter?.floorStr

            reportExposure(holder.itemView, item, position, floorStr)

        }

    }

    override fun onBindViewHolderWithPayloads(
        holder: WebpageStrategy2,
        item: WebPageItem,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload is handled on its own; payload values other than the two listed are
        // ignored.
        payloads.forEach { payload ->
            when (payload) {
                "NewQuery" -> {
                    LogUtils.i(TAG, "new query")
                    holder.startSearch(item.query)
                    val adapter = Strategy.getBoundAdapter(holder) as? ResultAdapter // 编译期类型明确
                    val floorStr = adapter?.floorStr

                    reportExposure(holder.itemView, item, position, floorStr)
                }

                "NetworkAvailable" -> {
                    holder.binding.apply {
                        // Reloads only a row that is showing the no-network notice; a row in any
                        // other state keeps its current page.
                        if (noticeView.state == 2) {
                            holder.reload("networkState")
                        }

                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebpageStrategy2 {
        return WebpageStrategy2(parent)

    }

    companion object {
        private const val TAG = "WebpageStrategy"

        /**
         * Same reporting path as the web-search row, with floor_id "30" and an added
         * effectiveType. Nothing is reported when the row has no exposure view or no exposure
         * data.
         */
        private fun reportExposure(view: View, item: WebPageItem, position: Int, floorStr: String?) {
            view.findExposureView()?.exposureData()?.bindExposureData(
                "881301101",
                item,
                ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel
            )?.apply {
                this["tp_id"] = "H02"
                this["sub_tp_id"] = "H29"
                this["floor_id"] = "30"
                this["floor_pos"] = position.toString()
                this["floor_str"] = floorStr ?: ""
            }
        }
    }
}
