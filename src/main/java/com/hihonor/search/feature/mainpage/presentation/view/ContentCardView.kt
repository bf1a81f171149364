/*
 * Renders one content card from a TopCardVos model inside a RelativeLayout whose child views are
 * held in nullable fields that are assigned from outside. bindCard stores the model, its download
 * flag and its package name, fixes cardWidth, derives cardHeight from the device class, then sizes
 * covers, columns and containers for template id 1, 2, 3 or 4. Images and titles are filled
 * through bindContentCovers for templates 1 to 3 and through loadCoverImage for template 4, after
 * which setContentCardInfo applies brand and button data and each clickable view gets a
 * CardClickListener with an index from 0 to 7. Every image load goes through loadImageWithOptions
 * into CommonUtils.loadImage, and addWaterMark overlays a WaterMarkView when the stored isFormal
 * equals DEFAULT_TYPE. reportCardClick and jumpToLinkList read cardData, supportDownload and
 * pkgName, so they carry full data only after bindCard has run.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.search.feature.R
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.LinkList
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AnalyticsTracker
import unnamed.CardClickListener
import unnamed.CoroutineDispatchUtils
import unnamed.LinkJumpInfo
import unnamed.CoverImageParams
import unnamed.CoverLoadCallback
import unnamed.DeviceUtil2
import unnamed.ImageDefaults
import unnamed.ImageModifier
import unnamed.ImageRequestConfig
import unnamed.PackageUtils
import androidx.core.content.ContextCompat

/**
 * The child view fields below start null and this class never looks them up itself, so they must
 * be assigned before bindCard; every use is a safe call, and a field left null is skipped without
 * error.
 */
@NBSInstrumented
class ContentCardView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, -1) {
    /**
     * 可点击区域
     */
    var clickableArea: LinearLayout? = null
    /**
     * Only template 4 resizes this row, to the large cover's width with a wrap_content height.
     */
    var imageRow: LinearLayout? = null
    /**
     * Shown only while the brand's iconUrl is non-empty and hidden otherwise; see
     * setContentCardInfo.
     */
    var cpIconImage: HwImageView? = null
    var cpNameText: HwTextView? = null
    /**
     * Set back to GONE on every setContentCardInfo call and made visible only by the button rules
     * there, so a rebound view does not keep a button from earlier data.
     */
    var buttonContainer: RelativeLayout? = null
    var buttonTitleText: HwTextView? = null
    var buttonBriefText: HwTextView? = null
    /**
     * Its text comes from button.buttonDesc, and bindCard gives it the click listener with index
     * 7.
     */
    var actionButton: HwButton? = null

    /**
     * 关联功能卡区域
     */
    var clickableLinkArea: LinearLayout? = null

    /**
     * isFormal 值，为 0 时封面加水印
     */
    var cardTemplateType: Int? = null

    /**
     * 完整的数据模型
     */
    var cardData: TopCardVos? = null

    /**
     * 是否支持下载
     */
    var supportDownload: Boolean? = null

    /**
     * 关联功能卡包名
     */
    var pkgName: String? = null
    var decorTopLeft: View? = null
    var decorTopRight: View? = null
    var decorBottomLeft: View? = null
    var decorBottomRight: View? = null
    /**
     * Sized to the full card in templates 1 and 4, and given the content_card_view_bg drawable by
     * bindContentCovers when cover 0 is loaded on a phone or for any template other than 1.
     */
    var cardBackground: RelativeLayout? = null
    var contentLayout: ConstraintLayout? = null
    /**
     * Templates 2, 3 and 4 overwrite its padding on every bind; template 1 leaves whatever padding
     * it already had.
     */
    var paddedContainer: LinearLayout? = null
    /**
     * Only template 4 changes it; its layoutParams are cast to LinearLayout.LayoutParams, so it
     * must sit inside a LinearLayout.
     */
    var bottomContainer: LinearLayout? = null
    /**
     * Template 4 gives it the same width and height as the large cover.
     */
    var footerSpacer: View? = null
    /**
     * Template 4 casts its layoutParams to RelativeLayout.LayoutParams, so its parent must be a
     * RelativeLayout.
     */
    var footerContainer: LinearLayout? = null
    /**
     * Hidden by bindContentCovers for template 1 only when item 0 has an empty title and an empty
     * subtitle.
     */
    var bottomDivider: LinearLayout? = null
    /**
     * Receives the title of content item 0, the same text that goes into titleTextSecondary.
     */
    var titleTextPrimary: HwTextView? = null
    var subtitleText: HwTextView? = null
    /**
     * Cover for content item 0, with click index 0; template 4 casts its layoutParams to
     * FrameLayout.LayoutParams, and addWaterMark only works when its parent is a FrameLayout.
     */
    var coverImageMain: HwImageView? = null
    var titleTextSecondary: HwTextView? = null
    var coverImageSecond: HwImageView? = null
    var titleTextThird: HwTextView? = null
    var coverImageThird: HwImageView? = null
    var titleTextFourth: HwTextView? = null
    /**
     * Templates 2 and 3 cast these columns' layoutParams to LinearLayout.LayoutParams to set their
     * start and end margins, so each must be a child of a LinearLayout.
     */
    var columnLayoutOne: LinearLayout? = null
    var columnLayoutTwo: LinearLayout? = null
    var columnLayoutThree: LinearLayout? = null
    var columnLayoutFour: LinearLayout? = null
    var coverImageFourth: HwImageView? = null
    var titleTextFifth: HwTextView? = null
    var coverImageFifth: HwImageView? = null

    // The width of card view
    var cardWidth = 0f

    // The height of card view
    var cardHeight = 0f

    /**
     * Clears any background set from XML attributes so that only cardBackground draws the card
     * surface.
     */
    init {
        background = null
    }

    /**
     * 设置基本信息 （不包括image封面）
     */
    private fun setContentCardInfo(contentCard: ContentCard) {
        // With a null cpBrand the whole block is skipped, and the brand name and icon keep
        // whatever they showed before; a null cpName likewise leaves the old name in place.
        contentCard.cpBrand?.let { cpBrandInfo ->
            cpBrandInfo.cpName?.let {
                cpNameText?.text = it
            }

            // An empty or null iconUrl hides the icon rather than loading nothing into it, so no
            // blank space is left for it.
            if (cpBrandInfo.iconUrl.isNullOrEmpty()) {
                cpIconImage?.visibility = GONE
            } else {
                cpIconImage?.visibility = VISIBLE
                cpIconImage?.let { it ->
                    CommonUtils.loadFillImage(it, cpBrandInfo.iconUrl, ImageDefaults)
                }
            }
        }
        // Only a selected value of exactly 1 enables the button; null, 0 or any other number keeps
        // it hidden and its texts untouched.
        val selected = contentCard.button?.selected

        // Reset before the checks so that every path that fails a condition ends with the
        // container hidden.
        buttonContainer?.visibility = GONE
        if (selected == 1) {
            if (contentCard.button?.isSmartService == true) {
                // A smart-service button needs both serviceId and cardId to be non-blank; one
                // missing value keeps the container GONE.
                if (!contentCard.button?.serviceId.isNullOrBlank() &&
                    contentCard.button?.cardId.isNullOrBlank().not()
                ) {
                    buttonContainer?.visibility = VISIBLE
                }
            } else {
                // For button cardType 2 only the first entry of buttonLinkList is checked. For
                // example, a list whose first pkgName is not installed keeps the container hidden,
                // even if a later entry's package is installed.
                if (contentCard.button?.cardType == 2) {
                    if (!contentCard.button?.buttonLinkList.isNullOrEmpty() &&
                        PackageUtils.isPackageInstalled(contentCard.button?.buttonLinkList!![0].pkgName)
                    ) {
                        buttonContainer?.visibility = VISIBLE
                    }
                } else {
                    // Any other button cardType, including null, shows the container as soon as
                    // selected is 1.
                    buttonContainer?.visibility = VISIBLE
                }
            }
        }

        // Each text is replaced only when its source is non-null, so a null title, brief or
        // buttonDesc leaves the previous text in place.
        if (selected == 1) {
            contentCard.button?.title?.let {
                buttonTitleText?.text = it
            }

            contentCard.button?.brief?.let {
                buttonBriefText?.text = it
            }

            contentCard.button?.buttonDesc?.let {
                actionButton?.text = it
            }
        }
    }

    /**
     * Overlays a watermark on a cover only when cardTemplateType equals DEFAULT_TYPE, and only
     * when the image's parent is a FrameLayout; in any other layout nothing happens.
     */
    fun addWaterMark(view: HwImageView) {
        if (cardTemplateType != null && cardTemplateType == DEFAULT_TYPE) {
            if (view.parent is FrameLayout) {
                val parent = view.parent as FrameLayout
                // A FrameLayout that holds only the image has one child; after the first watermark
                // it holds two, so rebinding the same view does not stack more watermarks.
                if (parent.childCount < 2) {
                    val waterMarkView = WaterMarkView(view.context, null, 0)
                    // Both sides take the image's height, giving a square mark. The image's
                    // layoutParams must already be sized, which is why bindCard calls this right
                    // after setting each cover's width and height.
                    waterMarkView.layoutParams.width = view.layoutParams.height
                    waterMarkView.layoutParams.height = view.layoutParams.height
                    parent.addView(waterMarkView)
                }
            }
        }
    }

    /**
     * Sends one click event built from the passed ids, the stored cardData and the given
     * clickType. Before bindCard, cardData is null and every field read from it is sent as an
     * empty string.
     */
    fun reportCardClick(
        contentCard: ContentCard,
        algoId: String?,
        algoTraceId: String?,
        cardId: String?,
        cpId: String?,
        clickType: String
    ) {
        val tracker = AnalyticsTracker.instance
        // linkedMapOf keeps insertion order, so the parameters reach the tracker in the order they
        // are put here.
        val param: MutableMap<String, String?> = linkedMapOf(
            "tp_id" to "H02",
            "tp_name" to "result_page"
        )
        // orEmpty turns a null id into an empty string, so no key ever holds null even though the
        // map type allows it.
        param["card_id"] = cardId.orEmpty()
        param["card_type"] = "1"
        param["algo_id"] = algoId.orEmpty()
        param["algo_trace_id"] = algoTraceId.orEmpty()
        // A null cardSource falls back to the empty string before toString, so the value is either
        // the number's text or an empty string.
        param["card_source"] =
            (cardData?.cardSource ?: "").toString()
        param["cp_id"] = cpId.orEmpty()
        param["is_formal"] = (cardData?.isFormal ?: "").toString()
        param["access_code"] = cardData?.accessCode.orEmpty()
        param["is_support"] =
            (cardData?.isSupport ?: "").toString()
        param["card_template_id"] = contentCard.cardTemplateId.orEmpty()
        param["btn_name"] = contentCard.button?.buttonDesc.orEmpty()
        param["click_type"] = clickType
        param["b_request_id"] = cardData?.requestId.orEmpty()
        // The round id comes from the shared tracker instance at the moment of the click, not from
        // the card data.
        param["b_round_id"] = tracker.getRoundId()
        param["req_id"] = cardData?.reqId.orEmpty()
        // The event id is a fixed constant; every click on this card type is reported under the
        // same id, with click_type telling the clicked parts apart.
        tracker.onEvent("881301121", param)
    }

    /**
     * 绑定数据
     */
    fun bindCard(topCardVos: TopCardVos, cardPaddingLr: Float?) {
        // These three fields are written before the null check on contentCard, so jumpToLinkList
        // and reportCardClick see the new model even when the card has no content.
        cardData = topCardVos
        supportDownload = topCardVos.supportDownload
        pkgName = topCardVos.pkgName
        val contentCard = topCardVos.contentCard
        // A null contentCard skips all sizing, text and listener setup, and the views keep their
        // previous state.
        contentCard?.let { card ->
            cardTemplateType = topCardVos.isFormal
            LogUtils.i("ContentCardView", "isFormal=$cardTemplateType")
            // A null cardTemplateId gives null and matches no template branch; a non-numeric id
            // makes toInt throw NumberFormatException, which is not caught here.
            val cardType = card.cardTemplateId?.toInt()
            // The parameter is taken as the card width. A null argument keeps the width from the
            // previous bind, because cardWidth is a field that persists between calls.
            cardPaddingLr?.let { cardWidth = it }
            // Falls back to the full display width only while cardWidth is still exactly 0, so a
            // width set by an earlier bind is reused instead.
            if (cardWidth == 0f) {
                cardWidth =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                        .width.toFloat()
            }
            // Phones, meaning neither tablet nor foldable, use the width-based height below;
            // tablets and foldables use a fixed height scaled by density.
            val isDefault = !(DeviceUtil2.isTablet() || DeviceUtil2.isFoldable())
            // True only on a foldable in landscape; templates 2 and 3 then lay out padding and
            // gaps from the ui_20_dip and ui_10_dip dimensions instead of the card margins.
            val isFoldVertical = DeviceUtil2.isFoldable() &&
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            // On phones the card keeps a 21:10 ratio. For example, cardWidth 1080 gives 1080 × 10
            // / 21 ≈ 514.29, which the branches later truncate to 514 px.
            cardHeight = if (isDefault) {
                cardWidth * 10 / 21
            } else {
                val uiHeight = resources.getDimension(R.dimen.ui_50_dip) + 509f
                // The pixel height is divided by 3.5 and multiplied by density. For example, at
                // density 3.5 the factor is 1, so the height equals ui_50_dip in pixels plus 509;
                // at density 2.625 it is three quarters of that.
                resources.displayMetrics.density / 3.5f * uiHeight
            }

            LogUtils.i(
                "ContentCardView",
                "setImageWidthAndHeight cardWith$cardWidth " +
                    "cardHeight$cardHeight cardType$cardType ${resources.displayMetrics.density}"
            )
            // getDimension returns pixels as a Float, so the margin values below are already
            // scaled for density and can be mixed with cardWidth directly.
            val mResMargin12 = R.dimen.hwcardview_margin_m_12
            val mResMargin = R.dimen.hwcardview_margin_m
            val mResMargin8 = R.dimen.hwcardview_margin_s
            val margin12 = context.resources.getDimension(mResMargin12)
            val margin = context.resources.getDimension(mResMargin)
            val margin8 = context.resources.getDimension(mResMargin8)
            val imageIconSize = context.resources.getDimension(R.dimen.hwlistpattern_margin_m)
            // Template ids other than 1 to 4 leave all sizes alone; the code then goes straight on
            // to setContentCardInfo and the listeners.
            when (cardType) {
                1 -> {
                    // Template 1 is a single cover filling the whole card, and cardBackground is
                    // sized to match it.
                    coverImageMain?.let {
                        it.layoutParams.width = cardWidth.toInt()
                        it.layoutParams.height = cardHeight.toInt()
                        addWaterMark(it)
                    }
                    cardBackground?.let {
                        it.layoutParams.width = cardWidth.toInt()
                        it.layoutParams.height = cardHeight.toInt()
                    }
                    // Runs after the cover has been resized, so the image loads into a view that
                    // already has its final layoutParams.
                    bindContentCovers(
                        cardType,
                        card
                    )
                }

                2 -> {
                    val card2PaddingStart = resources.getDimensionPixelSize(R.dimen.ui_20_dip)
                    val card2PaddingHorizontal = resources.getDimensionPixelSize(mResMargin12)
                    val card2MarginEnd = resources.getDimensionPixelSize(mResMargin)
                    // Covers in templates 2 and 3 are the card height minus three fixed
                    // dimensions; the result is a Float in pixels and is truncated when assigned.
                    val height = (
                        cardHeight - context.resources.getDimension(R.dimen.ui_40_dip) -
                            context.resources.getDimension(
                                R.dimen.ui_14_dip
                            ) - context.resources.getDimension(R.dimen.ui_13_sp)
                        )
                    // Three columns share the width. In the fold case four card2PaddingStart
                    // widths cover the two side paddings and the two column gaps; e.g. 1200 px
                    // with 60 px gives (1200 − 240) / 3 = 320. Otherwise, e.g. 1080 with margin12
                    // 36 and margin 48 gives (1080 − 72 − 96) / 3 = 304.
                    val width: Float = if (isFoldVertical) {
                        (
                            cardWidth - card2PaddingStart.times(4)
                            ) / 3
                    } else {
                        (cardWidth - margin12 * 2 - margin * 2) / 3
                    }
                    // The bottom padding is card2PaddingHorizontal in both cases, and the top
                    // padding is always 0.
                    paddedContainer?.let {
                        if (isFoldVertical) {
                            it.setPadding(
                                card2PaddingStart,
                                0,
                                card2PaddingStart,
                                card2PaddingHorizontal
                            )
                        } else {
                            it.setPadding(
                                card2PaddingHorizontal,
                                0,
                                card2PaddingHorizontal,
                                card2PaddingHorizontal
                            )
                        }
                    }
                    // Only the outer columns get inner margins: column one on its end and column
                    // three on its start, which form the two gaps subtracted from the width above.
                    columnLayoutOne?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        if (isFoldVertical) {
                            layoutParams.marginEnd = card2PaddingStart
                        } else {
                            layoutParams.marginEnd = card2MarginEnd
                        }
                        it.layoutParams = layoutParams
                    }
                    columnLayoutThree?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        if (isFoldVertical) {
                            layoutParams.marginStart = card2PaddingStart
                        } else {
                            layoutParams.marginStart = card2MarginEnd
                        }
                        it.layoutParams = layoutParams
                    }

                    // All three covers share one size; each is watermarked only after it has been
                    // sized, because addWaterMark copies the cover's height.
                    coverImageMain?.let {
                        it.layoutParams.width = width.toInt()
                        it.layoutParams.height = height.toInt()
                        addWaterMark(it)
                    }

                    coverImageSecond?.let {
                        it.layoutParams.width = width.toInt()
                        it.layoutParams.height = height.toInt()
                        addWaterMark(it)
                    }

                    coverImageThird?.let {
                        it.layoutParams.width = width.toInt()
                        it.layoutParams.height = height.toInt()
                        addWaterMark(it)
                    }
                    bindContentCovers(
                        cardType,
                        card
                    )
                }

                3 -> {
                    // Template 3 spaces four columns with dimen10 gaps on foldables in landscape
                    // and with cards3MarginBottom gaps elsewhere.
                    val dimen10 = resources.getDimensionPixelSize(R.dimen.ui_10_dip)
                    val card3PaddingStart = resources.getDimensionPixelSize(R.dimen.ui_20_dip)
                    val card3MarginEnd = resources.getDimensionPixelSize(mResMargin12)
                    val cards3MarginBottom = resources.getDimensionPixelSize(mResMargin8)
                    val height = (
                        cardHeight - context.resources.getDimension(R.dimen.ui_40_dip) -
                            context.resources.getDimension(
                                R.dimen.ui_14_dip
                            ) - context.resources.getDimension(R.dimen.ui_13_sp)
                        )
                    // Four columns share the width; for example, on a phone with 1080 px, margin12
                    // 36 and margin 48 this gives (1080 − 72 − 144) / 4 = 216 px per cover.
                    val width: Float = if (isFoldVertical) {
                        (
                            cardWidth - card3PaddingStart * 5
                            ) / 4
                    } else {
                        (cardWidth - margin12 * 2 - margin * 3) / 4
                    }
                    paddedContainer?.let {
                        if (isFoldVertical) {
                            it.setPadding(
                                card3PaddingStart,
                                0,
                                card3PaddingStart,
                                card3MarginEnd
                            )
                        } else {
                            it.setPadding(
                                card3MarginEnd,
                                0,
                                card3MarginEnd,
                                card3MarginEnd
                            )
                        }
                    }
                    // The first column's start margin and the fourth column's end margin are
                    // forced to 0, so only the inner gaps between columns remain.
                    columnLayoutOne?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        layoutParams.marginStart = 0
                        if (isFoldVertical) {
                            layoutParams.marginEnd = dimen10
                        } else {
                            layoutParams.marginEnd = cards3MarginBottom
                        }
                        it.layoutParams = layoutParams
                    }
                    columnLayoutTwo?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        if (isFoldVertical) {
                            layoutParams.marginStart = dimen10
                            layoutParams.marginEnd = dimen10
                        } else {
                            layoutParams.marginEnd = cards3MarginBottom
                            layoutParams.marginStart = cards3MarginBottom
                        }
                        it.layoutParams = layoutParams
                    }
                    columnLayoutThree?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        if (isFoldVertical) {
                            layoutParams.marginEnd = dimen10
                            layoutParams.marginStart = dimen10
                        } else {
                            layoutParams.marginEnd = cards3MarginBottom
                            layoutParams.marginStart = cards3MarginBottom
                        }
                        it.layoutParams = layoutParams
                    }
                    columnLayoutFour?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        if (isFoldVertical) {
                            layoutParams.marginStart = dimen10
                        } else {
                            layoutParams.marginStart = cards3MarginBottom
                        }
                        layoutParams.marginEnd = 0
                        it.layoutParams = layoutParams
                    }

                    // The four covers get the same size; coverImageFifth is not sized here and
                    // keeps its earlier layoutParams.
                    coverImageMain?.let {
                        it.layoutParams.width = width.toInt()
                        it.layoutParams.height = height.toInt()
                        addWaterMark(it)
                    }

                    coverImageSecond?.let {
                        it.layoutParams.width = width.toInt()
                        it.layoutParams.height = height.toInt()
                        addWaterMark(it)
                    }

                    coverImageThird?.let {
                        it.layoutParams.width = width.toInt()
                        it.layoutParams.height = height.toInt()
                        addWaterMark(it)
                    }

                    coverImageFourth?.let {
                        it.layoutParams.width = width.toInt()
                        it.layoutParams.height = height.toInt()
                        addWaterMark(it)
                    }
                    bindContentCovers(
                        cardType,
                        card
                    )
                }

                // Template 4 places one large cover beside a grid of four half-size covers and
                // loads each image through loadCoverImage instead of bindContentCovers.
                4 -> {
                    cardBackground?.let {
                        it.layoutParams.width = cardWidth.toInt()
                        it.layoutParams.height = cardHeight.toInt()
                    }
                    // The large cover takes half the card minus margins. For example, a phone card
                    // of 1080 × 514.29 with margin 48 and margin8 24 gives a width of 540 − 48 −
                    // 24 = 468.
                    val width = if (isDefault) {
                        (
                            cardWidth * 0.5f - margin - margin8
                            )
                    } else {
                        (
                            cardWidth * 0.5f - margin12 - context.resources.getDimension(
                                R.dimen.hwlistpattern_item_margin_right_6
                            )
                            )
                    }
                    // With the same numbers the large cover height is 514.29 − 96 ≈ 418, leaving
                    // one margin above and one below.
                    val height = if (isDefault) cardHeight - margin * 2 else cardHeight - margin12 * 2

                    paddedContainer?.let {
                        val padding = if (isDefault) margin.toInt() else margin12.toInt()
                        it.setPadding(padding, padding, padding, padding)
                    }

                    // The bottom margin uses hwlistpattern_margin_m on phones and the truncated
                    // margin12 on tablets and foldables.
                    bottomContainer?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        layoutParams.bottomMargin = if (isDefault) {
                            context.resources.getDimensionPixelSize(R.dimen.hwlistpattern_margin_m)
                        } else {
                            margin12.toInt()
                        }
                        it.layoutParams = layoutParams
                    }
                    footerSpacer?.let {
                        it.layoutParams.width = width.toInt()
                        it.layoutParams.height = height.toInt()
                    }
                    // The footer is narrower than the large cover by hwlistpattern_margin_l and
                    // sits near its bottom edge.
                    footerContainer?.let {
                        val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.width =
                            (
                                width - context.resources.getDimension(
                                    R.dimen.hwlistpattern_margin_l
                                )
                                ).toInt()
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Pushes the footer down to the cover height minus the footer text size
                        // and margin12; for example, 418 − 42 − 36 = 340 px with a 42 px text
                        // size.
                        layoutParams.topMargin =
                            (
                                height - context.resources.getDimension(
                                    R.dimen.hwcardview_footer_button_text_size
                                ) - margin12
                                ).toInt()
                        it.layoutParams = layoutParams
                    }
                    // Each small cover is half of what is left of the other half of the card. With
                    // the phone numbers above, (540 − 24 − 48 − 48) × 0.5 = 210 px.
                    val coverImageWith = if (isDefault) {
                        (
                            cardWidth * 0.5f - margin8 - margin - margin
                            ) * 0.5f
                    } else {
                        (
                            cardWidth * 0.5f - margin12 * 2 - context.resources.getDimension(
                                R.dimen.hwlistpattern_item_margin_right_6
                            )
                            ) * 0.5f
                    }
                    // Two small covers stack into the card height with three margins; for example
                    // (514.29 − 144) × 0.5 ≈ 185 px.
                    val coverImageHeight =
                        if (isDefault) {
                            (cardHeight - margin * 3) * 0.5f
                        } else {
                            (cardHeight - margin12 * 3) * 0.5f
                        }

                    // The cast to FrameLayout.LayoutParams throws ClassCastException unless the
                    // cover sits in a FrameLayout.
                    coverImageMain?.let { imageView ->
                        val layoutParams = imageView.layoutParams
                        layoutParams.width = width.toInt()
                        layoutParams.height = height.toInt()
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.marginEnd = if (isDefault) {
                            resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m)
                        } else {
                            margin12.toInt()
                        }
                        imageView.layoutParams = layoutParams
                        // The image load is started before addWaterMark, and the watermark is
                        // sized from the layoutParams set just above.
                        loadCoverImage(card, imageView, 0, imageIconSize)
                        addWaterMark(imageView)
                    }
                    imageRow?.let {
                        val layoutParams = it.layoutParams
                        layoutParams.width = width.toInt()
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.layoutParams = layoutParams
                    }
                    // Small covers at positions 1 to 4 pass their index to loadCoverImage, which
                    // loads content item 1 to 4 into them.
                    coverImageSecond?.let { imageView ->
                        val layoutParams = imageView.layoutParams
                        layoutParams.width = coverImageWith.toInt()
                        layoutParams.height = coverImageHeight.toInt()
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.marginEnd = if (isDefault) {
                            resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m)
                        } else {
                            context.resources.getDimensionPixelSize(
                                R.dimen.hwcardview_header_action_info_padding
                            )
                        }
                        imageView.layoutParams = layoutParams
                        loadCoverImage(card, imageView, 1, imageIconSize)
                        addWaterMark(imageView)
                    }
                    coverImageThird?.let { imageView ->
                        val layoutParams = imageView.layoutParams
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.marginStart = if (isDefault) {
                            0
                        } else {
                            context.resources.getDimensionPixelSize(
                                R.dimen.hwcardview_header_action_info_padding
                            )
                        }
                        layoutParams.width = coverImageWith.toInt()
                        layoutParams.height = coverImageHeight.toInt()
                        imageView.layoutParams = layoutParams
                        loadCoverImage(card, imageView, 2, imageIconSize)
                        addWaterMark(imageView)
                    }
                    coverImageFourth?.let { imageView ->
                        val layoutParams = imageView.layoutParams
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.marginEnd = context.resources.getDimensionPixelSize(
                            if (isDefault) {
                                R.dimen.hwcardview_margin_m
                            } else {
                                R.dimen.hwcardview_header_action_info_padding
                            }
                        )
                        layoutParams.width = coverImageWith.toInt()
                        layoutParams.height = coverImageHeight.toInt()
                        imageView.layoutParams = layoutParams
                        loadCoverImage(card, imageView, 3, imageIconSize)
                        addWaterMark(imageView)
                    }
                    coverImageFifth?.let { imageView ->
                        val layoutParams = imageView.layoutParams
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.marginStart = if (isDefault) {
                            0
                        } else {
                            context.resources.getDimensionPixelSize(
                                R.dimen.hwcardview_header_action_info_padding
                            )
                        }
                        layoutParams.width = coverImageWith.toInt()
                        layoutParams.height = coverImageHeight.toInt()
                        imageView.layoutParams = layoutParams
                        loadCoverImage(card, imageView, 4, imageIconSize)
                        addWaterMark(imageView)
                    }
                }
            }
            // Brand and button data are applied after the layout branch, so they work the same for
            // every template id, including unknown ones.
            setContentCardInfo(card)
            val algoId = topCardVos.algoId
            val algoTraceId = topCardVos.algoTraceId
            val cardId = topCardVos.businessId
            val cpId = topCardVos.cpId
            val accessCode = topCardVos.accessCode
            // The last argument tells the listener which part was clicked: 0 to 4 for the five
            // covers, 5 for the clickable area, 6 for the link area and 7 for the action button.
            coverImageMain?.setOnClickListener(
                CardClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    cardId,
                    0
                )
            )
            coverImageSecond?.setOnClickListener(
                CardClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    cardId,
                    1
                )
            )
            coverImageThird?.setOnClickListener(
                CardClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    cardId,
                    2
                )
            )
            coverImageFourth?.setOnClickListener(
                CardClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    cardId,
                    3
                )
            )
            coverImageFifth?.setOnClickListener(
                CardClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    cardId,
                    4
                )
            )
            clickableArea?.setOnClickListener(
                CardClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    cardId,
                    5
                )
            )
            // The link area and action button listeners take card before this, the reverse of the
            // order used for the covers and the clickable area.
            clickableLinkArea?.setOnClickListener(
                CardClickListener(
                    card,
                    this,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    cardId,
                    6
                )
            )
            actionButton?.setOnClickListener(
                CardClickListener(
                    card,
                    this,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    cardId,
                    7
                )
            )
        }
    }

    /**
     * 设置封面（图片、文本）
     */
    fun bindContentCovers(
        cardType: Int?,
        contentCard: ContentCard
    ) {
        // Computed before the empty-content check, so an empty list still reads these dimensions
        // but loads nothing.
        val imageIconSize = context.resources.getDimension(R.dimen.hwlistpattern_margin_m)
        val cornerRadius = if (cardType == 1) {
            context.resources.getDimension(R.dimen.magic_corner_radius_large)
        } else {
            context.resources.getDimension(R.dimen.hwlistpattern_margin_m)
        }
        val contentInfo = contentCard.content
        // A null or empty content list returns here and leaves all covers, titles and the subtitle
        // as they were.
        if (contentInfo.isNullOrEmpty()) return
        val imageBackgroundRes = if (cardType == 1) {
            R.drawable.bg_content_card_img_one
        } else {
            R.drawable.bg_content_card_img
        }
        // Each index fills its own cover and title, and items after index 4 are ignored. A list of
        // two items fills only the main and second covers and leaves the rest as they were.
        contentInfo.indices.forEach { i ->
            when (i) {
                0 -> {
                    contentInfo[0].imgCover?.imgCoverUrl?.let { url ->
                        coverImageMain?.let {
                            val usePadding: Boolean
                            val color: Int?
                            if (!DeviceUtil2.isFoldable() && !DeviceUtil2.isTablet() || cardType != 1) {
                                val drawable1 =
                                    ContextCompat.getDrawable(
                                        it.context,
                                        com.hihonor.search.commonres.R.drawable.content_card_view_bg
                                    )
                                if (drawable1 != null) {
                                    cardBackground?.background = drawable1
                                }
                                usePadding = false
                                // The template id is passed to the load callback as its color
                                // argument on this path; the other path passes -1 and turns
                                // padding on.
                                color = cardType
                            } else {
                                usePadding = true
                                color = -1
                            }
                            loadImageWithOptions(
                                it,
                                url,
                                imageBackgroundRes,
                                cornerRadius,
                                usePadding,
                                color
                            )
                        }
                    }
                    // Item 0's title goes to both the primary and secondary title views; a null
                    // title leaves both unchanged.
                    contentInfo[0].title?.let {
                        titleTextSecondary?.text = it
                        titleTextPrimary?.text = it
                    }
                    val subTitle = contentInfo[0].subTitle
                    if (!subTitle.isNullOrEmpty()) {
                        subtitleText?.text = subTitle
                        subtitleText?.visibility = VISIBLE
                    } else {
                        subtitleText?.visibility = GONE
                    }
                    // Needs empty strings rather than nulls: a null title or subtitle makes
                    // isEmpty() == true false, so the divider keeps its visibility.
                    val isDivider = cardType == 1 &&
                        contentInfo[0].subTitle?.isEmpty() == true &&
                        contentInfo[0].title?.isEmpty() == true
                    // When the divider is not hidden, it copies this card view's own current
                    // visibility.
                    bottomDivider?.visibility = if (isDivider) GONE else visibility
                }

                1 -> {
                    // Covers 1 to 4 load with the smaller hwlistpattern_margin_m value as their
                    // figure and with the defaults for padding and color.
                    contentInfo[i].imgCover?.imgCoverUrl?.let { url ->
                        coverImageSecond?.let {
                            loadImageWithOptions(
                                it,
                                url,
                                imageBackgroundRes,
                                imageIconSize
                            )
                        }
                    }
                    // Titles shift by one view: item 1 writes titleTextThird, item 2 writes
                    // titleTextFourth and item 3 writes titleTextFifth.
                    contentInfo[i].title?.let { titleTextThird?.text = it }
                }

                2 -> {
                    contentInfo[i].imgCover?.imgCoverUrl?.let { url ->
                        coverImageThird?.let {
                            loadImageWithOptions(
                                it,
                                url,
                                imageBackgroundRes,
                                imageIconSize
                            )
                        }
                    }
                    contentInfo[i].title?.let { titleTextFourth?.text = it }
                }

                3 -> {
                    contentInfo[i].imgCover?.imgCoverUrl?.let { url ->
                        coverImageFourth?.let {
                            loadImageWithOptions(
                                it,
                                url,
                                imageBackgroundRes,
                                imageIconSize
                            )
                        }
                    }
                    contentInfo[i].title?.let { titleTextFifth?.text = it }
                }

                4 -> {
                    // Item 4 fills only the fifth cover; no title view is set for it.
                    contentInfo[i].imgCover?.imgCoverUrl?.let { url ->
                        coverImageFifth?.let {
                            loadImageWithOptions(
                                it,
                                url,
                                imageBackgroundRes,
                                imageIconSize
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载封面图片，usePadding 和 color 交由加载回调处理
     */
    fun loadImageWithOptions(
        icon: HwImageView,
        imageUrl: String?,
        @DrawableRes errorRes: Int,
        figure: Float,
        usePadding: Boolean = false,
        color: Int? = -1
    ) {
        // The same drawable serves as both the placeholder and the error image. CoverImageParams
        // and CoverLoadCallback receive usePadding, figure and color, and the callback also gets
        // this view.
        CommonUtils.loadImage(
            icon, imageUrl, resId = errorRes, errorId = errorRes,
            enableCache = true,
            request = ImageRequestConfig.DEFAULT,
            modifiers = arrayOf<ImageModifier>(),
            transforms = arrayOf(
                CoverImageParams(usePadding, icon.context, imageUrl, figure)
            ),
            coverLoadCallback = CoverLoadCallback(
                usePadding,
                color,
                this,
                1
            )
        )
    }

    /**
     * 功能卡跳转
     * @param linkList 跳转列表
     * @param algoId
     * @param algoTraceId
     */
    fun jumpToLinkList(
        linkList: List<LinkInfo>?,
        algoId: String?,
        algoTraceId: String?
    ) {
        // Uses the supportDownload and pkgName stored by the latest bindCard, so a call before any
        // bind passes nulls for both; clickType is always "0" here.
        CoroutineDispatchUtils.openLinks(
            context, linkList,
            jumpInfo = LinkJumpInfo(
                tpId = "H02",
                tpName = "result_page",
                supportDownload = supportDownload,
                pkgName = pkgName,
                clickType = "0",
                algoId = algoId,
                algoTraceId = algoTraceId
            )
        )
    }

    /**
     * 跳转服务类型转换
     * @param list
     * @param algoId
     * @param algoTraceId
     */
    fun jumpToLinks(
        list: List<LinkList>?,
        algoId: String?,
        algoTraceId: String?
    ) {
        // Each LinkList entry becomes a LinkInfo with the same fields and null in the seventh
        // slot; a null list stays null and is passed on as is.
        val links = if (list != null) {
            list.map {
                LinkInfo(
                    it.linkType,
                    it.link,
                    it.appName,
                    it.pkgName,
                    it.minVersionCode,
                    it.minAndroidApiLevel,
                    null,
                    it.type,
                    it.appId,
                    it.path,
                    it.key,
                    it.priorityLevel
                )
            }
        } else {
            null
        }
        jumpToLinkList(links, algoId, algoTraceId)
    }

    /**
     * 加载卡片图片
     */
    fun loadCoverImage(
        contentCard: ContentCard,
        imageView: HwImageView,
        position: Int,
        iconSize: Float
    ) {
        // A content list shorter than position + 1 yields no item, so bindCard's layout 4 covers
        // without a matching item stay empty. A null content list yields no item and nothing is loaded.
        val contentItem = contentCard.content?.getOrNull(position)
        // Missing cover data or URL leaves the view without a new image; content items always load
        // with bg_content_card_img and the size the caller passes.
        contentItem?.imgCover?.imgCoverUrl?.let { url ->
            loadImageWithOptions(
                imageView,
                url,
                R.drawable.bg_content_card_img,
                iconSize
            )
        }
        // Only position 0 also writes the title, to both the primary and secondary title views, as
        // bindContentCovers does for item 0.
        if (position == 0 && contentItem != null) {
            contentItem.title?.let {
                titleTextSecondary?.text = it
                titleTextPrimary?.text = it
            }
        }
    }

    /**
     * DEFAULT_TYPE is the isFormal value stored in cardTemplateType that makes addWaterMark
     * overlay a watermark.
     */
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
