/*
 * Binds a feed card that shows its title text beside a cover image, with an optional
 * content-provider brand row holding a name, an icon and a verified badge. The card is one item
 * type in a RecyclerView list driven by the multitype Strategy base. onCreateViewHolder inflates
 * the layout binding into a ResultFeedHolder, and onBindViewHolder casts the holder's binding back
 * to that same class, so the two methods must stay paired. Binding fills in the text, loads images
 * through AwarenessInstallChecker and attaches click listeners. It then sizes the cover and
 * derives the content column's minimum height from it. The only state shared across rows is the
 * background drawable template kept per strategy instance.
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
import unnamed.CacheUtils
import unnamed.CpBrandClickListener
import unnamed.DeviceUtil2
import unnamed.DrawableUtils
import unnamed.ResultFeedHolder
import unnamed.ResultFeedLeftTextRightImgBinding
import unnamed.ScreenUtils
import unnamed.StringFormatter
import unnamed.ResourceUtils

@NBSInstrumented
/**
 * 左文右图
 */
class LeftTextRightImgStrategy :
    Strategy<ResultFeed.LeftTextRightImg, ResultFeedHolder>() {
    /**
     * One drawable is created per strategy instance as the template for the icon background of
     * every row this strategy binds.
     */
    private val backgroundDrawable: GradientDrawable = CacheUtils.createCircleDrawable()

    /**
     * Every view whose state depends on the item is set on each bind, including both the visible
     * and the gone outcome. Recycled holders otherwise keep whatever the previous item left
     * behind.
     */
    override fun onBindViewHolder(
        holder: ResultFeedHolder,
        `data`: ResultFeed.LeftTextRightImg,
        position: Int
    ) {
        // The adapter must pass only LeftTextRightImg items and holders made by
        // onCreateViewHolder, or a ClassCastException is thrown.
        val source = `data`
        val resultFeedBinding =
            holder.binding as ResultFeedLeftTextRightImgBinding
        resultFeedBinding.tvFeedTitle.text = source.title
        val authorName = source.cpBrand?.name
        resultFeedBinding.tvFeedCp.text = authorName
        holder.bindCpName(resultFeedBinding.tvFeedCp, source.cpBrand?.name)
        val iconUrl = source.cpBrand?.iconUrl
        // The brand icon is shown only when a brand exists and its icon URL is neither null nor
        // empty. A missing or blank URL hides the view, so a recycled row cannot keep an earlier
        // icon.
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
        // The brand row and the whole item get separate listeners built from the same item,
        // position and holder. Only the last argument tells them apart: 0 here and 1 for the item.
        resultFeedBinding.llCpbrand.setOnClickListener(
            CpBrandClickListener(source, position, holder, 0)
        )
        DrawableUtils.applyCornerRadius(
            resultFeedBinding.ivFeedCover, ResourceUtils.getDimension(R.dimen.magic_corner_radius_small),
            cornerType = 10
        )
        AwarenessInstallChecker.setImageBackground(
            resultFeedBinding.ivFeedCover,
            source.cover.url,
            preLoad = true,
            roundRadius = 10
        )

        holder.itemView.setOnClickListener(
            CpBrandClickListener(source, position, holder, 1)
        )

        resultFeedBinding.ivV.visibility =
            if (source.cpBrand?.isV == true) View.VISIBLE else View.GONE

        // The cover size is set in code on every bind. Its height is 72dp when isSplitAllowed() is
        // false and 96dp otherwise, and its width is always 1.5 times the pixel height. At density
        // 3 this gives 216px by 324px, or 288px by 432px.
        if (!DeviceUtil2.isSplitAllowed()) {
            val context = holder.itemView.context
            var imgHeight = ScreenUtils.dpToPx(context, 72f)
            val imgWidth = (imgHeight * 1.5f).toInt()
            val layoutParams = resultFeedBinding.ivFeedCover.layoutParams
            layoutParams.height = imgHeight
            layoutParams.width = imgWidth
            resultFeedBinding.ivFeedCover.layoutParams = layoutParams
        } else {
            val largeImageCoverHeight: Int = ScreenUtils.dpToPx(
                holder.itemView.context, 96f
            )
            val largeImageCoverWidth = (largeImageCoverHeight * 1.5f).toInt()
            val layoutParams = resultFeedBinding.ivFeedCover.layoutParams
            layoutParams.height = largeImageCoverHeight
            layoutParams.width = largeImageCoverWidth
            resultFeedBinding.ivFeedCover.layoutParams = layoutParams
        }
        // Each row gets its own mutated copy of the template's constant state, so a change to one
        // row's background cannot alter the template or other rows. If the template has no
        // constant state, a new circle drawable is created instead.
        resultFeedBinding.iconV.background =
            backgroundDrawable.constantState?.newDrawable()?.mutate() ?: CacheUtils.createCircleDrawable()
        // This must run after the cover size is set, so the text column is at least as tall as the
        // cover, for example 288px in the 96dp case at density 3.
        resultFeedBinding.llContent.let {
                layout -> layout.minHeight = resultFeedBinding.ivFeedCover.layoutParams.height
        }
        resultFeedBinding.ivFeedCover.contentDescription =
                AppContextHolder2.getAppContext().getString(R.string.accessibility_content_cover)
    }

    /**
     * The view is inflated without attaching it to the parent, since the RecyclerView attaches it.
     * The binding class used here must match the cast in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ResultFeedHolder(
            ResultFeedLeftTextRightImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
