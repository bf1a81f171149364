/*
 * Binds a three-image feed advertisement row to its data-binding layout. bindViewHolder first
 * styles and loads the three covers, then shows either the info area or a six-element app block
 * depending on promotionPurpose, wiring privacy, permissions and source links to the companion
 * helpers. Next it hooks the dislike listener, records bind state and exposure data, attaches ad
 * listeners and flushes the binding. While attached, the holder observes the
 * "STATUS_BAR_CLICK_EVENT" channel so that a confirm message closes an open dislike view. Attach
 * and detach must stay paired, because the observer is registered with observeForever.
 */
package com.hihonor.feed.ui.channel.viewholder

import com.jeremyliao.liveeventbus.LiveEventBus
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdThreeCoverBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.hwresources.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Three cover ui holder
 *
 * @param sceneCode Scene code for ad creative style
 */
@NBSInstrumented
class AdThreeCoverViewHolder(
    dataBinding: ItemAdThreeCoverBinding,
    clickAction: NoDoubleClickAction?,
    val sceneCode: String? = null
) : NormalViewHolder<ItemAdThreeCoverBinding>(dataBinding, clickAction) {

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun bindViewHolder(
        position: Int,
        item: InfoStream,
        np: Pair<String, String>?,
        tab: TopTab?,
        resource: FromResource?,
        isChannelFragment: Boolean
    ) {
        loadImage(item, isChannelFragment)
        val adData = item.adData
        // When adData or its data is null, neither branch runs, so clInfo and the six-element
        // block keep whatever visibility this holder was given on its last bind.
        adData?.data?.let { data ->
            if (data.promotionPurpose != 0) {
                // A nonzero promotionPurpose shows the info area and hides the app block; only
                // zero takes the else branch with app details.
                binding.clInfo.visibility = View.VISIBLE
                binding.clSixElementsInclude.clSixElements.visibility = View.GONE
                Logger.d(TAG, "Non download advertising")
            } else {
                binding.clInfo.visibility = View.GONE
                binding.clSixElementsInclude.clSixElements.visibility = View.VISIBLE
                // A nonzero adFlag yields a leading space plus the localized advertisement label;
                // zero yields an empty string.
                val adFlag = if (data.adFlag != 0) {
                    " " + serviceCoreGlobalContext.getString(com.hihonor.feed.R.string.feed_advertisement)
                } else {
                    ""
                }
                // For example, brand "Acme", adFlag 1 and developerName "Dev" give "Acme <label>
                // Dev". With adFlag 0 the result is "Acme Dev".
                val title = data.brand + adFlag + " " + data.developerName
                binding.clSixElementsInclude.tvApplyName.text = title
                val appVersion = data.appVersion
                // A null version clears the text, so a recycled holder never shows an earlier
                // item's.
                binding.clSixElementsInclude.tvVersion.text = appVersion ?: ""
                // The listeners are replaced on every bind and capture the current data, so a
                // recycled holder opens the pages of the ad it now shows.
                binding.clSixElementsInclude.tvPrivacy.setOnClickListener {
                    openPrivacyAgreement(data, this, it)
                }
                binding.clSixElementsInclude.tvPermissions.setOnClickListener {
                    openPermissionsPage(data, this, it)
                }
                binding.clSixElementsInclude.tvSource.setOnClickListener {
                    openIntroOrHomePage(data, this, it)
                }
            }
        }
        // INVISIBLE hides the last row's divider but keeps its space, so row height does not
        // change.
        binding.divider.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
        binding.adLayout.setAdCloseView(binding.adCloseView)
        setModelStyleFromSceneCode(
            sceneCode = sceneCode, clItem = binding.clItem, tvTitle = binding.tvTitle,
            slideCancel = binding.adCloseView, divider = binding.divider,
            adDesc = binding.tvAuthor
        )
        // This anonymous listener captures the bound item, so a dislike acts on the ad that was
        // bound when the listener was set.
        binding.adLayout.setDislikeItemClickListener(object : DislikeItemClickListener {
            override fun onCancel() {
                Logger.d(TAG, "onCancel")
            }

            override fun onShow() {
                Logger.d(TAG, "onShow")
                action?.onDislikeShow()
            }

            override fun onFeedItemClick(position: Int, dislikeInfo: DislikeInfo?, view: View?) {
                Logger.d(TAG, "setDislikeItemClickListener")
                // The ad data is released before the action is told to drop the row.
                // layoutPosition is read at click time rather than the bind-time position, because
                // rows may have shifted since binding.
                item.adData?.data?.release()
                action?.onAdItemDisLikeClick(layoutPosition)
            }
        })
        AdUtil.updateBindStateAndPosition(position, item.adData)
        // This stores tracking data on clItem, which uses the bind position as the parent
        // position.
        exposure(position = position, np = np, stream = item, tab = tab, resource = resource)
        setAdListener(item.adData?.data, binding.adLayout, binding.adDownload)
        binding.clItem.setMediaAdData(item.adData)
        binding.data = item.adData
        binding.isChannelPage = isChannelFragment
        // Applies the pending binding values at once, so the row does not show the previous item's
        // data for a frame.
        binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val event = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        // observeForever is not tied to a lifecycle, so onViewDetachedFromWindow must remove the
        // same observer instance.
        event.observeForever(mStatusBarClickObserver)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        val event = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        event.removeObserver(mStatusBarClickObserver)
    }

    /**
     * This property initializer runs during construction, so the observer exists before any
     * attach, even though it is declared after the attach methods.
     */
    private val mStatusBarClickObserver: Observer<String> = Observer {
        Logger.d(TAG, "mStatusBarClickObserver RECEIVER")
        // Only the confirm message dismisses the dislike view; any other value on the channel is
        // just logged.
        if (it == "STATUS_BAR_CLICK_EVENT_CONFIRM") {
            binding.adCloseView.dismissDislike()
        }
    }

    private fun exposure(
        position: Int,
        np: Pair<String, String>?,
        stream: InfoStream?,
        tab: TopTab?,
        resource: FromResource?
    ) {
        // The !! throws if stream is null. bindViewHolder always passes its non-null item.
        val exposureData = ExposureItemTrackData(
            np, stream!!, null, tab, resource,
            parentPosition = position.toString()
        )
        binding.clItem.exposureBindData = (exposureData)
    }

    private fun loadImage(news: InfoStream, isChannelFragment: Boolean) {
        Logger.d(TAG, "TAG,cover_log->:%s", isRTL())
        val cornerRadius = itemView.resources.getDimension(R.dimen.magic_corner_radius_small)
        // In right-to-left layouts the left and right drawables and the corner arguments swap
        // between covers 1 and 3, so the outer corners stay rounded. Cover 2 is left unchanged.
        if (isRTL()) {
            binding.flCover1.setBackgroundResource(com.hihonor.feed.R.drawable.icon_stroke_bg_right)
            binding.ivCover1.background = ResourceUtils.getDrawableSafely(
                serviceCoreGlobalContext, com.hihonor.feed.R.drawable.shape_three_right_cover_bg
            )
            binding.ivCover1.setCornerRadius(0f, cornerRadius, 0f, cornerRadius)
            binding.flCover3.setBackgroundResource(com.hihonor.feed.R.drawable.icon_stroke_bg_left)
            binding.ivCover3.background = ResourceUtils.getDrawableSafely(
                serviceCoreGlobalContext, com.hihonor.feed.R.drawable.shape_three_left_cover_bg
            )
            binding.ivCover3.setCornerRadius(cornerRadius, 0f, cornerRadius, 0f)
        } else {
            binding.flCover1.setBackgroundResource(com.hihonor.feed.R.drawable.icon_stroke_bg_left)
            binding.ivCover1.background = ResourceUtils.getDrawableSafely(
                serviceCoreGlobalContext, com.hihonor.feed.R.drawable.shape_three_left_cover_bg
            )
            binding.ivCover1.setCornerRadius(cornerRadius, 0f, cornerRadius, 0f)
            binding.flCover3.setBackgroundResource(com.hihonor.feed.R.drawable.icon_stroke_bg_right)
            binding.ivCover3.background = ResourceUtils.getDrawableSafely(
                serviceCoreGlobalContext, com.hihonor.feed.R.drawable.shape_three_right_cover_bg
            )
            binding.ivCover3.setCornerRadius(0f, cornerRadius, 0f, cornerRadius)
        }
        // Indices 0, 1 and 2 map to the three covers in view order, not in reading direction.
        loadImageUrl(binding.ivCover1, news.coverAdImageUrl(0), isChannelPage = isChannelFragment)
        loadImageUrl(binding.ivCover2, news.coverAdImageUrl(1), isChannelPage = isChannelFragment)
        loadImageUrl(binding.ivCover3, news.coverAdImageUrl(2), isChannelPage = isChannelFragment)
    }

    companion object {
        private const val TAG = "AdThreeCoverViewHolder"
        fun openIntroOrHomePage(
            ad: PictureTextExpressAd,
            holder: AdThreeCoverViewHolder,
            view: View
        ) {
            // The enter and exit calls bracket the click so the instrumentation attributes the
            // page launch to this view.
            NBSActionInstrumentation.onClickEventEnter(view)
            // introUrl is used whenever it is non-null, even when it is empty; homePage is opened
            // only when introUrl is null.
            if (ad.introUrl != null) {
                holder.startFeedWebViewActivity(view, ad.introUrl)
            } else {
                holder.startFeedWebViewActivity(view, ad.homePage)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        fun openPrivacyAgreement(
            ad: PictureTextExpressAd,
            holder: AdThreeCoverViewHolder,
            view: View,
        ) {
            NBSActionInstrumentation.onClickEventEnter(view)
            // The privacy URL is passed as is, with no null fallback.
            holder.startFeedWebViewActivity(view, ad.privacyAgreementUrl)
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * open permissions page
         *
         * @param ad PictureTextAd
         */
        fun openPermissionsPage(
            ad: PictureTextExpressAd,
            holder: AdThreeCoverViewHolder,
            view: View,
        ) {
            NBSActionInstrumentation.onClickEventEnter(view)
            // Same pattern as openPrivacyAgreement, but it opens the permissions URL with no
            // fallback.
            holder.startFeedWebViewActivity(view, ad.permissionsUrl)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
