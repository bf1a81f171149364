/*
 * Binds a list of FeedVideoDetailListData to RecyclerView rows for a short-video detail feed,
 * choosing a short-video holder or one of four ad holders from infoClass and the ad's video flag
 * and subType. It also keeps one current play position, mCurrentPlayPosition, which every playback
 * control reads. The host picks a row with setPlayPosition, which releases the old playback first,
 * then calls play, pause, stop, recover, recoverPlay or release. Each of those branches on the
 * current item: normal videos go through the item's viewController and HonorVideoView controller,
 * video ads through the SDK's AdVideo, and graphic ads through a timed Handler message. Progress
 * is written back into the item's seek field so a later play or timer can continue from it.
 * Removing rows shifts the play index so it stays on the same item.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.base.api.AdVideo
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.feed.databinding.ItemAdBigCoverShortBinding
import com.hihonor.feed.databinding.ItemAdLittleCoverBinding
import com.hihonor.feed.databinding.ItemAdThreeCoverBinding
import com.hihonor.feed.databinding.ItemAdVideoListBinding
import com.hihonor.feed.databinding.ItemFeedVideoDetailListBinding
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.channel.viewholder.AdLittleCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdShortBigCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdShortVideoListViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdThreeCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.NormalViewHolder
import com.hihonor.feed.ui.channel.viewholder.ShortVideoViewHolder
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.feedvideo.PlayTimeManager
import com.hihonor.feed.ui.feedvideo.dot.VideoTrackEventManager
import com.hihonor.feed.ui.privacy.FeedPrivacyManager
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.feed.videoplay.layer.FeedVideoStateLayer
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.servicecore.utils.Logger
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FeedNoticeTopViewBinding

/**
 * The DiffUtil callback passed to BaseAdapter decides identity and content equality. Of the
 * constructor arguments, lifecycleOwner goes to BaseAdapter, and topTab and isDetailFirstData are
 * copied into fields in init.
 */
@NBSInstrumented
class FeedVideoDetailListAdapter(
    lifecycleOwner: LifecycleOwner?,
    private val mFeedVideoDetailListManager: IFeedVideoDetailListManager,
    private val mPlayTimeManager: PlayTimeManager,
    topTab: TopTab? = null,
    isDetailFirstData: Boolean = false,
    private val videoTrackEventManager: VideoTrackEventManager,
    private val pair: Pair<String, String>,
    isChannelPage: Boolean,
) : BaseAdapter<FeedVideoDetailListData>(lifecycleOwner, object : DiffUtil.ItemCallback<FeedVideoDetailListData>() {
    /**
     * Two "999" rows count as the same item when their ad itemName matches; if both names are null
     * they also match. Any other pair needs the same infoClass and vid, so a "999" row never
     * matches a non-"999" row.
     */
    override fun areItemsTheSame(
        oldItem: FeedVideoDetailListData,
        newItem: FeedVideoDetailListData
    ): Boolean {
        return if (oldItem.infoClass == "999" && newItem.infoClass == "999") {
            oldItem.infostream?.adData?.itemName == newItem.infostream?.adData?.itemName
        } else {
            oldItem.infoClass == newItem.infoClass && (oldItem.vid == newItem.vid || (oldItem.vid.isEmpty() && newItem.vid.isEmpty()))
        }
    }

    /**
     * The viewController hashCode check means an item that is otherwise equal but carries a
     * different controller object reports changed contents, so DiffUtil rebinds its row.
     */
    override fun areContentsTheSame(
        oldItem: FeedVideoDetailListData,
        newItem: FeedVideoDetailListData
    ): Boolean {
        return oldItem == newItem && oldItem.viewController.hashCode() == newItem.viewController.hashCode()
    }
}), Handler.Callback {

    companion object {
        const val TAG = "FeedVideoDetailListAdapter_Log"
        /**
         * DELAY_TIME is the wait in ms before a title hides, used for both the short-video and the
         * ad big-cover title messages.
         */
        const val DELAY_TIME = 2000L
        /**
         * These what codes are the ones handleMessage dispatches on, so each must stay distinct
         * from the others.
         */
        const val HANDLE_TITLE_HIND_SHORT = 100013
        private const val CHECK_FULL_SCREEN_DELAY_DURATION = 50L

        //图形广告展示结束
        const val GRAPHIC_AD_SHOW_END = 100014

        //隐藏标题
        const val HANDLE_TITLE_HIND_AD_BIG_COVER = 100015
    }

    // This is the index into currentList of the row that owns playback, or null when nothing
    // plays. setPlayPosition sets it, release clears it, and removeAdData and removeData move it
    // down when an earlier row is removed.
    private var mCurrentPlayPosition: Int? = null

    // This holds the key of the row last auto-played at position 0. For ads with video the key is
    // adId followed by adRequestId, otherwise it is the vid. autoPlayFirst skips a first row whose
    // key equals it.
    private var firstPositionVid: String? = null

    // The handler runs on the main looper with this adapter as its callback, so delayed title
    // hides and the graphic-ad end run in handleMessage on the UI thread. cancelGraphicAdShowTimer
    // clears every pending message on it, not only the ad timer.
    private val mHandler = Handler(Looper.getMainLooper(), this)

    // The listener is added to a normal video's controller in play and removed in release.
    private var eventListener: EventListener? = null

    // This holds only a view whose player release(delay = true) is still releasing in the
    // background. The posted cleanup clears it only while it still points to that same view.
    private var mCurrentPlayVideoView: HonorVideoView? = null

    private var fromResource: FromResource? = null

    // 详情页展示第一条数据时，需要自动播放
    private var isDetailFirstData = false

    // 信息流列表，控制第一条自动播放一次
    private var isNeedAutoPlayVideoView = true

    // 图文
    private var adBigCoverIsPlay = false

    // This is the wall-clock start of the current graphic-ad showing, in ms. A value of 0 means no
    // timer is running, and cancelGraphicAdShowTimer uses that to ignore a cancel that has no
    // matching start.
    private var startCurrentTime = 0L

    // 是否频道详情页
    private val isChannelPageValue = isChannelPage

    private var topTab: TopTab? = null

    init {
        this.topTab = topTab
        this.isDetailFirstData = isDetailFirstData
    }


    // The ad holders are tested before the generic NormalViewHolder branch, so each gets its own
    // binding call. A plain NormalViewHolder is bound with the item's infostream and is left
    // unbound when that is null.
    override fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: FeedVideoDetailListData
    ) {
        if (holder is ShortVideoViewHolder) {
            holder.bindViewHolder(
                item,
                topTab,
                pair,
                fromResource
            ) {
                // The holder gets a lambda rather than the value, so it reads the play position
                // when it calls the lambda, not at bind time.
                mCurrentPlayPosition
            }
        } else {
            if (holder is AdShortVideoListViewHolder) {
                // clientName, which is not declared in this class, is written into the ad's source
                // before the holder binds it.
                item.infostream?.adData?.source = clientName
                (holder as NormalViewHolder<*>).bindViewHolder(
                    position,
                    item,
                    pair,
                    topTab,
                    isChannel = false,
                    videoStateCallback = {
                        Logger.i(
                            TAG, "---callBack--it:$it"
                        )
                        when (it) {
                            // The holder's callback codes are handled as reported. 20001 sets the
                            // manager's ad play state to true, 20003 and 20004 set it to false,
                            // and any other code sets it to false and then releases or advances.
                            20001 -> {
                                mFeedVideoDetailListManager.adPlayState(true)
                            }

                            20003,
                            20004,
                            -> {
                                mFeedVideoDetailListManager.adPlayState(false)
                            }

                            else -> {
                                mFeedVideoDetailListManager.adPlayState(false)
                                if (!FeedPrivacyManager.feedVideoAutoPlayRecState) {
                                    release()
                                } else {
                                    // With feed auto-play on, the next row is clicked only when
                                    // one exists after the current one. Example: itemCount 10 and
                                    // current 8 clicks row 9, while current 9 gives 9 > 9, which
                                    // is false, so nothing advances.
                                    mCurrentPlayPosition?.let { currentPosition ->
                                        if (itemCount - 1 > currentPosition) {
                                            mFeedVideoDetailListManager.itemClick(
                                                currentPosition + 1,
                                                true,
                                                holder.itemView
                                            )
                                        }
                                    }

                                }
                            }
                        }
                    },
                ) { position ->
                    mFeedVideoDetailListManager.adItemPlayClick(position, holder.itemView)
                }
            } else if (holder is AdShortBigCoverViewHolder) {
                item.infostream?.adData?.source = clientName
                (holder as NormalViewHolder<*>).bindViewHolder(
                    position,
                    item,
                    pair,
                    topTab
                )
            } else if (holder is NormalViewHolder<*>) {
                item.infostream?.let {
                    holder.bindViewHolder(position, it, pair, topTab)
                }
            }
        }
        // This runs after every holder type, ad rows included, so an ad at position 0 can also be
        // the auto-played first row.
        autoPlayFirst(holder, item)
    }

    fun setFirstPositionVid(firstPositionVid: String?) {
        this.firstPositionVid = firstPositionVid
    }

    // This builds the same key that isIdValid compares against. Example: adId "a1" and adRequestId
    // "r9" give "a1r9"; a null part shows up as "null" inside the string template.
    fun setFirstPositionVid(item: FeedVideoDetailListData) {
        firstPositionVid =
            if (item.infostream?.adData?.data?.hasVideo() == true) "${item.infostream?.adData?.adId}${item.infostream?.adData?.adRequestId}" else item.vid
    }

    // Auto-play fires at most once each time isNeedAutoPlayVideoView is armed, and only for the
    // holder at layout position 0 whose key differs from firstPositionVid. The flag is cleared and
    // the key recorded before the play decision, so rebinding row 0 does not trigger again even
    // when auto-play is off. A play happens only when the auto-play setting is on or the detail
    // page asked for its first item, and that request is used up here.
    private fun autoPlayFirst(viewHolder: RecyclerView.ViewHolder, item: FeedVideoDetailListData) {
        Logger.i(
            TAG,
            "autoPlayFirst isNeedAutoPlayVideoView:$isNeedAutoPlayVideoView position:${viewHolder.layoutPosition}--firstPositionVid:$firstPositionVid---item.vid:${item.vid}"
        )
        if (isNeedAutoPlayVideoView && viewHolder.layoutPosition == 0 && isIdValid(item)) {
            isNeedAutoPlayVideoView = false
            setFirstPositionVid(item)
            if (FeedPrivacyManager.feedVideoAutoPlayRecState || isDetailFirstData) {
                isDetailFirstData = false
                // The click reaches the manager 500 ms later from a new MainScope that the adapter
                // never cancels. It passes the itemView captured at this bind.
                MainScope().launch {
                    delay(500L)
                    mFeedVideoDetailListManager.itemClick(
                        0,
                        view = viewHolder.itemView
                    )
                }
            }
        }
    }

    // 第一条数据与已记录的id不同时才需要自动播放
    private fun isIdValid(item: FeedVideoDetailListData): Boolean {
        // vid is a non-null String and the ad key is always a built string, so a null
        // firstPositionVid differs from every key. That lets the first bind after construction, or
        // after setFirstPositionVid(null), pass.
        return if (item.infostream?.adData?.data?.hasVideo() == true) {
            // The video-ad check here uses the same condition as setFirstPositionVid. The
            // compared string must be built the same way as in setFirstPositionVid.
            firstPositionVid != "${item.infostream?.adData?.adId}${item.infostream?.adData?.adRequestId}"
        } else {
            firstPositionVid != item.vid
        }
    }

    fun getCurrentPlayPosition(): Int? {
        return mCurrentPlayPosition
    }

    // Both view getters go through getCurrentPlayViewItemData, so they return null when no
    // position is set or the item has no viewController.
    fun getCurrentPlayVideoViewLayout(): FrameLayout? {
        return getCurrentPlayViewItemData()?.viewController?.honorVideoLayout
    }

    fun getCurrentPlayView(): HonorVideoView? {
        return getCurrentPlayViewItemData()?.viewController?.honorVideoView
    }

    fun setFromResource(resource: FromResource) {
        this.fromResource = resource
    }

    fun setEventListener(eventListener: EventListener) {
        this.eventListener = eventListener
    }

    fun getFirstPositionVid(): String? {
        return firstPositionVid
    }

    fun isNeedAutoPlayVideoView(): Boolean {
        return isNeedAutoPlayVideoView
    }

    fun setNeedAutoPlayVideoView(needAutoPlayVideoView: Boolean) {
        isNeedAutoPlayVideoView = needAutoPlayVideoView
    }

    // getOrNull turns an index that is past the end, for example after the list shrank, into null
    // instead of throwing.
    fun getCurrentPlayViewItemData(): FeedVideoDetailListData? {
        return mCurrentPlayPosition?.let {
            currentList.getOrNull(it)
        }
    }

    // The FeedVideoStateLayer callbacks act on the current play item, which is not always this
    // holder's item. The trailing lambda reports this holder as playing only while its layout
    // position equals mCurrentPlayPosition.
    private fun createShortViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): ShortVideoViewHolder {
        val binding = ItemFeedVideoDetailListBinding.inflate(inflater, parent, false)
        val holder = ShortVideoViewHolder(binding, isChannelPageValue)
        // On prepare, the manager gets the duration, play-time counting starts, a title hide is
        // scheduled after DELAY_TIME and the play button hides. On an error, extra is reported as
        // a string, or "0" when null, and the position reached is saved into seek. Retry goes
        // through recoverPlay. stateErrorListener hides only the play button when isVertical is 0,
        // and the title as well otherwise.
        val stateCallBack = FeedVideoStateLayer(
            videoPreparedCallback = { duration ->
                Logger.d(TAG, "videoPreparedCallback..")
                mFeedVideoDetailListManager.startPlayVideoView(duration)
                mPlayTimeManager.start()
                sendHideShortTitleMes()
                getCurrentPlayViewItemData()?.viewController?.hidePlay()
            },
            videoErrorCallback = { extra ->
                mFeedVideoDetailListManager.playVideoViewError(extra?.toString() ?: "0")
                cacheItemPlayDuration()
            },
            retryListener = {
                recoverPlay()
            },
            llRetryListener = {
                mFeedVideoDetailListManager.itemVideoUiLayer(null)
            },
            stateErrorListener = { isVertical ->
                if (isVertical == 0) {
                    getCurrentPlayViewItemData()?.viewController?.hidePlay()
                } else {
                    getCurrentPlayViewItemData()?.viewController?.hideTitleAndPlayView()
                }
            },
        ) {
            Logger.d(
                TAG,
                "--isPlaying--layoutPosition:${holder.layoutPosition}--mCurrentPlayPosition：${mCurrentPlayPosition}"
            )
            // The comparison happens at call time, so once setPlayPosition moves the index, the
            // old holder stops reporting as playing.
            holder.layoutPosition == mCurrentPlayPosition
        }
        holder.bindVideoView(
            mFeedVideoDetailListManager,
            mPlayTimeManager,
            stateCallBack,
            mHandler
        )
        return holder
    }

    // All four ad factories wire the same NoDoubleClickAction. Web pages open through the manager,
    // a row click passes the row's infostream, and a dislike passes its adData.
    private fun createAdVideoViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): AdShortVideoListViewHolder {
        val binding = DataBindingUtil.inflate<ItemAdVideoListBinding>(
            inflater, R.layout.item_ad_video_list, parent, false
        )
        return AdShortVideoListViewHolder(
            binding, object : NoDoubleClickAction() {
                override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
                    mFeedVideoDetailListManager.startFeedWebViewActivity(intent, cls)
                }

                /**
                 * 广告数据点击 防抖
                 * @param view View
                 * @param position Int
                 */
                override fun onRealItemClick(view: View, position: Int) {
                    // getItem is called without a range check, so position must be a valid adapter
                    // index here. A row without infostream ignores the click.
                    val item = getItem(position)
                    item.infostream?.let {
                        mFeedVideoDetailListManager.itemAdClickCallback(
                            view, it, position
                        )
                    }
                }

                override fun onAdItemDisLikeClick(position: Int) {
                    // The base handler runs first, and a negative position then returns before
                    // getItem is reached.
                    super.onAdItemDisLikeClick(position)
                    if (position < 0) {
                        return
                    }
                    Logger.i(TAG, "--position:$position")
                    val item = getItem(position)
                    mFeedVideoDetailListManager.adItemDisLikeClick(
                        position,
                        item.infostream?.adData
                    )
                }
            }
        )
    }

    private fun createAdBigCoverViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): AdShortBigCoverViewHolder {
        val binding = DataBindingUtil.inflate<ItemAdBigCoverShortBinding>(
            inflater, R.layout.item_ad_big_cover_short, parent, false
        )
        val holder = AdShortBigCoverViewHolder(
            binding, object : NoDoubleClickAction() {
                override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
                    mFeedVideoDetailListManager.startFeedWebViewActivity(intent, cls)
                }

                override fun onRealItemClick(view: View, position: Int) {
                    val item = getItem(position)
                    item.infostream?.let {
                        mFeedVideoDetailListManager.itemAdClickCallback(
                            view, it, position
                        )
                    }
                }

                override fun onAdItemDisLikeClick(position: Int) {
                    super.onAdItemDisLikeClick(position)
                    if (position < 0) {
                        return
                    }
                    Logger.i(TAG, "--position:$position")
                    val item = getItem(position)
                    mFeedVideoDetailListManager.adItemDisLikeClick(
                        position,
                        item.infostream?.adData
                    )
                }
            }
        )
        // The three cover layouts zero clItem's left and right padding and keep top and bottom.
        // The video-ad layout keeps its padding.
        holder.binding.clItem.apply {
            setPadding(0, paddingTop, 0, paddingBottom)
        }
        return holder
    }

    private fun createAdLittleCoverViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): AdLittleCoverViewHolder {
        val binding = DataBindingUtil.inflate<ItemAdLittleCoverBinding>(
            inflater, R.layout.item_ad_little_cover, parent, false
        )
        val holder = AdLittleCoverViewHolder(
            binding,
            object : NoDoubleClickAction() {
                override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
                    mFeedVideoDetailListManager.startFeedWebViewActivity(intent, cls)
                }

                override fun onRealItemClick(view: View, position: Int) {
                    val item = getItem(position)
                    item.infostream?.let {
                        mFeedVideoDetailListManager.itemAdClickCallback(
                            view, it, position
                        )
                    }
                }

                override fun onAdItemDisLikeClick(position: Int) {
                    super.onAdItemDisLikeClick(position)
                    if (position < 0) {
                        return
                    }
                    Logger.i(TAG, "--position:$position")
                    val item = getItem(position)
                    mFeedVideoDetailListManager.adItemDisLikeClick(
                        position,
                        item.infostream?.adData
                    )
                }
            }
        )
        holder.binding.clItem.apply {
            setPadding(0, paddingTop, 0, paddingBottom)
        }
        return holder
    }

    private fun createAdThreeCoverViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): AdThreeCoverViewHolder {
        val binding = DataBindingUtil.inflate<ItemAdThreeCoverBinding>(
            inflater, R.layout.item_ad_three_cover, parent, false
        )
        val holder = AdThreeCoverViewHolder(binding,
            object : NoDoubleClickAction() {
                override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
                    mFeedVideoDetailListManager.startFeedWebViewActivity(intent, cls)
                }

                override fun onRealItemClick(view: View, position: Int) {
                    val item = getItem(position)
                    item.infostream?.let {
                        mFeedVideoDetailListManager.itemAdClickCallback(
                            view, it, position
                        )
                    }
                }

                override fun onAdItemDisLikeClick(position: Int) {
                    super.onAdItemDisLikeClick(position)
                    if (position < 0) {
                        return
                    }
                    Logger.i(TAG, "--position:$position")
                    val item = getItem(position)
                    mFeedVideoDetailListManager.adItemDisLikeClick(
                        position,
                        item.infostream?.adData
                    )
                }
            }
        )
        holder.binding.clItem.apply {
            setPadding(0, paddingTop, 0, paddingBottom)
        }
        return holder
    }

    // The view-type codes come from getNormalItemViewType.
    override fun onCreateNormalViewHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1021 -> {
                createShortViewHolder(parent, inflater)
            }

            301 -> createAdThreeCoverViewHolder(parent, inflater)

            //图片类广告
            300 -> createAdBigCoverViewHolder(parent, inflater)

            //图片类广告
            302 -> createAdLittleCoverViewHolder(parent, inflater)

            //视频类广告
            303 -> createAdVideoViewHolder(parent, inflater)

            else -> {
                // Any other code, including the -1 that getAdRealType gives for an unknown
                // subType, gets an empty placeholder holder instead of throwing. That holder
                // matches no branch in onBindNormalViewHolder, so it stays blank.
                Logger.e("invalid viewType")
                return object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }
    }

    // Full binds go to the base adapter. Partial binds only act on the "ai_tag" payload,
    // refreshing the AI tag on short-video rows and ignoring every other payload and holder type.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                when (payload) {
                    "ai_tag" -> {
                        if (holder is ShortVideoViewHolder) {
                            holder.isShowAiTag()
                        }
                    }
                }
            }
        }
    }


    // A position with no item, or a row whose infoClass is not "999", is treated as a short-video
    // row, 1021.
    override fun getNormalItemViewType(position: Int): Int {
        val item = currentList.getOrNull(position)
        return if (item != null && item.infoClass == "999") {
            getAdRealType(item)
        } else {
            1021
        }
    }

    // 按广告子类型映射到对应的item类型
    private fun getAdRealType(item: FeedVideoDetailListData): Int {
        // Video wins over subType, so an ad with video is 303 whatever its subType. Otherwise
        // subType 4, 5 and 6 map to 300, 302 and 301, and anything else maps to -1.
        if (item.infostream?.adData?.data?.hasVideo() == true) return 303
        Logger.d(
            TAG,
            "getAdRealType item type ${item.infostream?.adData?.data?.subType}"
        )
        return when (item.infostream?.adData?.data?.subType) {
            4 -> 300
            5 -> 302
            6 -> 301
            else -> -1
        }
    }

    // indexOf relies on FeedVideoDetailListData equality. removeData searches with a new instance
    // that carries only infoId, so its match depends on how that class defines equality.
    fun getPositionOfData(data: FeedVideoDetailListData?): Int {
        return if (data == null) -1 else currentList.indexOf(data)
    }

    /**
     * 恢复播放
     */
    fun recover() {
        Logger.i(
            TAG,
            "recover:${mCurrentPlayPosition} ---title:${getCurrentPlayViewItemData()?.title}"
        )
        // This re-prepares the current item's HonorVideoView controller unless the item is a video
        // ad. Unlike recoverPlay, it neither resumes ads nor restarts play-time counting.
        if (!isAdVideoItem()) {
            getCurrentPlayView()?.controller?.prepare()
        }
    }

    /**
     * 恢复播放
     */
    fun recoverPlay() {
        Logger.i(
            TAG,
            "recoverPlay:${mCurrentPlayPosition}---title:${getCurrentPlayViewItemData()?.title}"
        )
        // Video ads resume, and graphic ads restart their timer from the seconds left in seek.
        // Normal videos are retried by the manager with play-time counting restarted, but only
        // while a play position is set.
        if (isAdItem()) {
            if (isAdVideoItem()) {
                resumeAd()
            } else {
                startGraphicAdShowTimer()
            }
        } else {
            mCurrentPlayPosition?.let {
                mFeedVideoDetailListManager.retryPlayVideoView()
                mPlayTimeManager.start()
            }
        }

    }

    /**
     * 播放暂停操作
     */
    fun pause(keepScreenOn: Boolean = true) {
        // keepScreenOn only reaches the normal-video controller. For a graphic ad, pausing cancels
        // the timer and stores the seconds left into seek.
        if (isAdItem()) {
            if (isAdVideoItem()) {
                pauseAd()
            } else {
                cancelGraphicAdShowTimer()
            }
        } else {
            getCurrentPlayView()?.let {
                Logger.i(
                    TAG,
                    "mCurrentPlayView pause"
                )
                it.controller?.pause(keepScreenOn)
            }
        }
    }

    // This checks mobile-data playback first, then dispatches on the current item. For a normal
    // video it attaches eventListener, copies the item's seek into the UI layer, plays without
    // looping, restores the paused UI when resuming, and applies the stored mute preference.
    fun play() {
        Logger.i(
            TAG,
            "mCurrentPlayView play position:${mCurrentPlayPosition} eventListener:${eventListener != null}---title:${getCurrentPlayViewItemData()?.title}"
        )
        FeedVideoPlayManager.checkMobilePlay()
        if (isAdItem()) {
            if (isAdVideoItem()) {
                playOrResumeAd()
            } else {
                startGraphicAdShowTimer()
            }
        } else {
            getCurrentPlayView()?.let {
                eventListener?.let { it1 -> it.controller?.addPlaybackListener(it1) }
                getCurrentPlayViewItemData()?.let { item ->
                    FeedVideoPlayManager.getVideoUiLayer(it)?.seekPosition =
                        item.seek
                }
                // isPause is read before play() so that it reflects the state play() started from.
                val isPause = it.controller?.isPause() ?: false
                it.controller?.play()
                it.controller?.setLooping(false)
                if (isPause) {
                    FeedVideoPlayManager.getVideoUiLayer(it)?.reStorePlayIcon()
                    FeedVideoPlayManager.getVideoUiLayer(it)?.toggleVisibility()
                }
                // The mute preference is read from storage on every play and defaults to unmuted.
                val isMuted = FeedMMKVHelper.instance
                    .decodeBool(key = "feed_video_mute_state", defaultValue = false)
                if (isMuted) {
                    FeedVideoPlayManager.getVideoUiLayer(it)?.mute()
                } else {
                    FeedVideoPlayManager.getVideoUiLayer(it)?.unMute()
                }
            } ?: Logger.d(TAG, "play getCurrentPlayView empty")
        }
    }

    /**
     * 释放播放器资源
     */
    fun release(delay: Boolean = false) {
        // For ads this pauses the video or cancels the timer and clears the position. For a normal
        // video it saves seek, stops play-time counting unless the player is paused, has the
        // manager release the view, zeroes the time count, resets the UI and detaches
        // eventListener. It then releases the player now or later and clears the position. If
        // there is no current view, the position stays set.
        if (isAdItem()) {
            if (isAdVideoItem()) {
                pauseAd()
            } else {
                cancelGraphicAdShowTimer()
            }
            mCurrentPlayPosition = null
        } else {
            getCurrentPlayView()?.let {
                Logger.i(
                    TAG,
                    "mCurrentPlayView release"
                )
                cacheItemPlayDuration()
                if (it.controller?.isPause() != true) {
                    mPlayTimeManager.stop()
                }
                mFeedVideoDetailListManager.releaseVideoView()
                mPlayTimeManager.timeCount = 0
                // This must run before mCurrentPlayPosition is cleared, because it finds the view
                // and item through that position.
                resetMCurrentPlayView()
                eventListener?.let { it1 -> it.controller?.removePlaybackListener(it1) }
                // With delay, the player pauses now and is released on an IO coroutine 100 ms
                // later. The post back to mHandler clears mCurrentPlayVideoView on the main
                // thread, and the identity check leaves it alone if another delayed release has
                // replaced it.
                if (delay) {
                    it.controller?.pause()
                    // 延迟异步释放播放器
                    mCurrentPlayVideoView = it
                    val releaseView = it
                    CoroutineScope(Dispatchers.IO).launch {
                        kotlinx.coroutines.delay(100L)
                        releaseView.controller?.release()
                        mHandler.post {
                            if (mCurrentPlayVideoView === releaseView) {
                                mCurrentPlayVideoView = null
                            }
                        }
                    }

                } else {
                    it.controller?.release()
                }
                mCurrentPlayPosition = null
            }
        }
    }

    /**
     * 释放时需要充值View的信息
     */
    private fun resetMCurrentPlayView() {
        // This returns the UI layer, state layer and item controller to their idle look, and does
        // nothing when there is no current view.
        getCurrentPlayView()?.let {
            FeedVideoPlayManager.getVideoUiLayer(it)?.releaseVideoViewResetView()
            FeedVideoPlayManager.getVideoStateLayer(it)?.setNormalState()
            getCurrentPlayViewItemData()?.viewController?.resetView()
        }
    }

    // Title-hide messages act on whatever item is current when they fire, not on the item that
    // scheduled them. GRAPHIC_AD_SHOW_END cancels the timer as completed, which resets seek to 5,
    // before telling the manager the showing ended. Every message is reported as handled.
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            HANDLE_TITLE_HIND_SHORT -> {
                getCurrentPlayViewItemData()?.viewController?.hideTitle()
            }

            HANDLE_TITLE_HIND_AD_BIG_COVER -> {
                getCurrentPlayViewItemData()?.adBigCoverViewController?.hideTitle()
            }

            GRAPHIC_AD_SHOW_END -> {
                cancelGraphicAdShowTimer(true)
                mFeedVideoDetailListManager.graphicAdShowTimeEnd()
            }
        }
        return true
    }

    // Removing the pending message first restarts the countdown, so only the last of several calls
    // within DELAY_TIME hides the title.
    private fun sendHideShortTitleMes() {
        mHandler.removeMessages(HANDLE_TITLE_HIND_SHORT)
        val messageHideTip = mHandler.obtainMessage()
        messageHideTip.what = HANDLE_TITLE_HIND_SHORT
        mHandler.sendMessageDelayed(messageHideTip, DELAY_TIME)
    }

    private fun sendHideAdBigCoverTitleMes() {
        mHandler.removeMessages(HANDLE_TITLE_HIND_AD_BIG_COVER)
        val messageHideTip = mHandler.obtainMessage()
        messageHideTip.what =
            HANDLE_TITLE_HIND_AD_BIG_COVER
        mHandler.sendMessageDelayed(messageHideTip, DELAY_TIME)
    }

    fun toggleVideoUiLayer() {
        FeedVideoPlayManager.getVideoUiLayer(getCurrentPlayView())?.toggleVisibility()
    }

    // This does nothing unless a start is pending. Otherwise it clears all messages on mHandler,
    // title hides included, shows the ad title again, and stores the seconds left into seek.
    private fun cancelGraphicAdShowTimer(isAutoComplete: Boolean = false) {
        if (startCurrentTime.toInt() == 0) return
        adBigCoverIsPlay = false
        mHandler.removeCallbacksAndMessages(null)

        getCurrentPlayViewItemData()?.adBigCoverViewController?.showTitle()

        //由于开始计时可以触发多次，但是取消需要绑定开始，所以前面加了判断，停止时，需要时间回溯
        val playTime = (System.currentTimeMillis() - startCurrentTime) / 1000
        var seek = getCurrentPlayViewItemData()?.seek?.minus(playTime.toInt()) ?: (5 - playTime.toInt())
        // A completed showing, or a result outside 1..4, resets seek to 5. Example: seek 3
        // cancelled after 3.2 s gives 0, which becomes 5.
        if (isAutoComplete || seek <= 0 || seek >= 5) {
            seek = 5
        }
        Logger.d(
            TAG,
            "--cancelGraphicAdShowTimer--$seek"
        )
        getCurrentPlayViewItemData()?.let {
            Logger.d(
                TAG,
                "--cancelGraphicAdShowTimer--success"
            )
            it.seek = seek
        }
        startCurrentTime = 0
    }

    // Each call resets startCurrentTime and schedules the end message, then schedules a title
    // hide. With no current item, no end message is sent, but the title hide is still scheduled.
    private fun startGraphicAdShowTimer() {
        Logger.d(
            TAG,
            "--startGraphicAdShowTimer--"
        )
        adBigCoverIsPlay = true
        startCurrentTime = System.currentTimeMillis()
        val message = mHandler.obtainMessage()
        message.what = GRAPHIC_AD_SHOW_END
        getCurrentPlayViewItemData()?.let {
            // Example: seek 3 waits 3000 ms, while seek 0, -1 or 7 wait the full 5000 ms.
            val delayTime = if (it.seek in 1..4) {
                1000L * it.seek
            } else {
                5000L
            }
            mHandler.sendMessageDelayed(message, delayTime)
        }
        sendHideAdBigCoverTitleMes()
    }

    /**
     * 查找adData在列表中的位置
     * @param adData MediaAdData?
     * @return Int
     */
    private fun getPositionOfAdData(adData: MediaAdData?): Int {
        // A row matches only when both adRequestId and adId are equal, and the first match wins. A
        // null adData scans the whole list and returns -1.
        var position = 0
        for (item in currentList) {
            if (adData != null && item.infostream?.adData?.adRequestId == adData.adRequestId && item.infostream?.adData?.adId == adData.adId) {
                return position
            }
            position++
        }
        return -1
    }

    // 广告逻辑············

    private fun isAdItem(): Boolean {
        Logger.d(
            TAG,
            "--isAdItem--${getCurrentPlayViewItemData()?.infoClass}"
        )
        return getCurrentPlayViewItemData()?.infoClass == "999"
    }

    fun isAdVideoItem(): Boolean {
        Logger.d(
            TAG,
            "--isAdVideoItem--${getCurrentPlayViewItemData()?.infostream?.adData?.data?.hasVideo()}"
        )
        return getCurrentPlayViewItemData()?.infostream?.adData?.data?.hasVideo() == true
    }

    private fun getAdVideo(): AdVideo? {
        Logger.d(
            TAG,
            "--getAdVideo--${getCurrentPlayViewItemData()?.infostream?.adData?.data?.adVideo}"
        )
        return getCurrentPlayViewItemData()?.infostream?.adData?.data?.adVideo
    }

    //播放 广告视频
    private fun playOrResumeAd() {
        // This dispatches on the raw playerState. States 5 or 2 resume, 8 replays, and anything
        // else, null included, starts the ad muted. Each getAdPlayState call reads and logs the
        // state again.
        if (getAdPlayState() == 5 || getAdPlayState() == 2) {
            resumeAd()
            return
        }

        if (getAdPlayState() == 8) {
            replayAd()
            return
        }
        Logger.d(
            TAG,
            "--playAdStart--"
        )
        getAdVideo()?.start(true)
        getAdVideo()?.setMuted(true)
    }


    // Besides pausing the AdVideo, this shows the ad's title and play button through its
    // adViewController.
    private fun pauseAd() {
        Logger.d(
            TAG,
            "--pauseAd--"
        )
        getAdVideo()?.pause()
        getCurrentPlayViewItemData()?.adViewController?.showTitleAndPlayBtn()
    }


    private fun resumeAd() {
        Logger.d(
            TAG,
            "--resumeAd--"
        )
        getAdVideo()?.resume()
    }

    private fun replayAd() {
        Logger.d(
            TAG,
            "--replayAd--"
        )
        getAdVideo()?.replay()
    }

    //获取参数
    fun getAdPlayState(): Int? {
        // The result is null when there is no current item or the item has no AdVideo.
        Logger.d(
            TAG,
            "--${"getAdPlayState"}--${getAdVideo()?.playerState}"
        )
        return getAdVideo()?.playerState
    }

    fun getAdBigCoverIsPlay(): Boolean {
        return adBigCoverIsPlay
    }

    fun setAdBigCoverIsPlay(adBigCoverIsPlay: Boolean) {
        this.adBigCoverIsPlay = adBigCoverIsPlay
    }

    // This dismisses the dislike popup on every visible "999" row. Both visible bounds must lie
    // inside currentList, otherwise nothing is dismissed; for example, a first visible position of
    // -1 skips the loop. A null layout manager does nothing, and one that is not a
    // LinearLayoutManager makes the cast throw.
    fun autoScrollCloseAdDisLike(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as LinearLayoutManager?
        if (manager != null) {
            var startPosition = manager.findFirstVisibleItemPosition()
            val endPosition = manager.findLastVisibleItemPosition()
            val startValid = startPosition > -1 && startPosition < currentList.size
            val endValid = endPosition > -1 && endPosition < currentList.size
            if (startValid && endValid) {
                while (startPosition <= endPosition) {
                    val item = currentList.getOrNull(startPosition)
                    if (item != null && item.infoClass == "999") {
                        item.adViewController?.dismissAdDislike()
                    }
                    startPosition += 1
                }
            }
        }
    }

    // The matching ad row is removed and its old index is passed to action, then the play index is
    // kept on the same item. Removing the playing row releases playback, and removing an earlier
    // row moves the index down. Example: while 5 plays, removing 2 gives 4, and removing 7 leaves
    // 5.
    fun removeAdData(adData: MediaAdData?, action: (Int) -> Unit) {
        adData ?: return
        val position = getPositionOfAdData(adData)
        if (position < 0) {
            return
        }
        removeItem(position)
        action.invoke(position)
        mCurrentPlayPosition?.let {
            if (position == it) {
                release()
            } else if (position < it) {
                mCurrentPlayPosition = mCurrentPlayPosition?.minus(1)
            }
        }

    }

    // The row is found through a new item that holds only infoId. action then gets the removed
    // item's uniqueId and old index, and the play index moves as in removeAdData.
    fun removeData(infoIdJson: InfoIdJson, action: ((uniqueId: String?, position: Int) -> Unit)? = null) {
        val position = getPositionOfData(
            FeedVideoDetailListData(infoId = infoIdJson)
        )
        videoTrackEventManager.mClickVideosList.remove(position)
        // The target is read before removeItem so that its uniqueId is still there for action.
        val targetItem = if (position != -1) getItem(position) else null
        if (position == -1) {
            return
        }
        removeItem(position)
        if (action != null) {
            action(targetItem?.infostream?.uniqueId(), position)
        }
        mCurrentPlayPosition?.let {
            if (position == it) {
                release()
            } else if (position < it) {
                mCurrentPlayPosition = mCurrentPlayPosition?.minus(1)
            }
        }
    }

    // For a "999" row the result is true unless the ad's playerState is 4, and a missing AdVideo
    // also counts as true. For any other row it is true unless the video controller reports
    // playing. A position with no row returns false.
    fun isNeedPlayPositionVideo(position: Int): Boolean {
        currentList.getOrNull(position)?.run {
            return if (infoClass == "999") {
                infostream?.adData?.data?.adVideo?.playerState != 4
            } else {
                viewController?.honorVideoView?.controller?.isPlaying() != true
            }
        }
        return false
    }

    // When the position is already current, this returns false and changes nothing. Otherwise it
    // releases the old playback first, because release finds what to stop through
    // mCurrentPlayPosition, and then stores the new index. It starts nothing itself.
    fun setPlayPosition(position: Int): Boolean {
        Logger.i(
            TAG,
            "-position:$position--mCurrentPlayPosition:$mCurrentPlayPosition"
        )
        mCurrentPlayPosition?.let {
            if (position == it) return false
        }
        release()
        mCurrentPlayPosition = position
        return true
    }

    // Ads are handled as in pause. For a normal video, the controller stops and then
    // cacheItemPlayDuration records seek; the play position stays set.
    fun stop() {
        if (isAdItem()) {
            if (isAdVideoItem()) {
                pauseAd()
            } else {
                cancelGraphicAdShowTimer()
            }
        } else {
            getCurrentPlayView()?.let {
                Logger.i(
                    TAG,
                    "mCurrentPlayView stop"
                )
                it.controller?.stop()
                cacheItemPlayDuration()
            }
        }

    }

    // This sets the notice layout's start and end padding to ui_4_dip and keeps top and bottom.
    // notice_layout must exist under the binding root, since the lookup result is used without a
    // null check.
    override fun setNoticeTipsViewPadding(binding: FeedNoticeTopViewBinding?) {
        binding?.root?.let {
            val noticeLayout = it.findViewById<LinearLayout>(com.hihonor.search.R.id.notice_layout)
            noticeLayout.setPaddingRelative(
                it.context.resources.getDimension(R.dimen.ui_4_dip)
                    .toInt(),
                noticeLayout.paddingTop,
                it.context.resources.getDimension(R.dimen.ui_4_dip)
                    .toInt(),
                noticeLayout.paddingBottom
            )
        }
    }

    // This writes the resume point into the current item's seek: -1 when the playback time has
    // reached the duration, otherwise the playback time. When both values are missing, 0 >= 0
    // gives -1. Example: time 30000 and duration 60000 give seek 30000, while time 60000 gives -1.
    private fun cacheItemPlayDuration() {
        getCurrentPlayView()?.let {
            val playBackTime = it.controller?.currentPlaybackTime
            val duration = it.controller?.duration
            Logger.i(
                TAG,
                "-- playBackTime:$playBackTime ----duration:$duration"
            )
            if ((playBackTime ?: 0) >= (duration ?: 0)) {
                getCurrentPlayViewItemData()?.seek = -1
            } else {
                getCurrentPlayViewItemData()?.seek = playBackTime ?: -1
            }
        }
    }
}
