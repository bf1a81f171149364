/*
 * Binds one feed item that holds a list of short videos into a horizontal inner RecyclerView. Each
 * bind builds a new adapter and scroll listener, and shows or hides the card based on how many
 * videos it has. When scrolling stops on the last original video, the listener asks for more
 * videos once. Every scroll state change is also passed to the exposure manager. A callback on the
 * refresh layout sends the original videos plus any extra loaded ones to onReleaseMore.
 */
package com.hihonor.feed.ui.channel.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.adapter.LittleVideoCardAdapter
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemLittleVideoCardListBinding
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.widget.VideoCardLinearLayoutManager
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.Logger

/**
 * 小视频卡片
 *
 * @property mBinding ViewBinding
 * @property mAction NoDoubleClickAction?
 * @property exposureManager ExposureManager?
 * @property rootRecyclerView RecyclerView?
 * @property sceneCode String?
 * @property needQuestionnaireCount Boolean?
 */
class LittleVideoViewHolder(
    val mBinding: ItemLittleVideoCardListBinding,
    val mAction: NoDoubleClickAction?,
    val exposureManager: ExposureManager?,
    val rootRecyclerView: RecyclerView?,
    val sceneCode: String? = null,
    val needQuestionnaireCount: Boolean? = false,
) : NormalViewHolder<ItemLittleVideoCardListBinding>(mBinding, mAction) {

    /**
     * Built once per holder and reused on every bind, and the same instance goes to each scroll
     * listener, so the last-visible position always comes from the inner list's own layout.
     */
    val layoutManager by lazy {
        VideoCardLinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    /**
     * Holds the listener from the latest bind so the next bind can detach it.
     */
    private var scrollListener: LittleVideoCardScrollListener? = null

    private fun hideLittleVideoCard() {
        binding.refreshLayout.hide()
        binding.title.hide()
        binding.bottomDivider.hide()
    }

    private fun showLittleVideoCard() {
        binding.refreshLayout.show()
        binding.title.show()
        binding.bottomDivider.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindViewHolder(
        position: Int, item: InfoStream,
        exposurePage: Pair<String, String>?, topTab: TopTab?, resource: FromResource?,
        isSingle: Boolean
    ) {
        setModelStyleFromSceneCode(binding.title, sceneCode = sceneCode, divider = binding.divider)

        // A new listener is added on every bind and the one from the previous bind is removed
        // first, so a recycled holder runs only the listener tied to its current item.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        val onScrollListener =
            LittleVideoCardScrollListener(item, layoutManager)
        scrollListener = onScrollListener
        binding.recyclerView.addOnScrollListener(onScrollListener)
        // A new adapter is built on every bind. Missing category ids become empty strings, while
        // the versions are passed on as null.
        val adapter = LittleVideoCardAdapter(
            position,
            mAction,
            item.bodyJson?.categoryId ?: "",
            item.bodyJson?.categoryDrawId ?: "",
            item.bodyJson?.categoryVersion,
            item.bodyJson?.categoryDrawVersion,
            exposurePage,
            needQuestionnaireCount
        )
        adapter.seTopTab(topTab)
        // Returns only when infos is non-null and empty, before the adapter is attached. A null
        // infos list skips this check, gets hidden by the size test below (size counts as 0), and
        // then binds an empty list.
        if (item.bodyJson?.infos?.isEmpty() == true) {
            hideLittleVideoCard()
            return
        }
        //手机至少3条才显示，平板及展开态至少4条才显示
        if (DeviceUtils.isTablet() || DeviceUtils.isTahitiAndOpenState()) {
            // Example: with 3 videos the card is hidden on a tablet or the unfolded state, but
            // shown on a phone by the branch below.
            if (item.bodyJson != null && (item.bodyJson?.infos?.size ?: 0) >= 4) {
                showLittleVideoCard()
            } else {
                hideLittleVideoCard()
            }
        } else {
            if (item.bodyJson != null && (item.bodyJson?.infos?.size ?: 0) >= 3) {
                showLittleVideoCard()
            } else {
                hideLittleVideoCard()
            }
        }
        // No item animator, so setData and later updates redraw without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        val oldList = item.bodyJson?.infos ?: ArrayList()
        adapter.setData(oldList)
        binding.executePendingBindings()
        // The callback copies the original infos into a new list and appends moreVideoData, so the
        // action gets every video loaded so far. Here, missing versions become 0L instead of null.
        binding.refreshLayout.setOnStartActivity {
            Logger.d("on_start:%s", "start")
            val tempItems = ArrayList<InfosJson>()
            tempItems.addAll(item.bodyJson?.infos ?: ArrayList())
            if (item.moreVideoData.isNullOrEmpty().not()) {
                tempItems.addAll(item.moreVideoData ?: ArrayList())
            }
            mAction?.onReleaseMore(
                tempItems,
                item.bodyJson?.categoryId ?: "",
                item.bodyJson?.categoryDrawId ?: "",
                item.bodyJson?.categoryVersion ?: 0L,
                item.bodyJson?.categoryDrawVersion ?: 0L
            )
        }
    }

    /**
     * 小视频卡片滑动到末尾时加载更多
     */
    inner class LittleVideoCardScrollListener(
        val item: InfoStream,
        val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Example: with 5 infos, a stop with index 4 visible matches 5 - 1 and
                    // requests more. Indexes from moreVideoData are not part of this count.
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    LogUtils.d("lastVisibleItem: %s", lastVisibleItem)
                    // Only an explicit false triggers loading; a null flag does not.
                    if (item.isLoadMoreVideoData == false
                        && lastVisibleItem == (item.bodyJson?.infos?.size ?: 0) - 1
                    ) {
                        // The flag is set before the request, so later stops at the end make no
                        // new request until it is false again.
                        item.isLoadMoreVideoData = true
                        mAction?.onLoadMoreVideoList(item)
                    }
                }
            }
            // Runs on every state change, not just idle, and passes the outer rootRecyclerView
            // rather than the inner list.
            rootRecyclerView?.let {
                exposureManager?.onScrollStateChanged(
                    it,
                    newState
                )
            }
        }
    }
}
