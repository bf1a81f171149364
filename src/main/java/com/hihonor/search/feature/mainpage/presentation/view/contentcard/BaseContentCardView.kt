/*
 * An abstract card view that inflates a layout chosen by its subclass, fills it from one
 * TopCardVos and reports clicks to analytics. bindCard does the work in a fixed order: it stores
 * the card, builds the bottom button area, works out the card's width and height, lets the
 * subclass apply margins, fills brand and button text, and finally attaches click listeners. Ad
 * cards and normal cards take separate branches throughout, decided by the cached isAd() flag.
 * State saved by bindCard (topCard, formal, pkgName, supportDownload) is read later by
 * reportCardClick, jumpWithLinks and addWaterMark, so bindCard has to run first.
 */
package com.hihonor.search.feature.mainpage.presentation.view.contentcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.brand.BrandAdRootView
import com.hihonor.adsdk.brand.api.BrandExpressAd
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.presentation.view.WaterMarkView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.textWithDescription
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AnalyticsHub
import com.hihonor.servicecore.utils.AppUtils
import unnamed.CardClickListener
import unnamed.HeaderClickListener
import unnamed.ImageDefaults
import unnamed.BrandIconLoadCallback
import unnamed.ImageLoadListener
import unnamed.ImageLoadOption
import unnamed.ImageLoader
import unnamed.ImageLoader3
import unnamed.ImgSizeSetter
import unnamed.ImgSizeSetterImpl
import unnamed.CoroutineDispatchUtils
import unnamed.LazyFlagInit
import unnamed.LinkClickListener
import unnamed.LogStringBuilderHelper
import unnamed.LinkJumpInfo
import unnamed.RoundedCornerTransform
import unnamed.WideLayoutInit

/**
 * Subclasses supply the layout and its child views; this class reaches every child through a
 * nullable abstract or open property, and each use is null-safe.
 */
@NBSInstrumented
abstract class BaseContentCardView : RelativeLayout {

    /**
     * Read inside the constructor, before subclass property initializers have run, so an override
     * must not depend on the subclass's own fields.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The five content images default to null; bindCard attaches a click listener only to those a
     * subclass actually returns.
     */
    open val contentImgOne: HwImageView?
        get() = null

    open val contentImgTwo: HwImageView?
        get() = null

    open val contentImgThree: HwImageView?
        get() = null

    open val contentImgFour: HwImageView?
        get() = null

    open val contentImgFive: HwImageView?
        get() = null

    abstract val appVersionView: HwTextView?

    abstract val contentCardHead: LinearLayout?

    abstract val buttonInfo: LinearLayout?

    abstract val buttonAdd: HwButton?

    abstract val brandName: HwTextView?

    abstract val brandIcon: HwImageView?

    abstract val buttonTitle: HwTextView?

    abstract val buttonSubtitle: HwTextView?

    abstract val buttonDownload: HnDownloadButton?

    abstract val brandAdRootView: BrandAdRootView?

    abstract val sixAppLayout: ConstraintLayout?
    val mRootView: View

    /**
     * Replaced on every bindCard call with the result of createButtonLayout; setContentCardInfo
     * then shows or hides it.
     */
    var bottomLayout: View? = null

    /**
     * Copied from TopCardVos.isFormal in bindCard; addWaterMark adds its mark only when this is 0.
     * It stays null if bindCard returns early because the card has no contentCard.
     */
    private var formal: Int? = null

    /**
     * Zero means no width is known yet; bindCard then falls back to the display width.
     */
    var cardWith = 0F

    /**
     * Set by bindCard, either from the wide-layout formula or from the width at a 21:10 ratio.
     */
    var cardHeight = 0F

    /**
     * Copied from TopCardVos in bindCard and passed to LinkJumpInfo in jumpWithLinks.
     */
    var pkgName: String? = null

    /**
     * Like pkgName, stored by bindCard and forwarded unchanged into the link jump info.
     */
    var supportDownload: Boolean? = null

    /**
     * When null, forceExposure does nothing.
     */
    private var exposureHelper: RecyclerViewExposureHelper? = null

    /**
     * The source of most non-ad analytics fields; while it is null, reportCardClick writes "" for
     * those fields.
     */
    private var topCard: TopCardVos? = null

    /**
     * Each lazy value is computed once, on first access, and then cached for the life of this
     * view.
     */
    abstract val viewBinding: Any?

    private val smartCardLazy = lazy(LazyFlagInit(this, 1))

    private val wideLayoutLazy = lazy(WideLayoutInit)

    /**
     * Backs isAd(); the result is nullable, and every caller compares it with true, so null takes
     * the non-ad path.
     */
    private val adLazy = lazy(LazyFlagInit(this, 0))

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        exposureHelper: RecyclerViewExposureHelper?,
    ) : super(context, attrs, defStyleAttr) {
        background = null
        // With a non-null root, inflate attaches the layout's views as children of this view and
        // returns the root, so mRootView is this view itself.
        mRootView = LayoutInflater.from(context).inflate(layoutId, this)
        this.exposureHelper = exposureHelper
    }

    /**
     * The brand header is filled only when cpBrand is present. A missing or empty icon URL hides
     * the icon instead of loading it.
     */
    private fun setContentCardInfo(contentCard: ContentCard) {
        contentCard.cpBrand?.let {
            it.cpName?.let { name -> brandName?.text = name }
            if (it.iconUrl.isNullOrEmpty()) {
                brandIcon?.visibility = GONE
            } else {
                brandIcon?.visibility = VISIBLE
                brandIcon?.let { image -> ImageLoader3.loadImage(image, it.iconUrl, BrandIconLoadCallback) }
            }
        }
        val selected = contentCard.button?.selected
        // The bottom area starts hidden and is shown only when button.selected is 1 and the
        // sub-rule for that button kind passes.
        bottomLayout?.visibility = GONE
        if (selected == 1) {
            // Smart-service buttons need both a non-blank serviceId and a non-blank cardId. For
            // example, a blank cardId keeps the area hidden.
            if (contentCard.button?.isSmartService == true) {
                if (!contentCard.button?.serviceId.isNullOrBlank() && !contentCard.button?.cardId.isNullOrBlank()) {
                    bottomLayout?.visibility = VISIBLE
                }
            } else if (contentCard.button?.cardType == 2) {
                // For cardType 2, only the first entry of buttonLinkList is checked. If that app
                // is not installed, the area stays hidden.
                val buttonLinkList = contentCard.button?.buttonLinkList
                if (buttonLinkList.isNullOrEmpty().not() && AppUtils.isAppInstalled(
                        buttonLinkList?.get(0)?.pkgName
                    )
                ) {
                    bottomLayout?.visibility = VISIBLE
                }
            } else {
                bottomLayout?.visibility = VISIBLE
            }
        }

        // The ad branch runs whatever the value of selected; selected only decides whether the
        // bottom area is visible, not which texts are filled.
        if (isAd() == true) {
            contentCard.brandAdWrapper?.let { adWrapper ->
                brandAdRootView?.setAd(adWrapper.ad)
                buttonDownload?.setBaseAd(adWrapper.ad)
                // promotionPurpose 0 selects the app-install presentation. Any other value, or a
                // null ad, hides sixAppLayout and uses the ad title as the subtitle.
                val isSixApp = adWrapper.ad?.promotionPurpose == 0
                if (isSixApp) {
                    // A null app version is formatted as an empty string, not as "null".
                    appVersionView?.textWithDescription(
                        String.format(
                            context.resources.getString(R.string.six_app_version_space),
                            adWrapper.ad?.appVersion ?: ""
                        )
                    )
                    // The subtitle prefers the developer name, then appIntro; with neither it is
                    // hidden.
                    if (adWrapper.ad?.developerName != null) {
                        buttonSubtitle?.textWithDescription(adWrapper.ad?.developerName)
                        buttonSubtitle?.visibility = VISIBLE
                    } else if (adWrapper.ad?.appIntro == null) {
                        buttonSubtitle?.visibility = GONE
                    } else {
                        buttonSubtitle?.textWithDescription(adWrapper.ad?.appIntro)
                        buttonSubtitle?.visibility = VISIBLE
                    }
                } else {
                    sixAppLayout?.visibility = GONE
                    buttonSubtitle?.textWithDescription(adWrapper.ad?.title)
                    buttonSubtitle?.textSize = 14f
                }

                buttonTitle?.textWithDescription(adWrapper.ad?.brand)
                buttonDownload?.let {
                    // The download button gets ui_8_dip of padding on the left and right and none
                    // on the top and bottom.
                    val padding = it.resources.getDimension(R.dimen.ui_8_dip).toInt()
                    it.setPadding(padding, 0, padding, 0)
                    // The idle label is "install" in the app-install mode and "open" otherwise.
                    // Pause, installing and done labels are set only in the install mode.
                    it.setIdleText(
                        it.resources.getString(
                            if (isSixApp) {
                                R.string.app_install
                            } else {
                                R.string.notice_jump_card_open
                            }
                        )
                    )
                    if (isSixApp) {
                        it.setPauseText(
                            it.resources.getString(R.string.app_continue)
                        )
                        it.setInstallText(
                            it.resources.getString(R.string.app_installing)
                        )
                        it.setDoneText(
                            it.resources.getString(R.string.search_recovery_app_open_btn)
                        )
                    }
                }
            }
        } else if (selected == 1) {
            // Each text is written only when its value is non-null; otherwise the view keeps
            // whatever text it already had.
            contentCard.button?.title?.let {
                buttonTitle?.text = it
            }
            contentCard.button?.brief?.let {
                buttonSubtitle?.text = it
            }

            contentCard.button?.buttonDesc?.let {
                buttonAdd?.text = it
            }
        }
    }

    /**
     * The three dimensions arrive already converted to pixels by getDimension: the default margin,
     * the image margin and the image background margin.
     */
    abstract fun applyCardMargins(
        card: ContentCard,
        cardType: Int?,
        dimenDefault: Float,
        dimenImg: Float,
        dimenImgBg: Float
    )

    /**
     * Receives the ad flag so it can return different button layouts; bindCard then looks up
     * either button_container or button_add inside the result.
     */
    abstract fun createButtonLayout(ad: Boolean?): View?

    fun getSetImgWidthHeight(): ImgSizeSetter = setImgWidthHeightImpl

    fun isAd(): Boolean? = adLazy.value

    fun isWideLayout(): Boolean = wideLayoutLazy.value

    fun isSmartCard(): Boolean = smartCardLazy.value

    /**
     * type equal to DEFAULT_TYPE selects the default button style; any other value selects the
     * blue style.
     */
    fun bindCard(contentCard: TopCardVos, cardWith: Float?, type: Int = 0) {
        topCard = contentCard
        bottomLayout = createButtonLayout(isAd())
        if (isAd() == true) {
            // For ads, a button view is inflated into button_container with width MATCH_PARENT
            // (-1) and height WRAP_CONTENT (-2).
            bottomLayout?.findViewById<FrameLayout>(R.id.button_container)?.let { layout ->
                if (type == DEFAULT_TYPE) {
                    LogUtils.i("BaseContentCardView", "add default button to item")
                    (
                        LayoutInflater.from(layout.context)
                            .inflate(R.layout.item_content_card_ad_button, layout, false)
                        ).also {
                        layout.addView(it, FrameLayout.LayoutParams(-1, -2))
                    }
                } else {
                    LogUtils.i("BaseContentCardView", "add blue button to item")
                    (
                        LayoutInflater.from(layout.context)
                            .inflate(R.layout.item_content_card_ad_button_blue, layout, false)
                        ).also {
                        layout.addView(it, FrameLayout.LayoutParams(-1, -2))
                    }
                }
            }
        } else {
            // For non-ads, only the background of the existing button_add changes.
            bottomLayout?.findViewById<HwButton>(R.id.button_add)?.let {
                if (type == DEFAULT_TYPE) {
                    it.setBackgroundResource(R.drawable.progressbutton_defult_translucent_bg)
                } else {
                    it.setBackgroundResource(R.drawable.progressbutton_progress_bg_blue)
                }
            }
        }
        supportDownload = contentCard.supportDownload
        pkgName = contentCard.pkgName
        // If contentCard is missing, only supportDownload and pkgName have been updated by this
        // point. Sizes, texts and listeners from an earlier bind stay as they were.
        val card = contentCard.contentCard ?: return

        formal = contentCard.isFormal
        LogUtils.i(
            "BaseContentCardView", "isFormal=$formal"
        )
        // A template id that is not a number turns into a null cardType.
        val cardType = card.cardTemplateId?.toIntOrNull()
        // A null width argument keeps the previous width, and a stored 0 falls back to the screen
        // width. For example, a 1080 px screen with a normal layout gives a height of 1080 × 10 /
        // 21 ≈ 514.3 px.
        if (cardWith != null) {
            this.cardWith = cardWith
        }
        if (this.cardWith == 0F) {
            val width =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width.toFloat()
            this.cardWith = width
        }
        // Wide layouts use a fixed base height scaled by screen density; otherwise keep a 21:10 ratio.
        this.cardHeight = if (isWideLayout()) {
            // Density divided by 3.5 scales the pixel dimension plus 509. At density 3.0, the
            // height is about 0.857 × (that dimension + 509).
            resources.displayMetrics.density.div(3.5f) * (resources.getDimension(R.dimen.ui_50_dip) + 509)
        } else {
            this.cardWith * 10 / 21
        }
        LogUtils.i(
            "BaseContentCardView",
            "setImageWidthAndHeight cardWith" + this.cardWith + " cardHeight" + this.cardHeight + " cardType" + cardType + " " + resources.displayMetrics.density
        )
        applyCardMargins(
            card,
            cardType,
            context.resources.getDimension(R.dimen.hwcardview_margin_m_12),
            context.resources.getDimension(R.dimen.hwcardview_margin_m),
            context.resources.getDimension(R.dimen.hwcardview_margin_s)
        )
        // Runs after createButtonLayout, so the visibility rules act on the freshly created bottom
        // layout.
        setContentCardInfo(card)
        // These ids are captured once and passed into every listener, so each click uses the
        // values of this bind.
        val algoId = contentCard.algoId
        val algoTraceId = contentCard.algoTraceId
        val requestId = contentCard.businessId
        val cpId = contentCard.cpId
        val accessCode = contentCard.accessCode
        if (isAd() == true) {
            // Ad cards attach only these two listeners, told apart by their last argument; the
            // images, header and add button get none.
            buttonDownload?.setOnClickListener(CardClickListener(this, card, 0))
            brandAdRootView?.setOnClickListener(CardClickListener(this, card, 1))
        } else {
            // Each image gets its own position argument, 0 through 4.
            contentImgOne?.setOnClickListener(
                LinkClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    requestId,
                    0
                )
            )
            contentImgTwo?.setOnClickListener(
                LinkClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    requestId,
                    1
                )
            )
            contentImgThree?.setOnClickListener(
                LinkClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    requestId,
                    2
                )
            )
            contentImgFour?.setOnClickListener(
                LinkClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    requestId,
                    3
                )
            )
            contentImgFive?.setOnClickListener(
                LinkClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    requestId,
                    4
                )
            )
            contentCardHead?.setOnClickListener(
                HeaderClickListener(
                    this,
                    card,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    requestId
                )
            )
            buttonInfo?.setOnClickListener(
                HeaderClickListener(
                    card,
                    this,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    requestId
                )
            )
            buttonAdd?.setOnClickListener(
                LinkClickListener(
                    card,
                    this,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    requestId
                )
            )
        }
    }

    /**
     * This works only when the parent is a View whose exposure data is an ExposureDatas;
     * otherwise, or without a helper, nothing is forced.
     */
    fun forceExposure() {
        ((parent as? View)?.findExposureView().exposureData() as? ExposureDatas)?.let {
            exposureHelper?.forceExposureVisible(it)
        }
    }

    /**
     * Every jump carries the fixed page ids "H02" / "result_page" and clickType "0". Exposure is
     * forced after the open call returns.
     */
    fun jumpWithLinks(linkList: List<LinkInfo>?, cpId: String?, accessCode: String?) {
        CoroutineDispatchUtils.openLinks(
            context,
            linkList,
            jumpInfo = LinkJumpInfo(
                tpId = "H02",
                tpName = "result_page",
                supportDownload = supportDownload,
                pkgName = pkgName,
                clickType = "0",
                cpId = cpId,
                accessCode = accessCode
            )
        )
        forceExposure()
    }

    /**
     * An index outside content, or an entry without links, passes a null link list to
     * jumpWithLinks.
     */
    fun bindContentLinks(
        contentCard: ContentCard,
        index: Int,
        cpId: String?,
        accessCode: String?,
        algoId: String?,
        algoTraceId: String?,
        requestId: String?
    ) {
        jumpWithLinks(
            contentCard.content?.getOrNull(index)?.linkList?.map {
                // The seventh LinkInfo field is always set to null; the other fields are copied
                // one for one.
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
            },
            cpId,
            accessCode
        )
        // Called with positional arguments, so requestId arrives as reportCardClick's cardId
        // parameter.
        reportCardClick(contentCard, algoId, algoTraceId, requestId, cpId, "0")
    }

    /**
     * Ad cards replace most fields with "ad" or "" and add extra ad fields. req_id, the request
     * ids and b_query are added for both kinds.
     */
    fun reportCardClick(
        card: ContentCard,
        algoId: String? = "",
        algoTraceId: String? = "",
        cardId: String? = "",
        cpId: String? = "",
        clickType: String
    ) {
        val sink = AnalyticsHub.sink
        // A lambda, so the ad is read and cast again on every use; any wrapper that holds no
        // BrandExpressAd gives null.
        val brandExpressAd = { card.brandAdWrapper?.ad as? BrandExpressAd }
        sink.report("881301121", mutableMapOf<String, String>().also {
            it["tp_id"] = "H02"
            it["tp_name"] = "result_page"
            it["card_id"] = if (isAd() == true) {
                "ad"
            } else {
                cardId ?: ""
            }
            it["card_type"] = if (isAd() == true) {
                "ad"
            } else {
                "1"
            }
            it["algo_id"] = if (isAd() == true || algoId == null) {
                ""
            } else {
                algoId
            }
            it["algo_trace_id"] = if (isAd() == true || algoTraceId == null) {
                ""
            } else {
                algoTraceId
            }
            it["card_source"] = if (isAd() == true) {
                "ad"
            } else {
                (topCard?.cardSource ?: "").toString()
            }
            it["cp_id"] = if (isAd() == true || cpId == null) {
                ""
            } else {
                cpId
            }
            it["is_formal"] = if (isAd() == true) {
                ""
            } else {
                (topCard?.isFormal ?: "").toString()
            }
            it["access_code"] = if (isAd() == true) {
                ""
            } else {
                topCard?.accessCode ?: ""
            }
            it["is_support"] = if (isAd() == true) {
                ""
            } else {
                (topCard?.isSupport ?: "").toString()
            }
            it["card_template_id"] = if (isAd() == true) {
                // If the ad is null, the null-safe toString() writes the text "null" here, and the
                // same happens for ad_type and promotion_purpose.
                brandExpressAd()?.creativeTemplateId.toString()
            } else {
                card.cardTemplateId ?: ""
            }
            it["btn_name"] = if (isAd() == true) {
                ""
            } else {
                card.button?.buttonDesc ?: ""
            }
            it["click_type"] = clickType
            if (isAd() == true) {
                it["ad_recommend"] = true.toString()
                it["is_installed"] = if (AppUtils.isAppInstalled(brandExpressAd()?.appPackage)) {
                    "1"
                } else {
                    "0"
                }
                it["ad_id"] = brandExpressAd()?.adId ?: ""
                it["ad_unit_id"] = card.brandAdWrapper?.adUnitId ?: ""
                it["ad_request_id"] = brandExpressAd()?.requestId ?: ""
                it["ad_type"] = brandExpressAd()?.adType.toString()
                it["media_request_id"] = ""
                it["promotion_purpose"] =
                    brandExpressAd()?.promotionPurpose.toString()
            }
            it["req_id"] = topCard?.reqId ?: ""
            LogStringBuilderHelper.putRequestId(
                it,
                "b_request_id",
                topCard?.bRequestId ?: "",
                sink,
                "b_round_id"
            )
            it["b_query"] = topCard?.bQuery ?: ""
        })
    }

    /**
     * The same placeholder is passed for two image slots. The rounded-corner transform receives
     * isAd, the url and targetWidth, while the listener receives foldableBg, which defaults to -1,
     * and topFrame.
     */
    fun loadCardImage(
        foldIv: HwImageView,
        url: String?,
        contentPlaceHolder: Int,
        targetWidth: Float,
        isAd: Boolean = false,
        foldableBg: Int? = -1,
        topFrame: RelativeLayout? = null,
    ) {
        ImageLoader.loadWithOptions(
            foldIv,
            url,
            0,
            contentPlaceHolder,
            null,
            contentPlaceHolder,
            null,
            true,
            ImageDefaults.DEFAULT,
            null,
            emptyArray<ImageLoadOption>(),
            RoundedCornerTransform(
                isAd,
                foldIv.context,
                url,
                targetWidth
            ),
            listener = ImageLoadListener(isAd, foldableBg, topFrame, 1)
        )
    }

    companion object {

        /**
         * Passed as bindCard's default type; any other value gives the blue button styling.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * A single instance, returned by getSetImgWidthHeight each time it is called.
     */
    private val setImgWidthHeightImpl = ImgSizeSetterImpl(this, 0)
    /**
     * The mark is added only when formal is 0 and the image sits in a FrameLayout with fewer than
     * two children. So repeated calls add one mark when the image is that layout's only child. The
     * mark is square, with both sides set to the image's layout height.
     */
    fun HwImageView.addWaterMark() {
        val formal = formal
        if (formal != null && formal == 0) {
            val layout = this.parent
            if (layout is FrameLayout && layout.childCount < 2) {
                val mark = WaterMarkView(this.context, null, 0)
                mark.layoutParams.width = this.layoutParams.height
                mark.layoutParams.height = this.layoutParams.height
                layout.addView(mark)
            }
        }
    }
}
