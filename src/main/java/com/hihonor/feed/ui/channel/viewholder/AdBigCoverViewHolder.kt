/*
 * Binds a big-cover advertising item in the feed and keeps it in step with status bar click
 * events. bindViewHolder loads the cover image and styles the views by sceneCode. It routes
 * dislike callbacks to the click action and fills the app-info row, with its click listeners, from
 * the ad data. It also records bind state, exposure tracking and data-binding values. Between
 * attach and detach the holder observes a LiveEventBus channel and closes its dislike popup on a
 * confirm event, so every attach must be paired with a detach.
 */
package com.hihonor.feed.ui.channel.viewholder

import com.jeremyliao.liveeventbus.LiveEventBus
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdBigCoverBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.viewbinding.updateDownLoadView
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import unnamed.AdBigCoverClickListener

@NBSInstrumented
class AdBigCoverViewHolder(
    dataBinding: ItemAdBigCoverBinding,
    clickAction: NoDoubleClickAction?,
    val sceneCode: String? = null
) : NormalViewHolder<ItemAdBigCoverBinding>(dataBinding, clickAction) {
    /**
     * Kept as one field so the instance removed on detach is the same one registered on attach; a
     * fresh lambda there could never be unregistered.
     */
    private val mStatusBarClickObserver: Observer<String> =
        Observer { t -> handleStatusBarClick(this, t) }

    companion object {
        private const val TAG = "AdBigCoverViewHolder"

        /**
         * The privacy, permissions and intro clicks of the six-elements row (AdBigCoverClickListener, types 0, 1, 2).
         */
        @JvmStatic
        fun onPrivacyClick(ad: PictureTextExpressAd, holder: AdBigCoverViewHolder, view: View?) {
            holder.startFeedWebViewActivity(view, ad.privacyAgreementUrl)
        }

        @JvmStatic
        fun onPermissionsClick(ad: PictureTextExpressAd, holder: AdBigCoverViewHolder, view: View?) {
            holder.startFeedWebViewActivity(view, ad.permissionsUrl)
        }

        @JvmStatic
        fun onIntroClick(ad: PictureTextExpressAd, holder: AdBigCoverViewHolder, view: View?) {
            // Only a null introUrl falls back to homePage; an empty introUrl is still opened.
            if (ad.introUrl != null) {
                holder.startFeedWebViewActivity(view, ad.introUrl)
            } else {
                holder.startFeedWebViewActivity(view, ad.homePage)
            }
        }

        private fun handleStatusBarClick(holder: AdBigCoverViewHolder, args: String?) {
            Logger.d(TAG, "mStatusBarClickObserver RECEIVER")
            // Only this exact string closes the popup; any other value, null included, is just
            // logged.
            if (args == "STATUS_BAR_CLICK_EVENT_CONFIRM") {
                holder.binding.adCloseView.dismissDislike()
            }
        }
    }

    /**
     * Stores tracking data on clItem for later exposure reporting; position 3 becomes
     * parentPosition "3", and the third argument is always null here.
     */
    private fun exposure(
        position: Int,
        exposurePage: Pair<String, String>?,
        data: InfoStream,
        content: TopTab?,
        fromResource: FromResource?
    ) {
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                exposurePage,
                data,
                null,
                content,
                fromResource,
                parentPosition = position.toString()
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        position: Int,
        data: InfoStream,
        exposurePage: Pair<String, String>?,
        content: TopTab?,
        fromResource: FromResource?,
        isChannelPage: Boolean
    ) {
        Logger.d("bindViewHolder AdBigCoverViewHolder")
        loadImageUrl(binding.rivCover, data.coverAdImageUrl(0), isChannelPage = isChannelPage)
        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
        // height as the others.
        binding.divider.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
        binding.adLayout.setAdCloseView(binding.adCloseView)
        setModelStyleFromSceneCode(
            binding.tvTitle,
            binding.tvAuthor,
            binding.adCloseView,
            divider = binding.divider,
            clItem = binding.clItem,
            clSixElementsInclude = binding.clSixElementsInclude,
            adFlagView = binding.adFlagView,
            sceneCode = sceneCode
        )
        binding.adLayout.setDislikeItemClickListener(object : DislikeItemClickListener {
            override fun onCancel() {
                Logger.d(TAG, "onCancel")
            }

            // Uses layoutPosition, the holder's current adapter slot, not the position bound
            // earlier; the ad data is released before the action is told to remove the item.
            override fun onFeedItemClick(position: Int, info: DislikeInfo?, view: View?) {
                Logger.d("setDislikeItemClickListener ")
                data.adData?.data?.release()
                action?.onAdItemDisLikeClick(layoutPosition)
            }

            override fun onShow() {
                Logger.d(TAG, "onShow")
                action?.onDislikeShow()
            }
        })
        data.adData?.data?.let {
            // With brand "B", developerName "D" and a non-zero adFlag this gives "B
            // <feed_advertisement string> D"; with adFlag 0 it gives "B D".
            binding.clSixElementsInclude.tvApplyName.text =
                "${it.brand}${
                    if (it.adFlag != 0) {
                        " ${
                            serviceCoreGlobalContext.getString(R.string.feed_advertisement)
                        }"
                    } else {
                        ""
                    }
                } ${it.developerName}"
            // A null version clears the text, so a recycled view never shows an earlier ad's.
            binding.clSixElementsInclude.tvVersion.text = it.appVersion ?: ""
            binding.clSixElementsInclude.tvPrivacy.setOnClickListener(AdBigCoverClickListener(this, it, 0))
            binding.clSixElementsInclude.tvPermissions.setOnClickListener(AdBigCoverClickListener(this, it, 1))
            binding.clSixElementsInclude.tvSource.setOnClickListener(AdBigCoverClickListener(it, this))
            // Only the "calendarStarSign" scene refreshes the download view here; other scenes
            // leave it to setAdListener and the layout binding.
            if (sceneCode == "calendarStarSign") {
                binding.adDownload.updateDownLoadView(it, true)
            }
        }
        // Passes adData as is, which may be null, together with this bind's position.
        AdUtil.updateBindStateAndPosition(position, data.adData)
        binding.clItem.setMediaAdData(data.adData)
        setAdListener(data.adData?.data, binding.adLayout, binding.adDownload)
        exposure(position, exposurePage, data, content, fromResource)
        // executePendingBindings applies the binding now instead of on the next frame, so a
        // recycled row never draws the previous ad's values.
        binding.data = data.adData
        binding.isChannelPage = isChannelPage
        binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow() {
        // observeForever ignores lifecycles, so the removal in onViewDetachedFromWindow is the
        // only thing that unregisters this observer.
        super.onViewAttachedToWindow()
        // Look up the status bar click channel, creating it on first use
        val channel = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        channel.observeForever(mStatusBarClickObserver)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Look up the status bar click channel, creating it on first use
        val channel = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        channel.removeObserver(mStatusBarClickObserver)
    }
}
