/*
 * Binds one feed item into a list row that has an optional cover image on the right. Each bind
 * runs in a fixed order: adapter() sets the divider and first-row margins, refresh() sizes the
 * cover and rewires the title/author constraints for tablet or phone layout, and then the scene
 * style, cover image, watch count, click handlers, exposure data and data binding are applied. The
 * row is recycled, so every visibility and constraint is set again on each bind rather than
 * assumed from the layout file.
 */
package com.hihonor.feed.ui.channel.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.hihonor.feed.R
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemRightCoverBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.utils.NumberFormatUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Row holder whose sceneCode is passed unchanged to setModelStyleFromSceneCode on every bind; the
 * class is open so other row types can extend it.
 */
@NBSInstrumented
open class RightCoverViewHolder(
    dataBinding: ItemRightCoverBinding,
    clickAction: NoDoubleClickAction?,
    val sceneCode: String? = null
) : NormalViewHolder<ItemRightCoverBinding>(dataBinding, clickAction) {

    private fun adapter() {
        // The divider is hidden only under the last row. The first row's title gets a 12dip top
        // and 16dip end margin, and its cover frame gets 12dip top and bottom margins; setMargins
        // takes left, top, right, bottom.
        binding.divider.visibility = if (isLastItem) View.GONE else View.VISIBLE
        if (isFirstItem) {
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0, binding.tvTitle.context.resources.getDimensionPixelSize(
                    R.dimen.ui_12_dip
                ), binding.tvTitle.context.resources.getDimensionPixelSize(
                    R.dimen.ui_16_dip
                ), 0
            )
            (binding.clRightCover.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0, binding.rivCover.context.resources.getDimensionPixelSize(
                    R.dimen.ui_12_dip
                ),
                0,
                binding.rivCover.context.resources.getDimensionPixelSize(
                    R.dimen.ui_12_dip
                )
            )
        }
    }

    private fun exposure(
        position: Int,
        exposurePage: Pair<String, String>?,
        infoStream: InfoStream,
        tab: TopTab?,
        resource: FromResource?
    ) {
        // Attaches exposure-tracking data to the item container; a null tab gives an empty tab id,
        // and the adapter position is passed as a string parent position.
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                exposurePage,
                infoStream,
                null,
                tab,
                resource,
                tab?.topTabId ?: "",
                parentPosition = position.toString()
            )
        )
    }

    private fun refresh(isTablet: Boolean) {
        // Both branches clone the current constraints, so changes made by an earlier bind stay
        // unless overwritten here. In ConstraintSet, 3 is TOP, 4 is BOTTOM and 0 is PARENT_ID.
        if (isTablet) {
            binding.clRightCover.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width =
                        binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_144_dip)
                    height =
                        binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_96_dip)
                    // Assigning layoutParams back is what makes the view lay out again with the
                    // new size.
                    layoutParams = this
                }
            }
            ConstraintSet().apply {
                clone(binding.clItem)
                // Tablet: the cover is 144x96dip, the title is pinned to the parent's top and the
                // author bar to the parent's bottom, so they sit at opposite ends of the row.
                clear(R.id.tv_title, 4)
                connect(R.id.tv_title, 3, 0, 3)
                clear(R.id.ll_author, 3)
                connect(R.id.ll_author, 4, 0, 4)
                applyTo(binding.clItem)
            }

        } else {
            // Phone: the cover is 108x72dip with 12dip top and bottom margins.
            binding.clRightCover.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width =
                        binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_108_dip)
                    height =
                        binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_72_dip)
                    setMargins(
                        0,
                        binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip),
                        0,
                        binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                    )
                    layoutParams = this
                }
            }
            ConstraintSet().apply {
                clone(binding.clItem)
                // Title bottom and author top point at each other, which forms a vertical chain so
                // the two move as one block.
                clear(R.id.tv_title, 4)
                connect(R.id.tv_title, 4, R.id.ll_author, 3)
                clear(R.id.ll_author, 3)
                connect(R.id.ll_author, 3, R.id.tv_title, 4)
                applyTo(binding.clItem)
            }
        }
    }

    override fun bindViewHolder(
        position: Int,
        item: InfoStream,
        exposurePage: Pair<String, String>?,
        tab: TopTab?,
        resource: FromResource?,
        isFoldPhone: Boolean
    ) {
        adapter()
        // The item's own flag wins when it is non-null; otherwise the device check decides the
        // layout.
        refresh(item.isOpenTahitiOrPad ?: DeviceUtils.isOpenTahitiOrPad())
        binding.run {
            setModelStyleFromSceneCode(
                tvTitle, tvAuthor, cancelImage = ivCancelImg, divider = divider,
                clItem = clItem, sceneCode = sceneCode
            )
            tvTitle.isSelected = item.isSelected
            // A cover is shown only when coverMode() is 3 and the first cover URL is non-empty;
            // isFoldPhone is passed on as isChannelPage.
            if (item.coverMode() == 3 && !item.coverImageUrl(0).isNullOrEmpty()) {
                clRightCover.visibility = View.VISIBLE
                spaceView.visibility = View.VISIBLE
                loadImageUrl(
                    rivCover,
                    url = item.coverImageUrl(0),
                    isChannelPage = isFoldPhone
                )
            } else {
                clRightCover.visibility = View.GONE
                spaceView.visibility = View.GONE
                // 无封面时作者栏紧贴标题下方
                ConstraintSet().apply {
                    // This runs after refresh(), so in tablet mode the author bar also gains a top
                    // link to the title's bottom.
                    clone(clItem)
                    connect(R.id.ll_author, 3, R.id.tv_title, 4)
                    applyTo(clItem)
                }
            }

            //显示视频浏览量
            binding.tvVideoWatchCount.visibility =
                if (item.infoClass == "102") View.VISIBLE else View.GONE
            // The mask and play icon follow the same infoClass "102" test as the watch count, so
            // all three appear or hide together.
            binding.rivMask.visibility =
                if (item.infoClass == "102") View.VISIBLE else View.GONE
            binding.ivPlayIc.visibility =
                if (item.infoClass == "102") View.VISIBLE else View.GONE
            // The text is set even when the count is hidden. A null or non-numeric readCount
            // formats as 0, and a NumberFormatException also falls back to formatting 0.
            binding.tvVideoWatchCount.text = try {
                NumberFormatUtils.formatBigNum(
                    binding.tvVideoWatchCount.context.resources,
                    item.readCount()?.toIntOrNull() ?: 0
                )
            } catch (e: NumberFormatException) {
                NumberFormatUtils.formatBigNum(binding.tvVideoWatchCount.context.resources, 0)
            }

            // After reporting the click with the current layoutPosition, the selection flag is
            // cleared on both the item and the title, so a rebind keeps the cleared state.
            root.setOnClickListener {
                action?.onItemClick(it, layoutPosition)
                item.isSelected = false
                tvTitle.isSelected = item.isSelected
            }

            // The cancel button is shown and clickable only when the body has no honorInfoId;
            // otherwise it is INVISIBLE and still keeps its space. It reports through the same
            // onItemClick, so the listener can tell the two apart only by the view it receives.
            if (item.bodyJson?.honorInfoId.isNullOrEmpty()) {
                ivCancel.visibility = View.VISIBLE
                ivCancel.setOnClickListener {
                    action?.onItemClick(it, layoutPosition)
                }
            } else {
                ivCancel.visibility = View.INVISIBLE
            }
            exposure(position, exposurePage, item, tab, resource)
            setData(item)
            // Forces the pending binding to run now, so the row has its final content before it is
            // measured and drawn.
            executePendingBindings()
        }
    }
}
