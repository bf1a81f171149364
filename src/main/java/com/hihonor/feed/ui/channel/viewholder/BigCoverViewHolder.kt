/*
 * Binds one feed item into a big-cover card: scene-code styling, the cover image, the video
 * overlays, click handlers and exposure tracking data, then flushes the data binding. A cover
 * taller than it is wide is loaded by a posted Runnable, so the view's width and height at run
 * time can size a rounded-surface transformation. That Runnable is kept in pendingCoverLoad and
 * removed at the start of each rebind, so a load posted for a previous item is dropped if it has
 * not run yet. Wide or square covers load at once with no transformation.
 */
package com.hihonor.feed.ui.channel.viewholder

import android.annotation.SuppressLint
import android.view.View
import com.hihonor.feed.R
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemBigCoverBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.servicecore.utils.Logger
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.TimeFormatUtils

@NBSInstrumented
open class BigCoverViewHolder(
    dataBinding: ItemBigCoverBinding,
    clickAction: NoDoubleClickAction?,
    val sceneCode: String? = null
) : NormalViewHolder<ItemBigCoverBinding>(dataBinding, clickAction) {

    /**
     * The cover load posted by the latest bind, or null; kept only so the next bind can cancel it.
     */
    private var pendingCoverLoad: Runnable? = null

    override fun bindViewHolder(
        position: Int,
        item: InfoStream,
        ranges: Pair<String, String>?,
        tab: TopTab?,
        fromResource: FromResource?,
        isPreload: Boolean
    ) {
        binding.apply {
            setModelStyleFromSceneCode(
                tvTitle,
                tvAuthor,
                cancelImage = ivCancelImg,
                divider = divider,
                clItem = clItem,
                sceneCode = sceneCode
            )
            tvTitle.isSelected = item.isSelected
            // Missing sizes become 0. For example, 0x0, 800x600 and equal sizes all take the
            // immediate path, while 600x800 (width x height) takes the posted path.
            val coverWidth = item.coverImageWidth(0) ?: 0
            val coverHeight = item.coverImageHeight(0) ?: 0
            // This must run before any new post; otherwise a recycled holder could run the old
            // item's load after this bind and show the wrong cover.
            pendingCoverLoad?.let { rivCover.removeCallbacks(it) }
            pendingCoverLoad = null
            if (coverHeight > coverWidth) { //竖图
                val coverLoad = Runnable { loadCoverImage(item, isPreload) }
                pendingCoverLoad = coverLoad
                // Posting defers the load to a later message-queue turn, so loadCoverImage reads
                // the view's size as it is then, not at bind time.
                rivCover.post(coverLoad)

            } else {
                rivCover.apply {
                    loadImageUrl(
                        this, item.coverImageUrl(0), isChannelPage = isPreload
                    )
                }
            }

            // The three video overlays share the same "102" test. Any other infoClass, null
            // included, sets GONE, which resets a recycled holder.
            rivMask.visibility = if (item.infoClass == "102") View.VISIBLE
            else View.GONE

            ivPlayIc.visibility = if (item.infoClass == "102") View.VISIBLE
            else View.GONE

            tvVideoDuration.visibility = if (item.infoClass == "102") View.VISIBLE
            else View.GONE
            tvVideoDuration.text = TimeFormatUtils.formatDuration(item.videoDuration())

            // After reporting the click, this clears the item's selected flag and copies it to the
            // title, so the title state follows item.isSelected.
            root.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // layoutPosition is read when the click happens, not captured from the bind-time
                // position.
                action?.onItemClick(view, layoutPosition)
                item.isSelected = false
                tvTitle.isSelected = item.isSelected
                NBSActionInstrumentation.onClickEventExit()
            }

            // Reports the clicked view through the same onItemClick but leaves the selection
            // untouched.
            ivCancel.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                action?.onItemClick(view, layoutPosition)
                NBSActionInstrumentation.onClickEventExit()
            }

            exposure(position, ranges, item, tab, fromResource)
            setData(item)
            executePendingBindings()
        }
    }

    private fun exposure(
        position: Int,
        ranges: Pair<String, String>?,
        item: InfoStream,
        tab: TopTab?,
        fromResource: FromResource?
    ) {
        // resourcePosition is null because this card has no sub-items; parentPosition is the
        // adapter position as text.
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                pair = ranges,
                infoStream = item,
                resourcePosition = null,
                topTab = tab,
                fromResource = fromResource,
                parentPosition = position.toString()
            )
        )
    }

    /**
     * Logs the view's measured size and the URL, then loads with a transformation built from the
     * current width, height and the ui_16_dip pixel size. If the view is still unmeasured, zeros
     * are passed through.
     */
    private fun ItemBigCoverBinding.loadCoverImage(streamData: InfoStream, isPreload: Boolean) {
        Logger.d("${rivCover.width}" + "," + "${rivCover.height}")
        Logger.d(streamData.coverImageUrl(0))
        loadImageUrl(
            rivCover,
            streamData.coverImageUrl(0),
            SCardSurfaceTransformation(
                rivCover.context,
                rivCover.width,
                rivCover.height,
                rivCover.resources.getDimensionPixelSize(R.dimen.ui_16_dip)
            ),
            isChannelPage = isPreload
        )
    }


}
