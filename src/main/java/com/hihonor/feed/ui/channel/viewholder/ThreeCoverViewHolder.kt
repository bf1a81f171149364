/*
 * Binds a feed card with three cover images to its data-bound layout. bindViewHolder drives the
 * whole flow: it calls loadImage first, then applies scene-code styling and wires the click
 * handlers, then attaches exposure tracking data, and last sets the binding variables. loadImage
 * swaps the left and right stroke backgrounds and corner rounding between the first and third
 * covers depending on layout direction, then loads all three image URLs. The title's selected
 * state mirrors item.isSelected and is cleared on a root click.
 */
package com.hihonor.feed.ui.channel.viewholder

import android.annotation.SuppressLint

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemThreeCoverBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.hwresources.R

/**
 * sceneCode is stored as given, null by default, and is passed to setModelStyleFromSceneCode on
 * every bind.
 */
open class ThreeCoverViewHolder(dataBinding: ItemThreeCoverBinding, clickAction: NoDoubleClickAction?, val sceneCode: String? = null) : NormalViewHolder<ItemThreeCoverBinding>(dataBinding, clickAction) {
    companion object {
        private const val TAG = "ThreeCoverViewHolder"
    }

    /**
     * Stores exposure tracking data on clItem; resourcePosition stays null and headerCount goes
     * into parentPosition as a string, so a headerCount of 2 is sent as "2".
     */
    private fun exposure(
        headerCount: Int,
        page: Pair<String, String>?,
        infoStream: InfoStream,
        topTab: TopTab?,
        fromResource: FromResource?,
    ) {
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                pair = page,
                infoStream = infoStream,
                resourcePosition = null,
                topTab = topTab,
                fromResource = fromResource,
                parentPosition = headerCount.toString()
            )
        )
    }

    /**
     * Only ivCover1 and ivCover3 get a stroke background, a shape background and corner radii
     * here; ivCover2 gets none of these, only its image.
     */
    private fun loadImage(infoStream: InfoStream, isChannelPage: Boolean) {
        Logger.d(TAG, "cover_log->:%s", isRTL())
        val cornerRadius =
            itemView.resources.getDimension(R.dimen.magic_corner_radius_small)
        // In RTL, cover1 takes the right-side assets and radii (0, r, 0, r) and cover3 takes the
        // left-side ones (r, 0, r, 0); the else branch mirrors this exactly.
        if (isRTL()) {
            binding.flCover1.setBackgroundResource(com.hihonor.feed.R.drawable.icon_stroke_bg_right)
            binding.ivCover1.background = ResourceUtils.getDrawableSafely(
                serviceCoreGlobalContext,com.hihonor.feed.R.drawable.shape_three_right_cover_bg
            )
            binding.ivCover1.apply {
                setCornerRadius(0f, cornerRadius, 0f, cornerRadius)
            }

            //RTL,cover3 是左图，cover1是右图
            binding.flCover3.setBackgroundResource(com.hihonor.feed.R.drawable.icon_stroke_bg_left)
            binding.ivCover3.background = ResourceUtils.getDrawableSafely(
                serviceCoreGlobalContext,com.hihonor.feed.R.drawable.shape_three_left_cover_bg
            )
            binding.ivCover3.apply {
                setCornerRadius(cornerRadius, 0f, cornerRadius, 0f)
            }
        } else {
            binding.flCover1.setBackgroundResource(com.hihonor.feed.R.drawable.icon_stroke_bg_left)
            binding.ivCover1.background = ResourceUtils.getDrawableSafely(
                serviceCoreGlobalContext,com.hihonor.feed.R.drawable.shape_three_left_cover_bg
            )
            binding.ivCover1.apply {
                setCornerRadius(cornerRadius, 0f, cornerRadius, 0f)
            }

            //非RTL,cover1 是左图，cover3是右图
            binding.flCover3.setBackgroundResource(com.hihonor.feed.R.drawable.icon_stroke_bg_right)
            binding.ivCover3.background = ResourceUtils.getDrawableSafely(
                serviceCoreGlobalContext,com.hihonor.feed.R.drawable.shape_three_right_cover_bg
            )
            binding.ivCover3.apply {
                setCornerRadius(0f, cornerRadius, 0f, cornerRadius)
            }
        }
        // Cover slots map to indices 0, 1 and 2 of the item's cover URLs, in order, whatever the
        // layout direction.
        loadImageUrl(binding.ivCover1, infoStream.coverImageUrl(0), isChannelPage = isChannelPage)
        loadImageUrl(binding.ivCover2, infoStream.coverImageUrl(1), isChannelPage = isChannelPage)
        loadImageUrl(binding.ivCover3, infoStream.coverImageUrl(2), isChannelPage = isChannelPage)
    }

    /**
     * Called for each bind, so every listener and background is set again on each recycle and the
     * last bind wins.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindViewHolder(
        headerCount: Int,
        item: InfoStream,
        page: Pair<String, String>?,
        fromTab: TopTab?,
        resource: FromResource?,
        isChannelPage: Boolean
    ) {
        loadImage(item, isChannelPage)
        setModelStyleFromSceneCode(
            binding.tvTitle,
            binding.tvAuthor,
            cancelImage = binding.ivCancelImg,
            divider = binding.divider,
            clItem = binding.clItem,
            sceneCode = sceneCode
        )
        // Restores the title's selected state from the item, so a recycled view does not keep the
        // previous item's state.
        binding.tvTitle.isSelected = item.isSelected
        // The click is reported first, then the flag is cleared on both the item and the view, so
        // a later rebind also shows it cleared.
        binding.root.setOnClickListener {
            action?.onItemClick(it, layoutPosition)
            item.isSelected = false
            binding.tvTitle.isSelected = item.isSelected
        }
        // The cancel view reports through the same onItemClick, passing itself as the source view;
        // nothing happens when action is null.
        binding.ivCancel.setOnClickListener {
            action?.onItemClick(it, layoutPosition)
        }
        exposure(headerCount, page, item, fromTab, resource)
        // executePendingBindings applies the new data and isChannelPage right away instead of
        // waiting for the next frame.
        binding.data = item
        binding.isChannelPage = isChannelPage
        binding.executePendingBindings()
    }
}
