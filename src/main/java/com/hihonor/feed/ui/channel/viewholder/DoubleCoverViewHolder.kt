package com.hihonor.feed.ui.channel.viewholder

import android.view.View
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemDoubleCoverCardListBinding
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.DoubleCoverClickListener

@NBSInstrumented
class DoubleCoverViewHolder(
    val mBinding: ItemDoubleCoverCardListBinding,
    val clickAction: NoDoubleClickAction?,
    val exposureManager: ExposureManager?
) : NormalViewHolder<ItemDoubleCoverCardListBinding>(mBinding, clickAction) {


    override fun bindViewHolder(
        position: Int,
        item: InfoStream,
        ranges: Pair<String, String>?,
        tab: TopTab?,
        fromResource: FromResource?,
        isPreLoad: Boolean
    ) {

        // Only the ends are used: with 3 infos the left side is index 0, the right side is index
        // 2, and the middle entry is never shown.
        val streamData1 = item.bodyJson?.infos?.run {
            firstOrNull()?.toDomainModel()
        }
        val streamData2 = item.bodyJson?.infos?.run {
            lastOrNull()?.toDomainModel()
        }
        mBinding.leftData = streamData1
        mBinding.rightData = streamData2
        // A null side defaults to selected true here, whereas the click handlers fall back to
        // false.
        mBinding.tvTitleLeft.isSelected = streamData1?.isSelected ?: true
        mBinding.tvTitleRight.isSelected = streamData2?.isSelected ?: true
        // A null side passes a null URL to loadImageUrl.
        loadImageUrl(mBinding.rivCoverLeft, streamData1?.coverImageUrl(0), isChannelPage = isPreLoad)
        loadImageUrl(mBinding.rivCoverRight, streamData2?.coverImageUrl(0), isChannelPage = isPreLoad)

        // Only "102" shows the mask and play icon. Any other class or null data hides them on
        // this recycled holder.
        if (streamData1?.infoClass != "102") {
            mBinding.rivMaskLeft.visibility = View.GONE
            mBinding.ivPlayIcLeft.visibility = View.GONE
        } else {
            mBinding.rivMaskLeft.visibility = View.VISIBLE
            mBinding.ivPlayIcLeft.visibility = View.VISIBLE
        }
        if (streamData2?.infoClass != "102") {
            mBinding.rivMaskRight.visibility = View.GONE
            mBinding.ivPlayIcRight.visibility = View.GONE
        } else {
            mBinding.rivMaskRight.visibility = View.VISIBLE
            mBinding.ivPlayIcRight.visibility = View.VISIBLE
        }

        // 双行卡片左右分别用0和1做业务区分
        item.bodyJson?.infos?.run { firstOrNull() }?.toDomainModel()?.let { stream1 ->
            mBinding.clItemLeft.exposureBindData = (
                ExposureItemTrackData(
                    pair = ranges,
                    infoStream = stream1,
                    resourcePosition = LEFT_SUB_POSITION.toString(),
                    topTab = tab,
                    fromResource = fromResource,
                    parentPosition = position.toString()
                )
            )
        }

        // If this side's entry is missing, the let is skipped and the recycled view keeps its
        // previous exposureBindData.
        item.bodyJson?.infos?.run { lastOrNull() }?.toDomainModel()?.let { stream1 ->
            mBinding.clItemRight.exposureBindData = (
                ExposureItemTrackData(
                    pair = ranges,
                    infoStream = stream1,
                    resourcePosition = RIGHT_SUB_POSITION.toString(),
                    topTab = tab,
                    fromResource = fromResource,
                    parentPosition = position.toString()
                )
            )
        }
        // The listener gets the stream, this holder, the bind-time position and the side index,
        // which matches LEFT_SUB_POSITION/RIGHT_SUB_POSITION.
        mBinding.clItemLeft.setOnClickListener(DoubleCoverClickListener(streamData1, this, position, 0))

        mBinding.clItemRight.setOnClickListener(DoubleCoverClickListener(streamData2, this, position, 1))

        // Pushes the leftData/rightData assignments to the views now rather than on the next
        // frame.
        binding.executePendingBindings()
    }

    /**
     * Each sub position serves both as the exposure resourcePosition text ("0" or "1") and as the
     * index sent to onDoubleColumnItemClick.
     */
    companion object {
        const val LEFT_SUB_POSITION = 0
        const val RIGHT_SUB_POSITION = 1

        @JvmStatic
        fun onFirstCoverClick(streamData1: InfoStream?, holder: DoubleCoverViewHolder, position: Int, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            streamData1?.isSelected = false
            holder.mBinding.tvTitleLeft.isSelected = streamData1?.isSelected ?: false
            holder.clickAction?.onDoubleColumnItemClick(view, LEFT_SUB_POSITION, position)
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * Mirrors onFirstCoverClick for the right side, using the right title and
         * RIGHT_SUB_POSITION.
         */
        @JvmStatic
        fun onSecondCoverClick(streamData2: InfoStream?, holder: DoubleCoverViewHolder, position: Int, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            streamData2?.isSelected = false
            holder.mBinding.tvTitleRight.isSelected = streamData2?.isSelected ?: false
            holder.clickAction?.onDoubleColumnItemClick(view, RIGHT_SUB_POSITION, position)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
