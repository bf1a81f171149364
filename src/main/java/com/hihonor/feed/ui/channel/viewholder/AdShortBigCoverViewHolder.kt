/*
 * Binds an ad feed item that shows a large cover image, a six-elements row and a dislike close
 * view. bindViewHolder fills the views from the item's InfoStream ad data and wires the dislike
 * callbacks. It also places controllers on the FeedVideoDetailListData so other code can close the
 * dislike popup or show and hide the title, and it sets the exposure data. Status-bar click events
 * are observed only between attach and detach, and a confirm event closes an open dislike popup.
 */
package com.hihonor.feed.ui.channel.viewholder

import com.jeremyliao.liveeventbus.LiveEventBus
import android.annotation.SuppressLint
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdBigCoverShortBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData
import com.hihonor.feed.ui.feedvideo.detailList.IAdBigCoverViewController
import com.hihonor.feed.ui.feedvideo.detailList.IShortVideoAdViewController
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

import com.jeremyliao.liveeventbus.core.Observable
import unnamed.AdCoverClickListener

internal class AdShortBigCoverViewHolder(
    dataBinding: ItemAdBigCoverShortBinding,
    action: NoDoubleClickAction?
) : NormalViewHolder<ItemAdBigCoverShortBinding>(dataBinding, action) {

    companion object {
        const val TAG = "AdShortBigCoverViewHolder"

        /**
         * The privacy, permissions and intro clicks of the six-elements row (AdCoverClickListener, actions 0, 1, 2).
         */
        @JvmStatic
        fun onPrivacyClick(ad: PictureTextExpressAd, holder: AdShortBigCoverViewHolder, view: View?) {
            holder.startFeedWebViewActivity(view, ad.privacyAgreementUrl)
        }

        @JvmStatic
        fun onPermissionsClick(ad: PictureTextExpressAd, holder: AdShortBigCoverViewHolder, view: View?) {
            holder.startFeedWebViewActivity(view, ad.permissionsUrl)
        }

        @JvmStatic
        fun onIntroClick(ad: PictureTextExpressAd, holder: AdShortBigCoverViewHolder, view: View?) {
            // When the ad has no intro URL, the ad's home page is opened instead.
            if (ad.introUrl != null) {
                holder.startFeedWebViewActivity(view, ad.introUrl)
            } else {
                holder.startFeedWebViewActivity(view, ad.homePage)
            }
        }
    }

    /**
     * 状态栏被点击的监听
     */
    private val mStatusBarClickObserver = Observer<String> {
        Logger.d(TAG, "mStatusBarClickObserver RECEIVER")
        // The bus can deliver other strings on this key. Only the confirm value closes the popup,
        // and any other value is ignored.
        if (it != "STATUS_BAR_CLICK_EVENT_CONFIRM") {
            return@Observer
        }
        //状态栏被点击，取消掉广告的不感兴趣弹窗
        binding.adCloseView.dismissDislike()
    }

    /**
     * 状态栏点击事件的数据，不存在时创建并登记
     */
    @Suppress("UNCHECKED_CAST")
    private val statusBarClickEvent: Observable<String>
        get() {
            // The channel is looked up by key on every access. Attach and detach therefore reach
            // the same channel, and removal works because the same observer instance is passed
            // both times.
            return LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        }

    private fun exposure(
        position: Int,
        exposurePage: Pair<String, String>?,
        infoStream: InfoStream?,
        topTab: TopTab?,
        fromResource: FromResource?
    ) {
        // The only caller runs inside the infoStream?.let block in bindViewHolder, so the non-null
        // assertion holds there. The position is stored as a string.
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                exposurePage,
                infoStream!!,
                null,
                topTab,
                fromResource,
                parentPosition = position.toString()
            )
        )
    }

    //item绑定数据
    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        position: Int,
        data: FeedVideoDetailListData,
        exposurePage: Pair<String, String>?,
        topTab: TopTab?,
        fromResource: FromResource?,
        isChannelPage: Boolean
    ) {
        Logger.d(TAG, "---bindViewHolder")
        val infoStream = data.infostream

        //主图
        infoStream?.let {
            // Index 0 selects the first cover image of the ad.
            loadImageUrl(binding.rivCover, infoStream.coverAdImageUrl(0), isChannelPage = isChannelPage)
            //分割线是否显示(展示最后一条数据时隐藏)
            binding.divider.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE

            //自定义样式的hiad closeView
            binding.adLayout.setAdCloseView(binding.adCloseView)

            // The listener is set again on every bind, so a recycled view reports to the item it
            // currently shows. The dislike click releases the ad data first and then reports
            // layoutPosition, the holder's position when the click happens, not the position given
            // to this bind.
            binding.adLayout.setDislikeItemClickListener(object : DislikeItemClickListener {
                override fun onShow() {
                    Logger.d(TAG, "onShow")
                    action?.onDislikeShow()
                }

                override fun onFeedItemClick(position: Int, dislikeInfo: DislikeInfo?, view: View?) {
                    Logger.d(TAG, "setDislikeItemClickListener ")
                    infoStream.adData?.data?.release()
                    action?.onAdItemDisLikeClick(layoutPosition)
                }

                override fun onCancel() {
                    Logger.d(TAG, "onCancel")
                }
            })

            // The ad label is added only for a non-zero adFlag. For example, brand "A" and
            // developer "B" give "A <label> B" with a flag, and "A B" with flag 0.
            infoStream.adData?.data?.let { ad ->
                val adLogoAppend = if (ad.adFlag != 0) {
                    " ${serviceCoreGlobalContext.getString(R.string.feed_advertisement)}"
                } else {
                    ""
                }
                binding.clSixElementsInclude.tvApplyName.text =
                    "${ad.brand}${adLogoAppend} ${ad.developerName}"
                // A null version clears the text, so a recycled view never shows an earlier ad's
                // version.
                binding.clSixElementsInclude.tvVersion.text = ad.appVersion ?: ""

                // The privacy and permissions rows pass actions 0 and 1. The source row uses the
                // two-argument constructor.
                binding.clSixElementsInclude.tvPrivacy.setOnClickListener(AdCoverClickListener(this, ad, 0))
                binding.clSixElementsInclude.tvPermissions.setOnClickListener(AdCoverClickListener(this, ad, 1))
                binding.clSixElementsInclude.tvSource.setOnClickListener(AdCoverClickListener(ad, this))
            }

            // External code, such as the video detail list, can call dismissAdDislike to close
            // this item's popup. showTitleAndPlayBtn only calls the interface's default.
            data.adViewController = object : IShortVideoAdViewController {
                override fun dismissAdDislike() {
                    binding.adCloseView.dismissDislike()
                }

                override fun showTitleAndPlayBtn() {
                    super.showTitleAndPlayBtn()
                }
            }

            //记录广告的绑定状态和位置
            AdUtil.updateBindStateAndPosition(position, infoStream.adData)
            // This happens after the bind state and position are recorded for the same adData.
            binding.clItem.setMediaAdData(infoStream.adData)

            // The ad may be null here when the InfoStream has no ad data.
            setAdListener(infoStream.adData?.data, binding.adLayout, binding.adDownload)

            exposure(position, exposurePage, infoStream, topTab, fromResource)

            // binding.data is set after the listeners and exposure data are in place.
            binding.data = infoStream.adData
        }

        // This controller is installed even when infostream is null, so title visibility can
        // always be toggled.
        data.adBigCoverViewController = object : IAdBigCoverViewController {
            override fun showTitle() {
                binding.tvTitleLayout.isVisible = true
            }

            override fun hideTitle() {
                binding.tvTitleLayout.isVisible = false
            }
        }
        binding.isChannelPage = isChannelPage

        // Applies the bound values at once, so a recycled view shows this item's data before it is
        // drawn.
        binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the matching removal on detach is what
        // stops a detached holder from reacting to events.
        statusBarClickEvent.observeForever(mStatusBarClickObserver)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        statusBarClickEvent.removeObserver(mStatusBarClickObserver)
    }
}
