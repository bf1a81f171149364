/*
 * Renders a content card with three image-and-title slots. Views in the card's upper part come
 * from a binding resolved lazily on first use, while the bottom controls are looked up under
 * bottomLayout, so each getter returns null when its source is missing. createButtonView inflates
 * either the ad or the non-ad bottom area from the binding. applyCardMargins sizes the three
 * images from the card's width and height, spaces them for large or normal layouts, then fills
 * each slot from the first three entries of the card data.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.brand.BrandAdRootView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Passes no attribute set and a zero default style to the base view, along with the optional
 * exposure helper.
 */
class ContentCardViewTwo(
    private val context: Context,
    helper: RecyclerViewExposureHelper?
) : BaseContentCardView(context, null, 0, helper) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The binding is resolved on first access, on the inflated card's root (top_card_view, the
     * BrandAdRootView that holds every view the binding looks up).
     */
    private val viewTwoBindingLazy = lazy {
        // Kotlin's lazy runs this lookup once and caches its result, a null included, so if it
        // yields null every binding-based getter keeps returning null; a non-null result of
        // another type fails the cast here.
        DialogInitAction(this, 17).invoke() as ContentCardTwoBinding?
    }

    private val viewTwoBinding: ContentCardTwoBinding? by viewTwoBindingLazy

    override fun getLayoutId(): Int {
        return R.layout.layout_content_card_view_two
    }

    override fun getContentImgOne(): ViewGroup? {
        return viewTwoBinding?.llImgOne
    }

    override fun getContentImgTwo(): ViewGroup? {
        return viewTwoBinding?.llImgTwo
    }

    override fun getContentImgThree(): ViewGroup? {
        return viewTwoBinding?.llImgThree
    }

    override fun getSixAppLayout(): ConstraintLayout? {
        // Bottom-area views are searched under bottomLayout rather than through the binding, so
        // they are found only once that bottom layout exists.
        return bottomLayout?.findViewById(R.id.layoutIntro)
    }

    override fun getBrandAdRootView(): BrandAdRootView? {
        return viewTwoBinding?.brandAdRoot
    }

    override fun getBrandIcon(): HwImageView? {
        return viewTwoBinding?.brandIcon

    }

    override fun getBrandName(): HwTextView? {
        return viewTwoBinding?.brandName
    }

    override fun getButtonDownload(): HnDownloadButton? {
        return bottomLayout?.findViewById(R.id.hn_download_button)
    }

    override fun getButtonAdd(): HwButton? {
        return bottomLayout?.findViewById(R.id.button_add)
    }

    override fun getButtonTitle(): HwTextView? {
        // The lambda's return leaves the whole method: with a binding the result is the
        // bottomLayout lookup, and without one the method returns null even if bottomLayout
        // exists.
        return viewTwoBinding?.let {
            return bottomLayout?.findViewById(R.id.button_title)
        }
    }

    override fun getButtonSubtitle(): HwTextView? {
        // Same pattern as getButtonTitle: null without a binding, otherwise the bottomLayout
        // lookup.
        return viewTwoBinding?.let {
            return bottomLayout?.findViewById(R.id.button_subtitle)
        }
    }

    override fun getButtonInfo(): LinearLayout? {
        return viewTwoBinding?.let {
            return bottomLayout?.findViewById(R.id.button_info)
        }
    }

    override fun getAppVersionView(): HwTextView? {
        return bottomLayout?.findViewById(R.id.tvAppVerName)
    }

    override fun getContentCardHead(): LinearLayout? {
        return viewTwoBinding?.contentCardHead
    }

    override fun getRlContentInfo(): ViewGroup? {
        return viewTwoBinding?.contentCard
    }

    override fun getViewBinding(): Any? {
        return viewTwoBinding
    }

    override fun createButtonView(isFromAd: Boolean?): View? {
        // A null isFromAd is treated like false, so the non-ad bottom layout is inflated.
        return if (isFromAd == true) {
            viewTwoBinding?.bottomLayoutAd?.inflate()
        } else {
            viewTwoBinding?.bottomLayout?.inflate()
        }
    }

    override fun applyCardMargins(
        data: ContentCard,
        cardPosition: Int?,
        diff: Float,
        margin12Diff: Float,
        paddingDiff: Float
    ) {
        val margin20dip = resources.getDimensionPixelSize(R.dimen.ui_20_dip)
        val margin12 = resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m_12)
        val margin16 = resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m)
        // Image height is the card height minus three fixed dimensions, truncated to whole pixels;
        // for example a 600 px card with those dimensions totalling 170 px gives 430.
        val realImgHeight =
            (cardHeight - context.resources.getDimension(R.dimen.ui_40_dip) -
                    context.resources.getDimension(com.hihonor.feed.R.dimen.ui_14_dip) -
                    context.resources.getDimension(R.dimen.ui_13_sp)).toInt()
        // Large layouts remove four 20dip gaps (the two side paddings of contentImgHead and the
        // margins on llImgOne and llImgThree) before splitting in three: cardWith 1000 with 60 px
        // gaps gives (1000 - 240) / 3 = 253. Otherwise diff and margin12Diff are each taken twice:
        // 900, 36 and 48 give (900 - 72 - 96) / 3 = 244.
        val realImgWeight = if (isLargeLayout()) {
            (cardWith - margin20dip * 4) / 3
        } else {
            (cardWith - (2 * diff) - (2 * margin12Diff)) / 3
        }.toInt()
        viewTwoBinding?.contentImgHead?.apply {
            if (isLargeLayout()) {
                setPadding(margin20dip, 0, margin20dip, margin12)
            } else {
                setPadding(margin12, 0, margin12, margin12)
            }
        }

        viewTwoBinding?.llImgOne?.apply {
            // The cast requires the slot's parent to be a LinearLayout; reassigning layoutParams
            // makes the view lay out again with the new margin.
            val layoutParam = layoutParams as LinearLayout.LayoutParams
            if (isLargeLayout()) {
                layoutParam.marginEnd = margin20dip
            } else {
                layoutParam.marginEnd = margin16
            }
            layoutParams = layoutParam
        }
        // The third slot takes its gap on the start side, so the middle image is spaced equally
        // from both neighbours.
        viewTwoBinding?.llImgThree?.apply {
            val layoutParam = layoutParams as LinearLayout.LayoutParams
            if (isLargeLayout()) {
                layoutParam.marginStart = margin20dip
            } else {
                layoutParam.marginStart = margin16
            }
            layoutParams = layoutParam
        }

        // All three images receive the same width and height computed above.
        viewTwoBinding?.contentImgOne?.apply {
            setImgWidthHeight.invoke(this, realImgWeight, realImgHeight)
        }
        viewTwoBinding?.contentImgTwo?.apply {
            setImgWidthHeight.invoke(this, realImgWeight, realImgHeight)
        }
        viewTwoBinding?.contentImgThree?.apply {
            setImgWidthHeight.invoke(this, realImgWeight, realImgHeight)
        }

        // Only indices 0 to 2 have a branch, so entries beyond the third are ignored; a null or
        // short content list leaves the slots it does not reach unchanged by this call.
        data.content?.forEachIndexed { index, _ ->
            when (index) {
                0 -> {
                    // An image is loaded only when its cover URL is non-null.
                    data.content?.getOrNull(index)?.imgCover?.imgCoverUrl?.let {
                        viewTwoBinding?.contentImgOne?.apply {
                            // On tablets or fully unfolded screens with cardPosition 1,
                            // reduceBottomCircle is passed instead of cardPosition; every other
                            // case passes cardPosition on.
                            if ((DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) && cardPosition == 1) {
                                setCardImageWithDefaults(
                                    this,
                                    it,
                                    reduceBottomCircle = true
                                )
                            } else {
                                setCardImageWithDefaults(
                                    this,
                                    it,
                                    cardPosition = cardPosition
                                )
                            }
                        }
                    }
                    // Plain let rather than ?.let, so this runs for a null title too: null becomes
                    // empty text, and a null or blank title hides the name view, e.g. "  " is set
                    // as text but left GONE.
                    data.content?.getOrNull(index)?.title.let { title ->
                        viewTwoBinding?.contentNameOne?.apply {
                            text = title ?: ""
                            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                    }
                }

                1 -> {
                    data.content?.getOrNull(index)?.imgCover?.imgCoverUrl?.let {
                        viewTwoBinding?.contentImgTwo?.apply {
                            // The second and third images use only the loader's defaults, with
                            // neither cardPosition nor reduceBottomCircle.
                            setCardImageWithDefaults(this, it)
                        }
                    }
                    data.content?.getOrNull(index)?.title.let { title ->
                        viewTwoBinding?.contentNameTwo?.apply {
                            text = title ?: ""
                            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                    }
                }

                2 -> {
                    data.content?.getOrNull(index)?.imgCover?.imgCoverUrl?.let {
                        viewTwoBinding?.contentImgThree?.apply {
                            setCardImageWithDefaults(this, it)
                        }
                    }
                    data.content?.getOrNull(index)?.title.let { title ->
                        viewTwoBinding?.contentNameThree?.apply {
                            text = title ?: ""
                            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
