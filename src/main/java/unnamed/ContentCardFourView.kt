/*
 * Content card with one large cover and four small ones, whose views come from a lazily created
 * binding and are handed to the base class through getter overrides. applyCardMargins sizes every
 * part from cardWith and cardHeight and the margins passed in. isSmallCardEnabled() chooses
 * between two margin sets throughout. loadCoverImage then fills image slots 0 to 4 from
 * cardInfo.content in order. Button views are looked up by id under bottomLayout, and
 * createButtonView inflates one of two bottom stubs depending on isSixApp.
 */
package unnamed

import android.content.Context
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

/**
 * Content card with one large cover image and four small ones.
 */
class ContentCardFourView(
    context: Context,
    exposureHelper: RecyclerViewExposureHelper?
): BaseContentCardView(context, exposureHelper = exposureHelper){

    companion object{
        const val DEFAULT_FLAG = 0
    }

    /**
     * The binding is created on first access, after the layout from getLayoutId has been inflated
     * into this view, on its root (top_card_view, the BrandAdRootView the binding casts its root
     * to), and is then reused by every getter.
     */
    private val binding: Lazy<BrandAdCardBinding?> = lazy { DialogInitAction(this, 14).invoke() as BrandAdCardBinding? }

    /**
     * Every getter reads this, so whichever runs first creates the binding. Kotlin's lazy caches
     * the result, so a null binding stays null for the life of the view.
     */
    private val viewFourBinding: BrandAdCardBinding?
        get() = binding.value

    override fun getLayoutId(): Int {
        return R.layout.layout_content_card_view_four
    }

    override fun getRlContentInfo(): ViewGroup? {
        return viewFourBinding?.contentInfo
    }

    override fun getBrandIcon(): HwImageView? {
        return viewFourBinding?.brandIcon
    }

    override fun getBrandName(): HwTextView? {
        return viewFourBinding?.brandName
    }

    /**
     * Resolved by id under bottomLayout on each call rather than through the binding. It returns
     * null while bottomLayout is null.
     */
    override fun getButtonAdd(): HwButton? {
        return bottomLayout?.findViewById(R.id.button_add)
    }

    override fun getButtonDownload(): HnDownloadButton? {
        return bottomLayout?.findViewById(R.id.hn_download_button)
    }

    override fun getButtonInfo(): LinearLayout? {
        // Unlike getButtonAdd, this also returns null whenever the binding is null, even if
        // bottomLayout exists.
        return viewFourBinding?.let { bottomLayout?.findViewById<LinearLayout>(R.id.button_info) }
    }

    override fun getButtonSubtitle(): HwTextView? {
        return viewFourBinding?.let { bottomLayout?.findViewById<HwTextView>(R.id.button_subtitle) }
    }

    override fun getButtonTitle(): HwTextView? {
        return viewFourBinding?.let { bottomLayout?.findViewById<HwTextView>(R.id.button_title) }
    }

    override fun getContentCardHead(): LinearLayout? {
        return viewFourBinding?.contentCardHead
    }

    override fun getContentImgOne(): ViewGroup? {
        return viewFourBinding?.llImgOne
    }

    override fun getContentImgTwo(): ViewGroup? {
        return viewFourBinding?.llImgTwo
    }

    override fun getContentImgThree(): ViewGroup? {
        return viewFourBinding?.llImgThree
    }

    override fun getContentImgFour(): ViewGroup? {
        return viewFourBinding?.llImgFour
    }

    override fun getContentImgFive(): ViewGroup? {
        return viewFourBinding?.llImgFive
    }

    override fun getBrandAdRootView(): BrandAdRootView? {
        return viewFourBinding?.adRoot
    }

    override fun getAppVersionView(): HwTextView? {
        return bottomLayout?.findViewById(R.id.tvAppVerName)
    }

    override fun getViewBinding(): Any? {
        return viewFourBinding
    }

    override fun getSixAppLayout(): ConstraintLayout? {
        return bottomLayout?.findViewById(R.id.layoutIntro)
    }

    /**
     * Only true picks bottomLayout; false and null both pick bottomLayoutAd.
     */
    override fun createButtonView(isSixApp:Boolean?): View? {
        return if (isSixApp == true){
            viewFourBinding?.bottomLayout?.inflate()
        }else{
            viewFourBinding?.bottomLayoutAd?.inflate()
        }
    }

    /**
     * Sizes the cover images, applies the card margins and loads the covers.
     */
    override fun applyCardMargins(
        cardInfo: ContentCard,
        itemSpanSize: Int?,
        areaMarginDoubleValue: Float,
        defaultMargin: Float,
        itemPaddingMargin: Float
    ){

        // The content area takes the full card size.
        viewFourBinding?.contentInfo?.let {
            cardInfo0->
            cardInfo0.layoutParams.width = cardWith.toInt()
            cardInfo0.layoutParams.height = cardHeight.toInt()
        }

        // Large cover width and height. For example, outside small mode with cardWith 1000,
        // defaultMargin 24 and itemPaddingMargin 12, the width is 500 - 24 - 12 = 464. With
        // cardHeight 600 the height is 600 - 48 = 552. Small mode subtracts areaMarginDoubleValue
        // plus a dimension instead.
        val oneHeightWith = if (isSmallCardEnabled()) (cardWith * 0.5f - areaMarginDoubleValue - context.resources.getDimension(R.dimen.hwlistpattern_item_margin_right_6)).toInt()
        else (cardWith!! * 0.5f - defaultMargin - itemPaddingMargin).toInt()

        val oneHeightHeight = if (isSmallCardEnabled()) (cardHeight!! - areaMarginDoubleValue * 2).toInt()
        else (cardHeight!! - defaultMargin * 2).toInt()

        // The same padding goes on all four sides, matching the margin that the height above
        // subtracts twice.
        viewFourBinding?.contentImgHead?.let {
            contentImgHead0->
            if (isSmallCardEnabled()){
                areaMarginDoubleValue.toInt().apply { contentImgHead0.setPadding(this, this, this, this) }
            }else{

                defaultMargin.toInt().apply { contentImgHead0.setPadding(this, this, this, this) }
            }
        }

        viewFourBinding?.bottomLayout?.run {
            // The cast requires the params to be LinearLayout.LayoutParams; any other type throws
            // ClassCastException.
            val params = layoutParams as LinearLayout.LayoutParams
            if (isSmallCardEnabled()){
                params.bottomMargin = areaMarginDoubleValue.toInt()
            }else{
                params.bottomMargin= context.resources.getDimensionPixelSize(R.dimen.hwlistpattern_margin_m)
            }
            // Reassigning the params makes the view request a new layout with the changed margin.
            layoutParams = params
        }

        // The mask takes exactly the large cover's size and gets a rounded shape with the
        // card-four background color.
        viewFourBinding?.contentCardMask?.apply {
            layoutParams.width = oneHeightWith
            layoutParams.height = oneHeightHeight
            background = DrawableUtils.createShapeDrawable(
                R.color.content_card_four_bg_color,
                radius = DrawableUtils.resolveRadius(10, resources.getDimension(R.dimen.hwcardview_margin_m))
            )
        }
        // Slot 0 is the large cover, and its entry also supplies brandTitle.
        viewFourBinding?.contentImgOne?.run {
            loadCoverImage(this, layoutParams, oneHeightWith, oneHeightHeight, cardInfo, 0)
        }

        viewFourBinding?.llImgOne?.run {
            // The end margin is areaMarginDoubleValue in small mode and hwcardview_margin_m
            // otherwise.
            setEndMargin(layoutParams, areaMarginDoubleValue.toInt(), resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m))
        }


        viewFourBinding?.contentCardHeadView?.run {
            val params = layoutParams
            params.width = oneHeightWith
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }

        viewFourBinding?.contentBrandInfo?.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            // The brand info is narrower than the cover by hwlistpattern_margin_l. Its top margin
            // places it a text-size dimension plus areaMarginDoubleValue above the cover's bottom,
            // in both modes.
            params.width = (oneHeightWith - context.resources.getDimension(R.dimen.hwlistpattern_margin_l)).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.topMargin = (oneHeightHeight!! - context.resources.getDimension(R.dimen.hwcardview_footer_button_text_size) - areaMarginDoubleValue).toInt()
            layoutParams = params
        }

        // Small cover size for a 2 by 2 grid. Continuing the example outside small mode, the width
        // is (500 - 12 - 24 - 24) * 0.5 = 220 and the height is (600 - 72) * 0.5 = 264. Two
        // heights plus three margins give back 264 * 2 + 72 = 600.
        val halfHeightWith = if (isSmallCardEnabled()) (((cardWith * 0.5f) - areaMarginDoubleValue * 2 - context.resources.getDimension(R.dimen.hwlistpattern_item_margin_right_6)) * 0.5f).toInt()
        else (((cardWith * 0.5f - itemPaddingMargin - defaultMargin - defaultMargin) * 0.5f).toInt())

        val halfHeightHeight = if (isSmallCardEnabled()) ((cardHeight!! - areaMarginDoubleValue * 3) * 0.5f).toInt()
        else ((cardHeight!! - defaultMargin * 3) * 0.5f).toInt()

        // Slots 1 to 4 share one size. Two and Four get end margins, while Three and Five get
        // start margins that apply only in small mode.
        viewFourBinding?.contentImgTwo?.run {
            loadCoverImage(this, layoutParams, halfHeightWith, halfHeightHeight, cardInfo, 1)
        }
        viewFourBinding?.llImgTwo?.run {
            setEndMargin(layoutParams, context.resources.getDimensionPixelSize(R.dimen.hwcardview_header_action_info_padding),resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m))
        }

        viewFourBinding?.contentImgThree?.run {
            loadCoverImage(this, layoutParams, halfHeightWith, halfHeightHeight, cardInfo, 2)
        }

        viewFourBinding?.llImgThree?.run {
            setStartMargin(layoutParams, context.resources.getDimensionPixelSize(R.dimen.hwcardview_header_action_info_padding))
        }

        viewFourBinding?.contentImgFour?.run {
            loadCoverImage(this, layoutParams, halfHeightWith, halfHeightHeight, cardInfo, 3)
        }
        viewFourBinding?.llImgFour?.run {
            setEndMargin(layoutParams, context.resources.getDimensionPixelSize(R.dimen.hwcardview_header_action_info_padding),resources.getDimensionPixelSize(R.dimen.hwcardview_margin_m))
        }

        viewFourBinding?.contentImgFive?.run {
            loadCoverImage(this, layoutParams, halfHeightWith, halfHeightHeight, cardInfo, 4)
        }

        viewFourBinding?.llImgFive?.run {
            setStartMargin(layoutParams, context.resources.getDimensionPixelSize(R.dimen.hwcardview_header_action_info_padding))
        }


    }

    /**
     * Mutates the given params and reassigns them, so the view is resized even when there is no
     * image to load. The image is requested only when content has more than imgP entries and that
     * entry has a cover URL. With 3 entries, slots 3 and 4 get no image. addPlaceholder runs in
     * every case, after any load request.
     */
    fun loadCoverImage(
        contentImgOne: HwImageView,
        layoutParams: ViewGroup.LayoutParams,
        cardWith: Int,
        cardHeight: Int,
        cardInfo: ContentCard,
        imgP: Int
    ) {
        layoutParams.width = cardWith
        layoutParams.height = cardHeight
        contentImgOne.layoutParams = layoutParams

        val images = cardInfo.content
        images?.takeIf { it.size > imgP }?.let {
            val imgInfo = it.getOrNull(imgP)
            imgInfo?.imgCover?.imgCoverUrl?.let { imgUrl ->
                setCardImageWithDefaults(contentImgOne, imgUrl)
            }
            // Only slot 0 with a non-null title writes brandTitle. Otherwise the text already
            // there is left unchanged.
            if (imgP == 0 && imgInfo != null){
                val title = imgInfo.title
                if (title != null){
                    viewFourBinding?.brandTitle?.text = title
                }
            }
        }

        contentImgOne.addPlaceholder()
    }

    /**
     * Set the end margin.
     */
    fun setEndMargin(
        layoutParams: ViewGroup.LayoutParams,
        areaMarginDoubleValue: Int,
        defaultMargin: Int
    ) {
        // Small mode uses the first margin and otherwise the second.
        val margin = if (isSmallCardEnabled()){
            areaMarginDoubleValue
        }else{
            defaultMargin
        }

        // Params of any other type are left untouched.
        when (layoutParams) {
            is LinearLayout.LayoutParams -> layoutParams.marginEnd = margin
            is RelativeLayout.LayoutParams -> layoutParams.marginEnd = margin
            is FrameLayout.LayoutParams -> layoutParams.marginEnd = margin
        }
    }

    /**
     * Set the start margin.
     */
    fun setStartMargin(
        layoutParams: ViewGroup.LayoutParams,
        itemPaddingMargin: Int
    ) {
        // Outside small mode the start margin is reset to 0 rather than left as it was.
        val margin = if (isSmallCardEnabled()) itemPaddingMargin else 0

        when (layoutParams) {
            is LinearLayout.LayoutParams -> layoutParams.marginStart = margin
            is RelativeLayout.LayoutParams -> layoutParams.marginStart = margin
            is FrameLayout.LayoutParams -> layoutParams.marginStart = margin
        }
    }

}
