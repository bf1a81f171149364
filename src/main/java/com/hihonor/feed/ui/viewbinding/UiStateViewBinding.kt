/*
 * Top-level data-binding adapters that map view-model values onto feed views. They cover card
 * style, video list contents, title, cover image, loading and cover visibility, the like icon,
 * notice pages, the load-more footer, and formatted like and share counts. None of them keeps
 * state. Each acts only on the value it is given and skips null where it checks for it. Integer
 * states map directly to show, hide or a notice-view state, and integers that no branch handles
 * leave the view as it is. Refresh and load-more results reach the list through UIData for the
 * video list adapter, or through UIState for a BaseAdapter.
 */
package com.hihonor.feed.ui.viewbinding

import android.graphics.Bitmap
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.image.FeedImageOptions
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListAdapter
import com.hihonor.feed.ui.viewmodel.BaseViewModel.UIData
import com.hihonor.feed.ui.viewmodel.BaseViewModel.UIState
import com.hihonor.feed.ui.viewmodel.FeedVideoDetailListModel.LoadMoreData
import com.hihonor.feed.ui.viewmodel.FeedVideoDetailListModel.RefreshData
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.feed.utils.StringUtils
import com.hihonor.feed.widget.HwExpandableTextView
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.phone.hnlistcardlayout.widget.HnListCardLayout
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.dorbebex.feed.noticeview.FeedNoticeView
import com.dorbebex.feed.noticeview.NoticeView

/**
 * 视图ui数据绑定类
 */

/**
 * 动态数据绑定设置推荐信息卡片样式
 */
@BindingAdapter("infoSwitchStyle")
fun setInfoSwitchStyle(layout: HnListCardLayout, state: Boolean) {
    if (state) {
        // True maps to card type 1 and false to card type 0.
        layout.cardType = 1
    } else {
        layout.cardType = 0
    }
}

/**
 * 动态数据绑定设置视频列表更新
 */
@BindingAdapter("videoItems")
fun setVideoItems(recyclerView: HwRecyclerView, state: UIData?) {
    if (state != null) {
        (recyclerView.adapter as? FeedVideoDetailListAdapter)?.run {
            if (state is RefreshData) {
                // RefreshData replaces the list and LoadMoreData appends to it. hasMore is passed
                // on in both cases.
                setNewData(state.data, state.hasMore)

            } else if (state is LoadMoreData) {
                addData(state.data, state.hasMore)
            }
        }
    }
}

/**
 * 设置内容标题数据绑定
 */
@BindingAdapter("videoTitle")
fun setVideoDetailTitle(textView: HwExpandableTextView, state: String?) {
    if (state != null) {
        textView.setText(state)
    }
}

/**
 * 设置视频封面图设置绑定
 */
@BindingAdapter(value = ["videoCover", "videoFirstFrameBitmap"], requireAll = false)
fun setVideoCover(imageView: HwImageView, state: String?, bitmap: Bitmap?) {
    // With requireAll = false, either attribute can be bound alone. A first-frame bitmap takes
    // priority over the cover URL, and with neither present nothing changes.
    if (bitmap != null) {
        imageView.setImageBitmap(bitmap)
    } else if (state != null) {
        // The image is requested at the view's current width and height, with a default error
        // drawable if loading fails.
        loadFeedImage(imageView, state, options = {
            errorResId = R.drawable.shape_load_error_default
            size = FeedImageOptions.OverrideSize(
                width = imageView.width,
                height = imageView.height
            )
        })
    }
}

/**
 * 根据的不同的state来切换的显示
 */
@BindingAdapter("showByState")
fun setLoadingState(progressBar: LinearLayoutCompat, state: Int) {
    Logger.d("state_log:$state")
    // 0 shows the container, 1 and 2 hide it, and any other value leaves it unchanged.
    when (state) {
        0 -> progressBar.show()
        1 -> progressBar.hide()
        2 -> progressBar.hide()
    }
}

/**
 * 根据的不同的state来切换的显示
 */
@BindingAdapter("showCoverByState")
fun setCoverState(imageView: HwImageView, state: Int) {
    Logger.d("cover_state_log:$state")
    // 0 shows the cover and 1 hides it. Unlike in setLoadingState, 2 and every other value leave
    // the cover unchanged.
    when (state) {
        0 -> imageView.show()
        1 -> imageView.hide()
    }
}

/**
 * 根据的不同的state来切换的显示
 */
@BindingAdapter("isShow")
fun setIsShow(layout: HnListCardLayout, state: Boolean) {
    if (state) {
        layout.show()
    } else {
        layout.hide()
    }
}

/**
 * 根据点赞状态设置图标
 */
@BindingAdapter("likeState")
fun setLikeState(heartIcon: HwImageView, state: String?) {
    // Only the exact string "state_like" selects that icon. Null and every other value get the
    // other icon.
    when (state) {
        "state_like" -> {
            heartIcon.setImageResource(R.mipmap.feed_like_shadow_s)
        }
        else -> {
            heartIcon.setImageResource(R.mipmap.feed_like_shadow_d)
        }
    }

}

/**
 * 根据的不同的state来切换提示文案
 */
@BindingAdapter("noticeState")
fun setNoticeState(noticeView: NoticeView, state: UIState?) {
    state?.apply {
        when (this) {
            is UIState.Refreshing -> {
                // Refreshing, and a failure without data, pad the bottom by the navigation bar
                // height. The normal and success states reset the padding to 0.
                noticeView.setState(1)
                noticeView.setPadding(
                    0,
                    0,
                    0,
                    AndroidUtil.navigationBarHeight
                )
            }
            is UIState.Normal, is UIState.RefreshSuccess -> {
                // 正常状态和刷新成功状态，不需要显示提示
                noticeView.setState(0)
                noticeView.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
            is UIState.RefreshFailure -> {
                // A failure while data is shown leaves the notice untouched. Without data, state 2
                // is chosen when the network is unavailable and state 4 otherwise.
                if (!hasData) {
                    if (!NetworkStateManager.isNetworkAvailable()) {
                        noticeView.setState(2)
                    } else {
                        noticeView.setState(4)
                    }
                    noticeView.setPadding(0, 0, 0, AndroidUtil.navigationBarHeight)
                }
            }
            else -> {
                // Any other UIState, such as the load-more states, resets the notice to state 0
                // but keeps the current padding.
                noticeView.setState(0)
            }
        }
    }
}

/**
 * 设置ui状态绑定
 */
@BindingAdapter("uiState")
fun setUIState(recyclerView: HwRecyclerView, uiState: UIState?) {
    uiState?.run {
        (recyclerView.adapter as? BaseAdapter<*>)?.run {
            when (uiState) {
                is UIState.RefreshFailure -> {
                    // The toast appears only when data is already shown and the network is
                    // unavailable. A failure without data is left to the notice view.
                    if (uiState.hasData && !NetworkStateManager.isNetworkAvailable()) {
                        ToastUtils.showMessage(
                            serviceCoreGlobalContext,
                            serviceCoreGlobalContext.getString(R.string.feed_toast_no_network)
                        )
                    }
                }
                is UIState.LoadMoreSuccess -> {
                    // The load-more states map one-to-one onto footer statuses. Refresh states
                    // other than a failure are ignored here.
                    updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
                }
                is UIState.LoadingMore -> {
                    updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.LOADING)
                }
                is UIState.LoadMoreFailure -> {
                    updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.LOAD_MORE_FAILURE)
                }
                else -> {}
            }
        }
    }
}

/**
 * 根据的不同的state来切换的说明控件
 */
@BindingAdapter("detailNoticeState")
fun setDetailNoticeState(view: FeedNoticeView, state: Int?) {
    state?.run {
        // Each handled value goes straight to setState. 0 hides the view and 1, 2, 4 and 5 show
        // it, while 3 and any other value change nothing.
        when (this) {
            0 -> {
                view.hide()
                view.setState(0)
            }
            1 -> {
                view.show()
                view.setState(1)
            }
            2 -> {
                view.show()
                view.setState(2)
            }
            4 -> {
                view.show()
                view.setState(4)
            }
            5 -> {
                view.show()
                view.setState(5)
            }
        }

    }
}

@BindingAdapter("diggText")
fun setDiggText(diggTextView: HwTextView, state : String?){
    Logger.d("setDiggText $state")
    // The count string, possibly null, is passed to formateMixVideoNumber together with the
    // localized like label, and the result becomes the text.
    diggTextView.text = StringUtils.formateMixVideoNumber(state , diggTextView.context.getString(R.string.feed_like))
}

@BindingAdapter("shareText")
fun setShareText(shareTextView: HwTextView, state : String?){
    // Formatting works as in setDiggText, but with the share label.
    shareTextView.text = StringUtils.formateMixVideoNumber(state , shareTextView.context.getString(R.string.feedback_share))
}
