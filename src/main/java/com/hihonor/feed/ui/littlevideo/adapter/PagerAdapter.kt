/*
 * Extends BaseAdapter with a load-more footer whose spinner and text follow mHasMoreData and
 * mLoadMoreStatus. A tap on that footer retries a failed load by switching to LOADING and calling
 * onLoadMoreListener. It also keeps public counters for plays without ads, plays with ads and play
 * errors, plus the current position, which needCountPlayedNum compares. Footer refreshes run
 * through the owner's lifecycleScope and are dropped while RecyclerView computes a layout.
 */
package com.hihonor.feed.ui.littlevideo.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.databinding.ItemLoadMoreFooterLayoutBinding
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DiffUtil

abstract class PagerAdapter<T : Any> constructor(lifecycleOwner: LifecycleOwner?, diffCallback: DiffUtil.ItemCallback<T>) :
    BaseAdapter<T>(lifecycleOwner, diffCallback) {

    companion object {
        const val TAG = "PagerAdapter"
    }

    var countVideoPlayedNumNotAd = 0

    var countVideoPlayedNumAd = 0

    var countVdeoPlayErrorNum = 0

    var mCurrentPosition = 0


    override fun bindLoadMoreFooterHolder(binding: ItemLoadMoreFooterLayoutBinding) {
        // With no more data, both views are hidden, and this call returns before setting the click
        // listener.
        if (!mHasMoreData) {
            binding.pbLoading.visibility = View.GONE
            binding.tvState.visibility = View.GONE
            binding.tvState.setText(R.string.no_more_services)
            return
        } else {
            binding.tvState.visibility = View.VISIBLE
            when (mLoadMoreStatus) {
                LoadMoreStatus.LOAD_MORE_FAILURE -> {
                    binding.pbLoading.visibility = View.GONE
                    binding.tvState.setText(R.string.loading_failed_please_retry)
                }

                LoadMoreStatus.LOADING -> {
                    binding.pbLoading.visibility = View.VISIBLE
                    binding.tvState.setText(R.string.common_loading)
                }

                else -> {
                    // Any other status, including idle, shows the same spinner and text as
                    // LOADING.
                    binding.pbLoading.visibility = View.VISIBLE
                    binding.tvState.setText(R.string.common_loading)
                }
            }
        }
        binding.root.setOnClickListener {
            // Repeated quick taps are dropped, so one failure gives at most one retry request.
            if (DoubleClickUtils.isDoubleClick()) {
                return@setOnClickListener
            }

            if (mHasMoreData && mLoadMoreStatus == LoadMoreStatus.LOAD_MORE_FAILURE) {
                Logger.d(TAG, "load_more_log:%s", "onclick retry")
                // The status becomes LOADING before the listener runs, so a second tap or the
                // preload check already sees a load in progress.
                mLoadMoreStatus = LoadMoreStatus.LOADING
                onLoadMoreListener?.invoke()
            }
        }
    }


    fun needCountPlayedNum(): Boolean {

        Logger.d("questionnaire survey,countplayed: $countVideoPlayedNumNotAd, ad: $countVideoPlayedNumAd,playError: $countVdeoPlayErrorNum, current: $mCurrentPosition")
        // True while the three counts together are below mCurrentPosition + 1: counts 2 + 1 + 0 =
        // 3 at position 3 give 3 < 4, true; at position 2 they give 3 < 3, false.
        return countVideoPlayedNumNotAd + countVideoPlayedNumAd + countVdeoPlayErrorNum < mCurrentPosition + 1

    }

    // Skips the refresh while RecyclerView is computing a layout
    override fun updateLoadMoreStatus() {
        // Notifying the adapter during layout makes RecyclerView throw, so the update is skipped
        // here and is not retried later.
        if (recyclerViewOrNull?.isComputingLayout == true) {
            Logger.e(
                TAG,
                "updateLoadMoreStatus cannot refresh is scrolling or layout:${recyclerViewOrNull?.scrollState}"
            )
        } else {
            // With no owner nothing is refreshed, and the launched work is cancelled when the
            // owner's lifecycle is destroyed.
            owner?.lifecycleScope?.launch {
                notifyItemChanged()
            }
        }
    }
}
