package com.hihonor.feed.ui.newsdetailpage.business

import android.view.View
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ActivityNewsDetailBinding
import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity
import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivityFixedAdvertiseListener
import com.hihonor.feed.ui.newsdetailpage.NewsDetailViewModel
import com.hihonor.feed.widget.ad.AdBigCoverView
import com.hihonor.feed.widget.ad.AdLittleCoverView
import com.hihonor.feed.widget.ad.AdThreeCoverView
import com.hihonor.feed.widget.ad.AdVideoView
import com.hihonor.feed.widget.ad.BaseAdView
import com.hihonor.servicecore.utils.Logger

/**
 * The ad fixed under the article of a news detail page (flAd): the first bottom ad, shown in the
 * view of its kind (video, big, three or little cover, as in the bottom ad list), hidden while
 * loading or when there is none. [onShow] runs each time an ad is shown.
 */
class FixedAdvertiseBusiness(
    private val binding: ActivityNewsDetailBinding,
    private val onShow: () -> Unit,
    private val viewModel: NewsDetailViewModel
) {

    private var adView: BaseAdView? = null

    /** Shows the ad of [state]; the view is built again from the state each time, [useData] or not. */
    fun update(activity: NewsDetailActivity, state: NewsDetailViewModel.BottomADState?, useData: Boolean = false) {
        val item = (state as? NewsDetailViewModel.BottomADState.GetBottomADSuccess)?.bottomAdData?.firstOrNull()
        val view = item?.let { createAdView(activity, it) }
        binding.flAd.removeAllViews()
        adView = view
        if (view == null) {
            binding.flAd.visibility = View.GONE
            return
        }
        binding.flAd.addView(view)
        binding.flAd.visibility = View.VISIBLE
        Logger.d(TAG, "fixed ad shown on ${viewModel.sceneCode}")
        onShow()
    }

    /** Loads the shown ad's pictures again, e.g. when the network is back. */
    fun reloadImg() {
        when (val view = adView) {
            is AdBigCoverView -> view.reloadImg()
            is AdThreeCoverView -> view.reloadImg()
            is AdLittleCoverView -> view.reloadImg()
            else -> Unit
        }
    }

    private fun createAdView(activity: NewsDetailActivity, item: InfoStream): BaseAdView? {
        val listener = NewsDetailActivityFixedAdvertiseListener(activity)
        val data = item.adData?.data
        return when {
            data?.hasVideo() == true -> AdVideoView(activity).apply {
                addAdViewListener(listener)
                bindAdData(item, false)
            }
            data?.subType == SUB_TYPE_BIG -> AdBigCoverView(activity).apply {
                addAdViewListener(listener)
                bindAdData(item, true)
            }
            data?.subType == SUB_TYPE_THREE -> AdThreeCoverView(activity).apply {
                addAdViewListener(listener)
                bindAdData(item, false)
            }
            data?.subType == SUB_TYPE_LITTLE -> AdLittleCoverView(activity).apply {
                addAdViewListener(listener)
                bindAdData(item, false)
            }
            else -> null
        }
    }

    private companion object {
        const val TAG = "FixedAdvertiseBusiness"
        const val SUB_TYPE_BIG = 4
        const val SUB_TYPE_LITTLE = 5
        const val SUB_TYPE_THREE = 6
    }
}
