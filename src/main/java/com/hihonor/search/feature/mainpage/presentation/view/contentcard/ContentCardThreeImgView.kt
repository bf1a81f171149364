/*
 * A content card that shows three images side by side, each with a title, on top of
 * BaseContentCardView. The base class is handed the bound child views through the getter
 * overrides: images, brand header, card head, and the bottom controls looked up by id in
 * bottomLayout. applyCardMargins runs the layout pass. It derives one width and one height shared
 * by all three image slots from cardWith and cardHeight, switches paddings and margins on
 * isSmartCard, then loads up to three content entries into the slots. createButtonLayout picks
 * which of two stubs becomes the bottom area.
 */
package com.hihonor.search.feature.mainpage.presentation.view.contentcard

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.DeviceUtil2
import unnamed.LayoutContentCardViewTwoBinding
import unnamed.ViewVisibilityHelper

class ContentCardThreeImgView(
    val cardContext: Context,
    exposureHelper: RecyclerViewExposureHelper?
) : BaseContentCardView(cardContext, null, 0, exposureHelper) {

    /**
     * The binding wraps child 0 and is fixed on first access; if no child exists at that moment it
     * stays null, and every getter and layout step below then yields null or does nothing.
     */
    private val viewTwoBinding by lazy {
        getChildAt(0)?.let { LayoutContentCardViewTwoBinding.bind(it) }
    }

    init {
        // The brand header starts hidden; getBrandAdRootView exposes the same view so it can be
        // shown later.
        viewTwoBinding?.let { ViewVisibilityHelper.setVisible(it.topCardView, false) }
    }

    override fun getLayoutId() = R.layout.layout_content_card_view_two

    override fun getViewBinding(): Any? = viewTwoBinding

    override fun getContentImgOne() = viewTwoBinding?.imgOne

    override fun getContentImgTwo() = viewTwoBinding?.imgTwo

    override fun getContentImgThree() = viewTwoBinding?.imgThree

    /**
     * The bottomLayout lookups return null until a button layout is present, whatever the binding
     * holds.
     */
    override fun getAppVersionView() = bottomLayout?.findViewById<HwTextView?>(R.id.tvAppVerName)

    override fun getBrandAdRootView() = viewTwoBinding?.topCardView

    override fun getBrandIcon() = viewTwoBinding?.brandIcon

    override fun getBrandName() = viewTwoBinding?.brandName

    /**
     * Unlike getButtonAdd, this lookup and the two below also need the binding to be non-null.
     */
    override fun getButtonInfo() =
        viewTwoBinding?.let { bottomLayout?.findViewById<LinearLayout?>(R.id.button_info) }

    override fun getButtonAdd() = bottomLayout?.findViewById<HwButton?>(R.id.button_add)

    override fun getButtonDownload() =
        bottomLayout?.findViewById<HnDownloadButton?>(R.id.hn_download_button)

    override fun getButtonTitle() =
        viewTwoBinding?.let { bottomLayout?.findViewById<HwTextView?>(R.id.button_title) }

    override fun getButtonSubtitle() =
        viewTwoBinding?.let { bottomLayout?.findViewById<HwTextView?>(R.id.button_subtitle) }

    override fun getSixAppLayout() = bottomLayout?.findViewById<ConstraintLayout?>(R.id.layoutIntro)

    override fun getContentCardHead() = viewTwoBinding?.contentCardHead

    override fun applyCardMargins(
        bean: ContentCard,
        maxGridCardNum: Int?,
        horizontalPadding: Float,
        imgPadding: Float,
        imgMargin: Float
    ) {
        val margin20 = resources.getDimensionPixelSize(R.dimen.ui_20_dip)
        val margin12 = resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m_12)
        val margin16 = resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m)

        // Height left for the images after subtracting three fixed dimensions, truncated to whole
        // pixels; e.g. cardHeight 300 px with 120, 42 and 39 px subtracted gives 99.
        val imgSize = (cardHeight - cardContext.resources.getDimension(R.dimen.ui_40_dip) -
            cardContext.resources.getDimension(R.dimen.ui_14_dip) -
            cardContext.resources.getDimension(R.dimen.ui_13_sp)).toInt()
        // Both paddings are doubled to cover both sides; smart cards drop the outer padding and
        // reserve four 20 dip gaps instead.
        var imgPaddingTransfer = imgPadding * 2
        var horizontalPaddingTransfer = horizontalPadding * 2
        if (isSmartCard()) {
            horizontalPaddingTransfer = 0f
            imgPaddingTransfer = (margin20 * 4).toFloat()
        }
        val displayWithHorizontalPadding = cardWith - horizontalPaddingTransfer
        // Each slot gets a third of what remains; e.g. cardWith 1080 with horizontal padding 24
        // and image padding 12 gives (1080 - 48 - 24) / 3 = 336.
        val displayWidth = ((displayWithHorizontalPadding - imgPaddingTransfer) / 3).toInt()

        viewTwoBinding?.paddedContainer?.let {
            if (isSmartCard()) {
                it.setPadding(margin20, 0, margin20, margin12)
            } else {
                it.setPadding(margin12, 0, margin12, margin12)
            }
        }

        viewTwoBinding?.endMarginView?.let {
            // The cast requires the spacer's parent to be a LinearLayout; assigning layoutParams
            // back is what requests a new layout with the changed margin.
            val params = it.layoutParams as LinearLayout.LayoutParams
            if (isSmartCard()) {
                params.marginEnd = margin20
            } else {
                params.marginEnd = margin16
            }
            it.layoutParams = params
        }

        viewTwoBinding?.startMarginView?.let {
            val params = it.layoutParams as LinearLayout.LayoutParams
            if (isSmartCard()) {
                params.marginStart = margin20
            } else {
                params.marginStart = margin16
            }
            it.layoutParams = params
        }

        // All three slots receive the same width and height, so the row stays even.
        viewTwoBinding?.imgOne?.let {
            setImgWidthHeight.resize(it, displayWidth, imgSize)
        }
        viewTwoBinding?.imgTwo?.let {
            setImgWidthHeight.resize(it, displayWidth, imgSize)
        }
        viewTwoBinding?.imgThree?.let {
            setImgWidthHeight.resize(it, displayWidth, imgSize)
        }

        val imgLeftMargin = cardContext.resources.getDimension(R.dimen.hwlistpattern_margin_m)
        val imgCornerRadius = cardContext.resources.getDimension(R.dimen.hwlistpattern_margin_m)
        // Null or empty content leaves images and titles as they were set before; entries past
        // index 2 are ignored, and a missing url or title leaves only that part of the slot
        // unchanged.
        bean.content?.takeIf { it.isNotEmpty() }?.let { content ->
            val size = content.size
            for (i in 0 until size) {
                when (i) {
                    0 -> {
                        content.getOrNull(0)?.imgCover?.imgCoverUrl?.let { url ->
                            viewTwoBinding?.imgOne?.let { imgOne ->
                                // A single-column grid on these devices loads the first image with the flag set instead of the grid count
                                val crop =
                                    (DeviceUtil2.isTablet() || DeviceUtil2.isFoldable()) && maxGridCardNum == 1
                                if (crop) {
                                    loadCardImage(imgOne, url, R.drawable.bg_content_card_img, imgCornerRadius, true)
                                } else {
                                    loadCardImage(imgOne, url, R.drawable.bg_content_card_img, imgCornerRadius, maxGridCardNum = maxGridCardNum)
                                }
                            }
                        }
                        content.getOrNull(0)?.title?.let { title ->
                            (viewTwoBinding?.titleOne)?.text = title
                        }
                    }

                    1 -> {
                        // The second and third slots pass imgLeftMargin where the first passes
                        // imgCornerRadius; both read the same dimension.
                        content.getOrNull(1)?.imgCover?.imgCoverUrl?.let { url ->
                            viewTwoBinding?.imgTwo?.let { imgTwo ->
                                loadCardImage(imgTwo, url, R.drawable.bg_content_card_img, imgLeftMargin)
                            }
                        }
                        content.getOrNull(1)?.title?.let { title ->
                            (viewTwoBinding?.titleTwo)?.text = title
                        }
                    }

                    2 -> {
                        content.getOrNull(2)?.imgCover?.imgCoverUrl?.let { url ->
                            viewTwoBinding?.imgThree?.let { imgThree ->
                                loadCardImage(imgThree, url, R.drawable.bg_content_card_img, imgLeftMargin)
                            }
                        }
                        content.getOrNull(2)?.title?.let { title ->
                            (viewTwoBinding?.titleThree)?.text = title
                        }
                    }
                }
            }
        }
    }

    override fun createButtonLayout(buttonTypeIsText: Boolean?): View? {
        // Null counts as not text, so it selects the stub without buttons.
        return if (buttonTypeIsText == true) {
            // A ViewStub can be inflated only once, so a second call for the same card fails once
            // the stub has left its parent.
            viewTwoBinding?.stubWithButtons?.inflate()
        } else {
            viewTwoBinding?.stubWithoutButtons?.inflate()
        }
    }
}
