/*
 * Deletes the video currently shown on the detail screen and resumes playback on whatever takes
 * its place. invoke reports the current item as over and, only for position 0 while
 * isDeleteFirstVideo is false, posts its infoIdJson on the "feedback_delete" LiveEventBus channel.
 * It then submits a copy of the list without the current position and increments deleteVideoNum.
 * Once the adapter takes the new list, handleDeletedList chooses between an empty-data notice,
 * replaying the item that moved into the same slot, and stepping back one slot when the last item
 * was removed.
 */
package com.hihonor.feed.ui.littlevideo.activity

import androidx.lifecycle.lifecycleScope
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.databinding.ActivityLittleVideoDetailBinding
import com.hihonor.feed.extension.delayRun
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.launch
import com.jeremyliao.liveeventbus.LiveEventBus

class DeleteCurrentVideoCallback(private val activity: LittleVideoDetailActivity) : () -> Unit {
    override fun invoke() {
        this.activity.reportVideoOver(this.activity.adapter.currentItem)
        Logger.d("LittleVideoDetailActivity_TAG", "delete video release done")
        if (this.activity.adapter.currentPosition == 0 && !this.activity.isDeleteFirstVideo) {
            val currentItem = this.activity.adapter.currentItem
            val infoIdJson = currentItem?.infoIdJson
            if (infoIdJson != null) {
                // Get or create the "feedback_delete" channel, then post the deleted item's id on it
                val channel = LiveEventBus.get<Any>("feedback_delete")
                channel.post(infoIdJson)
            }
        }
        // Guards removeAt: with an empty list, or a position at or past the end, nothing is
        // removed and deleteVideoNum is left unchanged.
        if (!this.activity.adapter.getCurrentList().isEmpty() && this.activity.adapter.currentPosition < this.activity.adapter.getCurrentList().size) {
            // Removal works on a copy, so the adapter's current list is not mutated and submitList
            // receives a distinct list.
            val arrayList = this.activity.adapter.getCurrentList().toMutableList()
            arrayList.removeAt(this.activity.adapter.currentPosition)
            val littleVideoDetailActivity = this.activity
            littleVideoDetailActivity.deleteVideoNum = littleVideoDetailActivity.deleteVideoNum + 1
            this.activity.adapter.submitList(arrayList) {
                handleDeletedList(this.activity, arrayList)
            }
        }
        // Measured against the list the adapter reports at this moment. Example: 10 items at
        // position 6 leave 4 ahead, and 4 < 5 requests another page with false.
        if (this.activity.adapter.getCurrentList().size - this.activity.adapter.currentPosition < 5) {
            this.activity.viewModel.loadVideoList(this.activity.viewModel.categoryDrawId, false)
        }
    }

    companion object {
        /**
         * Picks its case from the new size. Example: deleting position 1 of 3 leaves size 2 and
         * position 1, so the middle branch plays the video that moved up into slot 1. Deleting
         * position 2 of 3 leaves position 2 equal to size 2, so the last branch steps back to slot
         * 1.
         */
        fun handleDeletedList(activity: LittleVideoDetailActivity, list: List<LittleVideoData?>) {
            if (activity.adapter.getCurrentList().isEmpty()) {
                activity.viewModel.isEmptyData = true
                activity.adapter.mHasMoreData = false
                activity.adapter.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
                activity.viewModel.noticeState.postValue(1)
            } else if (activity.adapter.currentPosition != activity.adapter.getCurrentList().size) {
                activity.lifecycleScope.launch {
                    if (activity.adapter.currentPosition > 0) {
                        activity.adapter.hideCoverG(activity.adapter.currentPosition - 1)
                        activity.delayRun(50) {
                            activity.adapter.showCover(
                                activity.adapter.currentPosition - 1
                            )
                        }
                    }
                }
                activity.viewModel.cacheSmallVideoPreStrategySources(list.filterNotNull(), true)
                (activity.mBinding as ActivityLittleVideoDetailBinding).recyclerView.scrollToPosition(
                    activity.adapter.currentPosition
                )
                // The 50 ms delay after scrollToPosition gives the RecyclerView time to lay out
                // the target, since findViewByPosition returns null for a position with no
                // attached view. If currentItem is null, nothing is played or reported.
                activity.delayRun(50) {
                    val currentItem = activity.adapter.currentItem
                    if (currentItem != null) {
                        activity.hideAdMoreBtn(currentItem)
                        val findViewByPosition = activity.layoutManager.findViewByPosition(
                            activity.adapter.currentPosition
                        )
                        activity.adapter.play(
                            findViewByPosition,
                            currentItem,
                            activity.adapter.currentPosition
                        )
                        activity.reportVideoPlay(currentItem)
                    }
                }
            } else {
                activity.viewModel.cacheSmallVideoPreStrategySources(list.filterNotNull(), true)
                val littleVideoDetailActivity = activity
                // The removed item was the last one, so the position moves back one. setCurPos
                // keeps the layout manager in step before the scroll.
                littleVideoDetailActivity.adapter.currentPosition = littleVideoDetailActivity.adapter.currentPosition - 1
                activity.layoutManager.setCurPos(activity.adapter.currentPosition)
                (activity.mBinding as ActivityLittleVideoDetailBinding).recyclerView.scrollToPosition(
                    activity.adapter.currentPosition
                )
                activity.delayRun(50) {
                    val currentItem = activity.adapter.currentItem
                    if (currentItem != null) {
                        activity.hideAdMoreBtn(currentItem)
                        val findViewByPosition = activity.layoutManager.findViewByPosition(
                            activity.adapter.currentPosition
                        )
                        activity.adapter.play(
                            findViewByPosition,
                            currentItem,
                            activity.adapter.currentPosition
                        )
                        activity.reportVideoPlay(currentItem)
                    }
                }
            }
        }
    }
}
