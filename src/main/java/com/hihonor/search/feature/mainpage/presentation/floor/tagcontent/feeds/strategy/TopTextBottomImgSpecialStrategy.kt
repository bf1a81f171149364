/*
 * Binds a special feed card that shows a title above a large cover image. The card's height and
 * the cover's width come either from the home view model or from a fixed size. The HomeViewModel2
 * passed to the constructor supplies loadingState, which is read on each bind and used as a pixel
 * height. onCreateViewHolder and onBindViewHolder share the binding class through a cast. Binding
 * loads the cover, rounds the root's corners and attaches one click listener. It then sizes the
 * card and, in one branch only, loads a blurred backdrop.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AppContextHolder2
import unnamed.AwarenessInstallChecker
import unnamed.BlurUtil2
import unnamed.ClickDispatcher
import unnamed.DeviceUtil2
import unnamed.DrawableUtils
import unnamed.HomeViewModel2
import unnamed.ItemResultFeedTopTextBottomImgBinding
import unnamed.ResultFeedHolder
import unnamed.ScreenUtils
import unnamed.StringFormatter
import unnamed.ResourceUtils

@NBSInstrumented
/**
 * 上文下图特殊卡
 */
class TopTextBottomImgSpecialStrategy(private val homeState: HomeViewModel2) :
    Strategy<ResultFeed.TopTextBottomImgSpecial, ResultFeedHolder>() {

    override fun onBindViewHolder(
        holder: ResultFeedHolder,
        `data`: ResultFeed.TopTextBottomImgSpecial,
        position: Int
    ) {
        // Only TopTextBottomImgSpecial items and holders from onCreateViewHolder
        // may reach this method.
        val source = `data`
        val resultFeedBinding =
            holder.binding as ItemResultFeedTopTextBottomImgBinding
        resultFeedBinding.tvFeedTitle.text = source.title
        AwarenessInstallChecker.setImageBackground(
            resultFeedBinding.ivFeedCover,
            source.cover.url,
            preLoad = true
        )
        // The rounding is applied to the root view rather than to the cover image alone.
        DrawableUtils.applyCornerRadius(
            resultFeedBinding.root, ResourceUtils.getDimension(R.dimen.magic_corner_radius_large),
            cornerType = 11
        )
        //点击事件
        holder.itemView.setOnClickListener(
            ClickDispatcher(source, position, holder, 14)
        )
        //背景
        val cover = source.cover
        // A null loadingState value falls back to 0. That 0 becomes the item height in the first
        // branch and is passed to the blur loader in the second.
        val oldHeight = homeState.loadingState.value ?: 0
        // When isSplitAllowed() is false, the blur layer is hidden, the item takes the view-model
        // height and the cover box fills its parent's width. Otherwise the item height and the
        // cover width are both a fixed 336dp, for example 1008px at density 3.
        if (!DeviceUtil2.isSplitAllowed()) {
            resultFeedBinding.ivBlurBg.visibility = View.GONE
            val viewHeight = resultFeedBinding.itemView.layoutParams
            viewHeight.height = oldHeight
            resultFeedBinding.itemView.layoutParams = viewHeight
            val viewWidth = resultFeedBinding.llCover.layoutParams
            viewWidth.width = ViewGroup.LayoutParams.MATCH_PARENT
            resultFeedBinding.llCover.layoutParams = viewWidth
        } else {
            val coverWidth: Int = ScreenUtils.dpToPx(
                AppContextHolder2.getAppContext(), 336f
            )
            val viewHeight = resultFeedBinding.itemView.layoutParams
            viewHeight.height = coverWidth
            resultFeedBinding.itemView.layoutParams = viewHeight
            val viewWidth = resultFeedBinding.llCover.layoutParams
            viewWidth.width = coverWidth
            resultFeedBinding.llCover.layoutParams = viewWidth
            // The blur view is made visible here because the other branch hides it, and the holder
            // may be recycled between the two.
            resultFeedBinding.ivBlurBg.visibility = View.VISIBLE
            // The loader receives a placeholder color, the cover URL, the view-model height and
            // the 336dp pixel value three times.
            BlurUtil2.loadBlurImage(
                resultFeedBinding.ivBlurBg,
                com.hihonor.uikit.hwresources.R.color.magic_placeholder_inverse,
                cover?.url,
                oldHeight,
                coverWidth,
                coverWidth,
                coverWidth,
                true
            )
        }
        //cd
        resultFeedBinding.ivFeedCover.contentDescription =
                AppContextHolder2.getAppContext().getString(R.string.accessibility_content_cover)
    }

    /**
     * The view is inflated unattached for the RecyclerView to add. Its binding class must match
     * the cast in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ResultFeedHolder(
            ItemResultFeedTopTextBottomImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
