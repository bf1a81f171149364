/*
 * Shows a news-detail list inside a web news page and wires it to an IWebNewsListener. The
 * constructor installs a WebNewsDetailLayoutManager and a scroll listener that forwards scroll
 * events to the adapter. createAdapter builds or reuses a NestedWebNewsDetailAdapter and must run
 * first: setNewData, addData, initAdapter, setLoadMoreListener and the rest go through mAdapter
 * and do nothing while it is null. setNewData puts the "10000" and "10001" entries in front of the
 * data. Clicks and dislikes come back through itemClick, which reads the sceneCode, topTab and
 * subTab fields set earlier and may call removeItem.
 */
package com.hihonor.feed.webview.base.nested

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.WebNewsDetailLayoutManager
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.const_.COMMON_PAGER_TP_PAIR
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.webview.base.IWebNewsListener
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger

abstract class NestedBaseRecyclerView : RecyclerView {

    /**
     * Built once and reused, so each setNewData call inserts the same two InfoStream instances.
     */
    private val headerData by lazy {
        hashMapOf(
            "10000" to InfoStream(null, "10000"),
            "10001" to InfoStream(null, "10001"),
        )
    }

    /**
     * Stays null until createAdapter, so every method that forwards to the adapter is a no-op
     * before that call.
     */
    private var mAdapter: NestedWebNewsDetailAdapter? = null

    /**
     * Created in setLayoutManager with ONE, which matches OrientationHelper.VERTICAL.
     */
    private var mPrimaryOrientation: OrientationHelper? = null

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so first access must come from one thread;
     * createAdapter reads it and hands it to a new adapter as its action.
     */
    val itemClick: NoDoubleClickAction by lazy(LazyThreadSafetyMode.NONE) {
        object : NoDoubleClickAction() {

            override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
                webListener?.jumpActivity(intent, cls)
            }

            override fun onLoadMoreVideoList(infoStream: InfoStream) {
                webListener?.onLoadMoreVideoList(infoStream)
            }

            override fun onLittleVideoCardClick(
                view: View,
                item: InfosJson,
                parentPosition: Int,
                position: Int,
                categoryId: String,
                categoryDrawId: String,
                categoryVersion: Long?,
                categoryDrawVersion: Long?,
                tabId: String,
                needQuestionnaireCount: Boolean?
            ) {
                Logger.i(TAG, "---onLittleVideoCardClick position:$position")
                // Rapid repeated taps are dropped here, after the log line, so the listener gets
                // at most one call per accepted tap.
                if (DoubleClickUtils.isDoubleClick()) return
                // needQuestionnaireCount is not passed on; the listener gets this view's sceneCode
                // in that position instead.
                webListener?.onLittleVideoCardClick(view,
                    item, parentPosition, position,
                    categoryId,
                    categoryDrawId,
                    categoryVersion,
                    categoryDrawVersion,
                    tabId,
                    sceneCode)
            }

            override fun onReleaseMore(
                videoDatas: java.util.ArrayList<InfosJson>,
                categoryId: String,
                categoryDrawId: String,
                categoryVersion: Long,
                categoryDrawVersion: Long
            ) {
                webListener?.onReleaseMore(videoDatas,
                    categoryId,
                    categoryDrawId,
                    categoryVersion,
                    categoryDrawVersion,
                    sceneCode)
            }

            /**
             * Goes through removeItem, so removing the last data item can also drop the trailing
             * "10001" entry.
             */
            override fun onAdItemDisLikeClick(position: Int) {
                removeItem(position)
            }

            override fun onRealItemClick(view: View, position: Int) {
                super.onRealItemClick(view, position)
                // getOrNull turns a position that no longer exists into null, and the method
                // returns on the next check.
                val data = mAdapter?.currentList?.getOrNull(position)
                Logger.i(TAG, "---onRealItemClick infoClass:" + data?.infoClass + "  " +
                        "layoutPosition:" + position + " realPosition:" + position)
                data ?: return
                // Ads ("999") forward any click on the card, and isReport tells the listener
                // whether the download button was the view pressed; other items react only to the
                // card body or the cancel icon.
                when (data.infoClass) {
                    "999" -> {
                        webListener?.itemClick(data,
                            position,
                            false,
                            sceneCode = sceneCode,
                            isReport = view is HnDownloadButton)
                    }
                    else -> {
                        when (view.id) {
                            R.id.cl_item -> {
                                webListener?.itemClick(data,
                                    position,
                                    false,
                                    sceneCode = sceneCode,
                                    isReport = view is HnDownloadButton)
                            }
                            // The dislike callback captures position; if the list shifts before
                            // the user confirms, removeItem acts on whatever now sits at that
                            // index.
                            R.id.iv_cancel -> {
                                // 不喜欢
                                val dislikeAndReport = DislikeAndReport(
                                    categoryId = topTab?.topTabId.toString(),
                                    uniqueId = data.uniqueId(),
                                    reportFrom = "feed",
                                    infoId = data.infoId(),
                                    cpId = data.cpId(),
                                    dislikeReasons = data.dislikeReasons(),
                                    infoClass = data.infoClass,
                                    sessionStartMode = sessionStartMode,
                                    title = data.title(),
                                    topTabName = topTab?.topTabName,
                                    topTabPos = topTab?.topTabPos,
                                    actionCallback = {
                                        if (it) {
                                            removeItem(position)
                                        }
                                    },
                                    repoInfo = data.bodyJson?.repoInfo,
                                    tpId = COMMON_PAGER_TP_PAIR[sceneCode]?.first,
                                    tpName = COMMON_PAGER_TP_PAIR[sceneCode]?.second,
                                    subTabName = subTabName,
                                    subTabId = subTabId
                                )
                                webListener?.showPopUpWindow(view, dislikeAndReport, position)
                                // Logged as soon as the pop-up is shown, whether or not the user
                                // then confirms the dislike.
                                TrackEventManager.trackEvent(0,
                                    "884701010004",
                                    TrackEventManager.exposureData(dislikeAndReport,
                                        "2",
                                        position))
                            }
                            else -> {
                                Logger.d(TAG, "---onRealItemClick error")
                            }
                        }
                    }
                }
            }

        }
    }


    var extraCpId: String? = null

    private var subTabName: String? = null
    private var subTabId: String? = null
    var channel: String = ""
    /**
     * Default name only; createAdapter replaces it with the name derived from the channel.
     */
    var clientName: String = HiFeedManager.getClientName()
    var sceneCode: String = "honorBoard"
    /**
     * Java callers set this property through topTabValue(...) rather than setTopTab(...).
     */
    @set:JvmName("topTabValue")
    var topTab: TopTab? = null
    private var webListener: IWebNewsListener? = null
    var onLoadMoreListener: (() -> Unit)? = null

    var sessionStartMode = ""

    constructor(context: Context) : this(context, null)

    /**
     * Both constructors end here, so initView runs once for every instance.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        initView()
    }


    private fun initView() {
        // This assignment goes through the overridden setLayoutManager, which also builds
        // mPrimaryOrientation.
        layoutManager = WebNewsDetailLayoutManager()
        // The adapter is read on each event, not captured, so forwarding starts working once
        // createAdapter sets one. Adapters that are not BaseAdapter are ignored.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                (adapter as? BaseAdapter<*>)?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                (adapter as? BaseAdapter<*>)?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    fun setWebListener(webListener: IWebNewsListener) {
        this.webListener = webListener
    }

    fun addData(newData: List<InfoStream>) {
        // Appended pages always report that more data exists; only setNewData can report the end.
        mAdapter?.addData(newData, hasMoreData = true)
    }

    fun createAdapter(
        channel: String,
        sceneCode: String,
        recyclerViewExposureManager: ExposureManager?,
        subTabName: String? = null,
        subTabId: String? = null,
    ) {
        this.channel = channel
        this.clientName = ClientNameUtil.getClientName(channel)
        this.sceneCode = sceneCode
        this.subTabName = subTabName
        this.subTabId = subTabId
        // An adapter that is already a NestedWebNewsDetailAdapter is kept. Only a new adapter
        // receives the action, clientName and sceneCode, so a later call with another sceneCode
        // changes this view's fields but not the adapter's.
        mAdapter = adapter as? NestedWebNewsDetailAdapter
        if (mAdapter == null) {
            mAdapter = NestedWebNewsDetailAdapter().also {
                it.action = this.itemClick
            }
            mAdapter?.clientName = clientName
            mAdapter?.sceneCode = sceneCode
            setAdapter(mAdapter)
        }

        // Runs on every call, so the exposure manager can be swapped even when the adapter is
        // reused.
        mAdapter?.setRecyclerViewExposureManager(
            recyclerViewExposureManager)
    }

    @MainThread
    fun setNewData(newData: List<InfoStream>) {
        Logger.i(TAG, "set data size:" + newData.size)
        if (newData.isNotEmpty()) {
            // Copied so that inserting the entries leaves the caller's list unchanged.
            val data = newData.toMutableList()
            headerData["10000"]?.let { data.add(0, it) }
            headerData["10001"]?.let { data.add(1, it) }
            mAdapter?.setNewData(data, mHasMoreData = !isOnlyOneAdData(newData))
            initRecyclerViewBackground()
        } else {
            val data = arrayListOf<InfoStream>()
            headerData["10000"]?.let { data.add(it) }
            mAdapter?.setNewData(data, mHasMoreData = false)
        }
    }

    private fun isOnlyOneAdData(newData: List<InfoStream>): Boolean {
        // True only for a single item whose infoClass is "999".
        return newData.isNotEmpty() && newData.size == 1 &&
                newData[0].infoClass == "999"
    }


    /**
     * Negative positions are logged and ignored. After the adapter removes an item, the callback
     * checks the list it is given: if it now ends with the "10001" entry, no data item is left.
     * For example, removing index 2 from [10000, 10001, A] leaves [10000, 10001], so "10001" is
     * removed too. Then the listener is told to clear its data and the background is cleared.
     */
    internal fun removeItem(position: Int) {
        if (position < 0) {
            Logger.e(TAG, "removeItem failed position: $position")
            return
        }
        mAdapter?.removeItem(position) {
            when (it.getOrNull(it.size - 1)?.infoClass) {
                "10001" -> {
                    mAdapter?.removeItem(it.size - 1)
                    webListener?.clearData()
                    background = null
                }
            }
        }
    }


    fun refreshAdVideo() {
        mAdapter?.refreshAdVideo()
        mAdapter?.refreshAdLittleView()
    }

    val currentList: List<InfoStream>?
        get() = mAdapter?.currentList


    /**
     * The owner is cleared first. Each "999" item's ad data gets this view's clientName as its
     * source before it is released and reported as not exposed.
     */
    @WorkerThread
    fun releaseView() {
        mAdapter?.owner = null
        // Any exception while walking the list stops the loop and is only logged, so items after
        // the failing one are not released.
        runCatching {
            mAdapter?.currentList?.forEach {
                if (it.infoClass == "999") {
                    it.adData?.source = clientName
                    AdUtil.releaseAdAndSetUnused(it.adData)
                    AdTrackerHelper.trackNotExposeAd(it.adData)
                }
            }
        }.onFailure {
            Logger.e(TAG, "removeAllAdView error")
        }
    }


    /**
     * Must follow createAdapter; otherwise owner and topTab are kept only on this view and never
     * reach the adapter.
     */
    fun initAdapter(
        owner: LifecycleOwner,
        topTab: TopTab?,
        extraCpId: String? = null,
        sessionStartMode: String,
    ) {
        mAdapter?.owner = owner
        this.topTab = topTab
        mAdapter?.topTab = topTab
        this.extraCpId = extraCpId
        this.sessionStartMode = sessionStartMode
    }

    /**
     * Hook for subclasses; setNewData calls it only when the new data is non-empty.
     */
    open fun initRecyclerViewBackground() {
        Logger.i(TAG, "initRecyclerViewBackground")
    }

    open fun refreshColumn(columnPadding: Int) {
        Logger.i(TAG, "refreshColumn columnPadding:$columnPadding")
        // Only the horizontal padding changes; the top and bottom padding are kept.
        this.setPadding(columnPadding, paddingTop, columnPadding, paddingBottom)
    }

    companion object {
        private const val TAG = "_base_recycle_view_"
        const val ONE = 1
        const val PROGRESSBAR_INVISIBLE = 80
        const val EXTRA_HEIGHT = 76f
    }

    /**
     * A null layout clears the manager but leaves the previous helper in place.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        if (layout != null) {
            mPrimaryOrientation = OrientationHelper.createOrientationHelper(layout, ONE)
        }
        super.setLayoutManager(layout)
    }


    fun setLoadMoreListener(onLoadMoreListener: () -> Unit) {
        // Sets the adapter's listener, not the onLoadMoreListener property of this view, and does
        // nothing before createAdapter.
        mAdapter?.onLoadMoreListener = onLoadMoreListener
    }

    fun updateLoadMoreStatus(status: BaseAdapter.LoadMoreStatus) {
        mAdapter?.updateLoadMoreStatus(status)
    }
}
