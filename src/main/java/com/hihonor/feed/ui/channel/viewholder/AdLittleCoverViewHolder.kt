/*
 * Binds one small-cover ad card in the feed list: it loads the cover, sizes and re-constrains the
 * layout for the device type, wires dislike, six-element links and ad listeners, and attaches
 * exposure tracking data. `bindViewHolder` does all per-item work and reads `item.adData`. The
 * companion handlers are the targets of the six-element link clicks and open a web page through
 * the holder. A status-bar observer is registered while the view is attached and removed on
 * detach, and it closes an open dislike panel when the confirm event arrives.
 */
package com.hihonor.feed.ui.channel.viewholder

import com.jeremyliao.liveeventbus.LiveEventBus
import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdLittleCoverBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import unnamed.AdClickListener4

@NBSInstrumented
class AdLittleCoverViewHolder(
    dataBinding: ItemAdLittleCoverBinding,
    clickAction: NoDoubleClickAction?,
    val sceneCode: String? = null,
) : NormalViewHolder<ItemAdLittleCoverBinding>(dataBinding, clickAction) {

    /**
     * Stored as a field so that `removeObserver` on detach is given the same instance that
     * `observeForever` registered. Only the exact confirm value dismisses the dislike panel; any
     * other value is logged and ignored.
     */
    private val mStatusBarClickObserver = Observer<String?> {
        Logger.d(TAG, "mStatusBarClickObserver RECEIVER")
        when (it) {
            "STATUS_BAR_CLICK_EVENT_CONFIRM" -> {
                binding.adCloseView.dismissDislike()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        position: Int,
        item: InfoStream,
        exposurePage: Pair<String, String>?,
        topTab: TopTab?,
        fromResource: FromResource?,
        isChannelPage: Boolean
    ) {
        loadImageUrl(binding.rivCover, item.coverAdImageUrl(0),
            isChannelPage = isChannelPage)
        // Hidden with INVISIBLE rather than GONE, so the last card keeps the divider's space and
        // matches the height of the other cards.
        binding.divider.visibility = if (isLastItem) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        binding.adLayout.setAdCloseView(binding.adCloseView)
        setModelStyleFromSceneCode(
            binding.tvTitle, binding.tvAuthor, binding.adCloseView, divider = binding.divider,
            clItem = binding.clItem, sceneCode = sceneCode
        )
        // A new listener is set on every bind, so callbacks always capture the item currently
        // bound to this holder.
        binding.adLayout.setDislikeItemClickListener(object : DislikeItemClickListener {
            override fun onCancel() {
                Logger.d(TAG, "onCancel")
            }

            // The ad object is released before the removal is reported. `layoutPosition` is read
            // at click time, so it reflects any shifts in the list since binding.
            override fun onFeedItemClick(position: Int, info: DislikeInfo?, view: View?) {
                item.adData?.data?.release()
                action?.onAdItemDisLikeClick(layoutPosition)
            }

            override fun onShow() {
                Logger.d(TAG, "onShow")
                action?.onDislikeShow()
            }
        })
        // When `adData` or its `data` is null, this block is skipped and the six-element views
        // keep whatever visibility and text a recycled view last had. The row is shown only when
        // `promotionPurpose` is 0; any other value hides it.
        item.adData?.data?.let { ad ->
            if (ad.promotionPurpose != 0) {
                binding.clSixElementsInclude.clSixElements.visibility = View.GONE
                binding.clSixElementsInclude.tvApplyName.visibility = View.GONE
                Logger.d("Non download advertising")
            } else {
                binding.clSixElementsInclude.clSixElements.visibility = View.VISIBLE
                binding.clSixElementsInclude.tvApplyName.visibility = View.VISIBLE
                binding.clSixElementsInclude.tvApplyName.text = "${ad.brand} ${ad.developerName}"
                // A null version clears whatever text the recycled view already had.
                binding.clSixElementsInclude.tvVersion.text = ad.appVersion ?: ""
                // The privacy and permissions links share one listener type and are told apart by
                // the integer argument. The source link uses a different constructor.
                binding.clSixElementsInclude.tvPrivacy.setOnClickListener(AdClickListener4(this, ad, 0))
                binding.clSixElementsInclude.tvPermissions.setOnClickListener(AdClickListener4(this, ad, 1))
                binding.clSixElementsInclude.tvSource.setOnClickListener(AdClickListener4(ad, this))
            }
        }
        // Both branches keep the cover at a 3:2 ratio: 144×96 dip (1.5) on this device class and
        // 108×72 dip (1.5) otherwise.
        if (DeviceUtils.isOpenTahitiOrPad()) {
            // Larger cover; title pinned to the top and info block stretched to the bottom
            binding.clRightCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_144_dip)
                height = binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_96_dip)
            }
            // The set is cloned from the live layout, so only the listed anchors change. Clearing
            // first drops the old anchor on that side before the new one is connected.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clItem)
            constraintSet.clear(R.id.tv_title, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.tv_title, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.clear(R.id.layout_info, ConstraintSet.TOP)
            constraintSet.connect(R.id.layout_info, ConstraintSet.TOP, R.id.tv_title, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.layout_info, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.clItem)
        } else {
            binding.clRightCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_108_dip)
                height = binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_72_dip)
            }
            // The title's bottom is anchored above the apply-name text, and the info block sits
            // under the title.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clItem)
            constraintSet.connect(R.id.tv_title, ConstraintSet.BOTTOM, R.id.tv_apply_name, ConstraintSet.TOP)
            constraintSet.connect(R.id.layout_info, ConstraintSet.TOP, R.id.tv_title, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.clItem)
        }
        // Runs before the ad data is handed to the item view and the listeners, so they see the
        // updated bind state and position.
        AdUtil.updateBindStateAndPosition(position, item.adData)
        binding.clItem.setMediaAdData(item.adData)
        setAdListener(item.adData?.data, binding.adLayout, binding.adDownload)
        exposure(position, exposurePage, item, topTab, fromResource)
        // `executePendingBindings` applies the new data at once instead of on the next frame, so a
        // recycled view does not briefly show the previous ad.
        binding.data = item.adData
        binding.isChannelPage = isChannelPage
        binding.executePendingBindings()
    }

    /**
     * Replaces the item view's exposure data on each bind. The position is passed as a string, so
     * position 5 is stored as "5".
     */
    private fun exposure(
        position: Int, exposurePage: Pair<String, String>?, stream: InfoStream,
        topTab: TopTab?,
        fromResource: FromResource?
    ) {
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                exposurePage, stream, null, topTab,
                fromResource, parentPosition = position.toString()
            )
        )
    }

    /**
     * Each attach adds the observer and each detach removes it, so a holder listens only while it
     * is on screen.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val event = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        event.observeForever(mStatusBarClickObserver)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        val event = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        event.removeObserver(mStatusBarClickObserver)
    }

    companion object {
        private const val TAG = "AdLittleCoverViewHolder"

        /**
         * The privacy, permissions and intro clicks of the six-elements row (AdClickListener4, codes 0, 1, 2).
         */
        @JvmStatic
        fun handlePrivacyClick(ad: PictureTextExpressAd, holder: AdLittleCoverViewHolder, view: View?) {
            holder.startFeedWebViewActivity(view, ad.privacyAgreementUrl)
        }

        @JvmStatic
        fun handlePermissionsClick(ad: PictureTextExpressAd, holder: AdLittleCoverViewHolder, view: View?) {
            holder.startFeedWebViewActivity(view, ad.permissionsUrl)
        }

        @JvmStatic
        fun handleIntroClick(ad: PictureTextExpressAd, holder: AdLittleCoverViewHolder, view: View?) {
            // A null `introUrl` falls back to the ad's home page; an empty string is still opened
            // as given.
            if (ad.introUrl != null) {
                holder.startFeedWebViewActivity(view, ad.introUrl)
            } else {
                holder.startFeedWebViewActivity(view, ad.homePage)
            }
        }
    }
}
