/*
 * Lays out a content card with one large image and four smaller ones, each small image half the
 * width and half the height left beside the large one, using the card size, margins and
 * wide/normal flag that the base card view supplies. The layout is inflated through a lazily
 * created binding, and the brand ad view is hidden as soon as the view is built. The base class's
 * view properties resolve either to views in this binding or to views looked up inside
 * bottomLayout, which holds the button views. applyCardMargins sets the sizes and margins, then
 * passes each image with its index 0 to 4 to bindImageView, which loads the cover of the content
 * item at that index.
 */
package com.hihonor.search.feature.mainpage.presentation.view.contentcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.brand.BrandAdRootView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.LayoutContentCardViewFourBinding
import unnamed.ViewUtils

class ContentCardFiveImgView constructor(val mContext: Context, helper: RecyclerViewExposureHelper?) :
  BaseContentCardView(mContext, null, 0, helper) {

  /**
   * Inflated with attachToParent true, so the layout is added as a child of this card. Because
   * init reads this property, inflation happens during construction, not on first use.
   */
  private val viewFourBinding: LayoutContentCardViewFourBinding? by lazy {
    LayoutContentCardViewFourBinding.inflate(LayoutInflater.from(mContext), this, true)
  }

  init {
    // The brand ad root view starts hidden; brandAdRootView returns this same view.
    viewFourBinding?.let { ViewUtils.setVisibleOrGone(it.topCardView, false) }
  }

  override fun getViewBinding(): Any? {
    return viewFourBinding
  }

  override val contentCardHead: LinearLayout?
    get() = viewFourBinding?.cardHead

  override val appVersionView: HwTextView?
    get() = bottomLayout?.findViewById<HwTextView>(R.id.tvAppVerName)

  override val brandAdRootView: BrandAdRootView?
    get() = viewFourBinding?.topCardView

  override val brandIcon: HwImageView?
    get() = viewFourBinding?.brandIcon

  override val brandName: HwTextView?
    get() = viewFourBinding?.brandName

  override val buttonAdd: HwButton?
    get() = bottomLayout?.findViewById<HwButton>(R.id.button_add)

  override val buttonDownload: HnDownloadButton?
    get() = bottomLayout?.findViewById<HnDownloadButton>(R.id.hn_download_button)

  /**
   * The let makes these lookups return null until the binding exists, even if bottomLayout is set.
   */
  override val buttonInfo: LinearLayout?
    get() = viewFourBinding?.let { bottomLayout?.findViewById<LinearLayout>(R.id.button_info) }

  override val buttonSubtitle: HwTextView?
    get() = viewFourBinding?.let { bottomLayout?.findViewById<HwTextView>(R.id.button_subtitle) }

  override val buttonTitle: HwTextView?
    get() = viewFourBinding?.let { bottomLayout?.findViewById<HwTextView>(R.id.button_title) }

  override val contentImgFive: HwImageView?
    get() = viewFourBinding?.imgFive

  override val contentImgFour: HwImageView?
    get() = viewFourBinding?.imgFour

  override val contentImgOne: HwImageView?
    get() = viewFourBinding?.imgOne

  override val contentImgThree: HwImageView?
    get() = viewFourBinding?.imgThree

  override val contentImgTwo: HwImageView?
    get() = viewFourBinding?.imgTwo

  override val layoutId: Int
    get() = R.layout.layout_content_card_view_four

  override val sixAppLayout: ConstraintLayout?
    get() = bottomLayout?.findViewById<ConstraintLayout>(R.id.layoutIntro)

  /**
   * Only a null or false isWide picks the normal stub. A ViewStub can be inflated once; it then
   * leaves its parent, so a second call on the same stub throws IllegalStateException.
   */
  override fun createButtonLayout(isWide: Boolean?): View? {
    return if (isWide == true) {
      viewFourBinding?.wideStub?.inflate()
    } else {
      viewFourBinding?.normalStub?.inflate()
    }
  }

  override fun applyCardMargins(
    info: ContentCard,
    contentIndex: Int?,
    cardMargin: Float,
    windowMargin: Float,
    imgMargin: Float,
  ) {
    viewFourBinding?.cardRoot?.apply {
      // The card root takes the card's full pixel size, truncated from floats.
      layoutParams.width = cardWith.toInt()
      layoutParams.height = cardHeight.toInt()
    }

    // The large image area is half the card width minus the side margins. For example, a normal
    // layout with cardWith 1000, windowMargin 24 and imgMargin 8 gives 500 - 24 - 8 = 468.
    var contentAreaWidth =
      if (isWideLayout) {
        (cardWith * 0.5f - cardMargin - mContext.resources.getDimension(R.dimen.hwlistpattern_item_margin_right_6)).toInt()
      } else {
        (cardWith * 0.5f - windowMargin - imgMargin).toInt()
      }
    // Full card height minus top and bottom margin. For example, cardHeight 600 with windowMargin
    // 24 gives 552.
    var contentAreaHeight =
      if (isWideLayout) {
        (cardHeight - 2 * cardMargin).toInt()
      } else {
        (cardHeight - 2 * windowMargin).toInt()
      }
    // The same inset goes on all four sides: cardMargin in the wide layout, windowMargin
    // otherwise.
    viewFourBinding?.padded?.setPadding(
      if (isWideLayout) cardMargin.toInt() else windowMargin.toInt(),
      if (isWideLayout) cardMargin.toInt() else windowMargin.toInt(),
      if (isWideLayout) cardMargin.toInt() else windowMargin.toInt(),
      if (isWideLayout) cardMargin.toInt() else windowMargin.toInt()
    )

    viewFourBinding?.bottomContainer?.apply {
      // The cast requires a LinearLayout parent; any other parent throws ClassCastException.
      val bottomLp = layoutParams as LinearLayout.LayoutParams
      bottomLp.bottomMargin =
        if (isWideLayout) {
          cardMargin.toInt()
        } else {
          mContext.resources.getDimensionPixelSize(R.dimen.hwlistpattern_margin_m)
        }
      layoutParams = bottomLp
    }

    viewFourBinding?.contentArea?.apply {
      layoutParams.width = contentAreaWidth
      layoutParams.height = contentAreaHeight
    }

    val radius = mContext.resources.getDimension(R.dimen.hwlistpattern_margin_m)
    // 左主图
    viewFourBinding?.imgOne?.let { img ->
      val imgLayoutParams = img.layoutParams
      // The main image has end margin cardMargin when wide and the hwcardview_margin_m dimension
      // otherwise.
      applyEndMargin(imgLayoutParams, cardMargin.toInt(), resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m))
      // Index 0 also supplies the card title text in bindImageView.
      bindImageView(img, imgLayoutParams, contentAreaWidth, contentAreaHeight, info, radius, 0)
    }

    // The title spans the large image's width and wraps its height.
    viewFourBinding?.titleLayout?.apply {
      val titleLp = layoutParams
      titleLp.width = contentAreaWidth
      titleLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
      layoutParams = titleLp
    }

    viewFourBinding?.buttonLayout?.apply {
      // The cast requires a RelativeLayout parent. The button row is narrower than the large image
      // by hwlistpattern_margin_l.
      val buttonLp = layoutParams as RelativeLayout.LayoutParams
      buttonLp.width =
        (contentAreaWidth -
            mContext.resources.getDimension(R.dimen.hwlistpattern_margin_l))
          .toInt()
      buttonLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
      // The top margin puts the button row near the bottom of the large image: the content height
      // minus a text-size dimension and cardMargin.
      buttonLp.topMargin =
        (contentAreaHeight -
            mContext.resources.getDimension(R.dimen.hwcardview_footer_button_text_size) -
            cardMargin)
          .toInt()
      layoutParams = buttonLp
    }

    // The variables are reused for the four small images: half of what remains after three
    // vertical margins. In the example, (600 - 3 * 24) / 2 = 264.
    contentAreaHeight =
      if (isWideLayout) {
        ((cardHeight - 3 * cardMargin) * 0.5f).toInt()
      } else {
        ((cardHeight - 3 * windowMargin) * 0.5f).toInt()
      }
    // Half the right-hand width. In the normal example, (500 - 8 - 24 - 24) / 2 = 222.
    contentAreaWidth =
      if (isWideLayout) {
        ((cardWith * 0.5f -
            (2 * cardMargin) -
            mContext.resources.getDimension(R.dimen.hwlistpattern_item_margin_right_6)) * 0.5f).toInt()
      } else {
        ((cardWith * 0.5f - imgMargin - windowMargin - windowMargin) * 0.5f).toInt()
      }
    // The second and fourth images get an end margin and the third and fifth a start margin;
    // applyStartMargin sets that start margin to 0 in the normal layout.
    viewFourBinding?.imgTwo?.let { img ->
      applyEndMargin(
        img.layoutParams,
        mContext.resources.getDimensionPixelSize(R.dimen.hwcardview_header_action_info_padding),
        resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m)
      )
      bindImageView(img, img.layoutParams, contentAreaWidth, contentAreaHeight, info, radius, 1)
    }
    viewFourBinding?.imgThree?.let { img ->
      applyStartMargin(
        img.layoutParams,
        mContext.resources.getDimensionPixelSize(R.dimen.hwcardview_header_action_info_padding)
      )
      bindImageView(img, img.layoutParams, contentAreaWidth, contentAreaHeight, info, radius, 2)
    }
    viewFourBinding?.imgFour?.let { img ->
      applyEndMargin(
        img.layoutParams,
        mContext.resources.getDimensionPixelSize(R.dimen.hwcardview_header_action_info_padding),
        resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m)
      )
      bindImageView(img, img.layoutParams, contentAreaWidth, contentAreaHeight, info, radius, 3)
    }
    viewFourBinding?.imgFive?.let { img ->
      applyStartMargin(
        img.layoutParams,
        mContext.resources.getDimensionPixelSize(R.dimen.hwcardview_header_action_info_padding)
      )
      bindImageView(img, img.layoutParams, contentAreaWidth, contentAreaHeight, info, radius, 4)
    }
  }

  /**
   * Sizes the image first, then loads the cover URL of content item index when one exists. A
   * missing list, a short list or a null URL leaves the image unloaded, but the watermark is still
   * added.
   */
  fun bindImageView(
    view: HwImageView,
    viewLayoutParams: ViewGroup.LayoutParams,
    width: Int,
    height: Int,
    info: ContentCard,
    radius: Float,
    index: Int,
  ) {
    viewLayoutParams.width = width
    viewLayoutParams.height = height
    view.layoutParams = viewLayoutParams

    val listContent = info.content
    // The size check plus getOrNull means a short list skips loading instead of throwing.
    if (listContent != null && listContent.size > index) {
      val itemIndex = listContent.getOrNull(index)
      itemIndex?.imgCover?.imgCoverUrl?.let {
        loadCardImage(view, it, R.drawable.bg_content_card_img, radius)
      }
      // Only the first item sets the title, so the title follows the large image.
      if (index == 0) {
        itemIndex?.title?.let { viewFourBinding?.titleView?.text = it }
      }
    }
    addWaterMark(view)
  }

  // End margin: wideMargin in the wide layout, normalMargin otherwise.
  fun applyEndMargin(params: ViewGroup.LayoutParams, wideMargin: Int, normalMargin: Int) {
    val isWide = isWideLayout
    // The params must be FrameLayout.LayoutParams, or the cast throws ClassCastException. The
    // margin is changed in place and the caller applies it when it assigns layoutParams.
    val marginParams: ViewGroup.MarginLayoutParams = params as FrameLayout.LayoutParams
    if (isWide) {
      marginParams.marginEnd = wideMargin
    } else {
      marginParams.marginEnd = normalMargin
    }
  }

  // Start margin: wideMargin in the wide layout, none otherwise.
  fun applyStartMargin(params: ViewGroup.LayoutParams, wideMargin: Int) {
    val isWide = isWideLayout
    // Same FrameLayout.LayoutParams requirement as applyEndMargin.
    val marginParams: ViewGroup.MarginLayoutParams = params as FrameLayout.LayoutParams
    if (isWide) {
      marginParams.marginStart = wideMargin
    } else {
      marginParams.marginStart = 0
    }
  }
}
