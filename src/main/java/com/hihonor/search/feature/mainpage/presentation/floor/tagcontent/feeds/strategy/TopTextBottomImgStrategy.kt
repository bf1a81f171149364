/*
 * Binds a feed card with a title above a cover image, along with a brand row showing a name, an
 * icon and a verified badge. The cover's height is kept at a 16:9 ratio of either the home view
 * model's loadingState value or a fixed width. onCreateViewHolder inflates the binding that
 * onBindViewHolder later casts back, so the two must use the same class. Binding fills in text and
 * images, then attaches the item and brand click listeners. It gives the content area its own copy
 * of the per-instance background template, then sizes the cover and, in one branch, loads a
 * blurred backdrop.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy

import android.graphics.drawable.GradientDrawable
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
import unnamed.CacheUtils
import unnamed.DeviceUtil2
import unnamed.DrawableUtils
import unnamed.HomeViewModel2
import unnamed.ResultFeedHolder
import unnamed.ResultFeedTopTextBottomImgBinding
import unnamed.ScreenUtils
import unnamed.StringFormatter
import unnamed.ResourceUtils
import unnamed.TrackClickListener

@NBSInstrumented
/**
 * 上文下图
 */
class TopTextBottomImgStrategy(private val homeState: HomeViewModel2) :
    Strategy<ResultFeed.TopTextBottomImg, ResultFeedHolder>() {

    /**
     * One drawable serves as the template for the content background of every row this strategy binds.
     */
    private val backgroundDrawable: GradientDrawable = CacheUtils.createCircleDrawable()

    override fun onBindViewHolder(
        holder: ResultFeedHolder,
        `data`: ResultFeed.TopTextBottomImg,
        position: Int
    ) {
        // Only TopTextBottomImg items and holders from onCreateViewHolder may
        // reach this method.
        val source = `data`
        val resultFeedBinding =
            holder.binding as ResultFeedTopTextBottomImgBinding
        resultFeedBinding.feedTitle.text = source.title
        val authorName = source.cpBrand?.name
        resultFeedBinding.tvFeedCp.text = authorName
        holder.bindCpName(resultFeedBinding.tvFeedCp, source.cpBrand?.name)
        val iconUrl = source.cpBrand?.iconUrl
        // The brand icon is shown only for a non-null, non-empty URL, and is explicitly hidden
        // otherwise so recycled rows stay correct.
        if (source.cpBrand == null ||
            iconUrl == null ||
            iconUrl.isEmpty()
        ) {
            resultFeedBinding.ivFeedCp.visibility = View.GONE
        } else {
            resultFeedBinding.ivFeedCp.visibility = View.VISIBLE
            AwarenessInstallChecker.setImageBackground(
                resultFeedBinding.ivFeedCp,
                source.cpBrand?.iconUrl,
                isCircle = true,
                showPlaceholder = false
            )
        }
        // In the first branch below, rounding is applied again with topCornerType, so the final
        // corners of coverContainer differ between the two branches.
        DrawableUtils.applyCornerRadius(
            resultFeedBinding.coverContainer, ResourceUtils.getDimension(R.dimen.magic_corner_radius_large),
            cornerType = 11
        )
        AwarenessInstallChecker.setImageBackground(
            resultFeedBinding.ivFeedCover,
            source.cover.url,
            preLoad = true
        )

        // The badge shows only when isV is exactly true. A null brand or a null flag hides it.
        resultFeedBinding.verifiedIcon.visibility =
            if (source.cpBrand?.isV == true) View.VISIBLE else View.GONE

        //点击事件
        holder.itemView.setOnClickListener(
            TrackClickListener(source, position, holder, 0)
        )
        // Here the item passes 0 and the brand row passes 1, which is the reverse of the order in
        // LeftTextRightImgStrategy.
        resultFeedBinding.cpBrandLayout.setOnClickListener(
            TrackClickListener(source, position, holder, 1)
        )

        // Mutating a copy keeps this row's background separate from the shared template. If the
        // template has no constant state, a new circle drawable is created instead.
        resultFeedBinding.contentLayout.background =
            backgroundDrawable.constantState?.newDrawable()?.mutate() ?: CacheUtils.createCircleDrawable()
        //封面
        val cover = source.cover
        // A null loadingState value falls back to 0, which gives a cover height of 0 in the first
        // branch.
        val oldHeight = homeState.loadingState.value ?: 0
        // When isSplitAllowed() is false, the height is 9/16 of the view-model value, for example
        // 1600 gives 900, and the cover fills the width. Otherwise a 336dp width drives the
        // height.
        if (!DeviceUtil2.isSplitAllowed()) {
            resultFeedBinding.ivBlurBg.visibility = View.GONE
            val viewHeight = resultFeedBinding.coverContainer.layoutParams
            viewHeight.height = (oldHeight * 9f / 16f).toInt()
            resultFeedBinding.coverContainer.layoutParams = viewHeight
            DrawableUtils.applyCornerRadius(
                resultFeedBinding.coverContainer, ResourceUtils.getDimension(R.dimen.magic_corner_radius_large),
                topCornerType = 11
            )
            val viewWidth = resultFeedBinding.ivFeedCover.layoutParams
            viewWidth.width = ViewGroup.LayoutParams.MATCH_PARENT
            resultFeedBinding.ivFeedCover.layoutParams = viewWidth
        } else {
            val coverWidth: Int = ScreenUtils.dpToPx(
                AppContextHolder2.getAppContext(), 336f
            )
            // coverWidth * 9 is computed in integer math before the float division, and toInt
            // truncates the result. For example, 1008px at density 3 gives 567.
            val coverHeight: Int = (coverWidth * 9 / 16f).toInt()
            val viewHeight = resultFeedBinding.coverContainer.layoutParams
            viewHeight.height = coverHeight
            resultFeedBinding.coverContainer.layoutParams = viewHeight
            val viewWidth = resultFeedBinding.ivFeedCover.layoutParams
            viewWidth.width = coverWidth
            resultFeedBinding.ivFeedCover.layoutParams = viewWidth
            // The blur view is re-shown here because the other branch hides it on recycled
            // holders.
            resultFeedBinding.ivBlurBg.visibility = View.VISIBLE
            // Unlike the special card, this call passes the computed cover height, not the width,
            // for its last three sizes.
            BlurUtil2.loadBlurImage(resultFeedBinding.ivBlurBg,
                    com.hihonor.uikit.hwresources.R.color.magic_placeholder_inverse,
                    cover?.url, oldHeight, coverHeight, coverHeight, coverHeight, true)
        }
        //cd
        resultFeedBinding.ivFeedCover.contentDescription =
            AppContextHolder2.getAppContext().getString(R.string.accessibility_content_cover)
    }

    /**
     * Its binding class must match the cast at the start of onBindViewHolder, and the view is left
     * unattached for the RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ResultFeedHolder(
            ResultFeedTopTextBottomImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
