/*
 * Binds a content card's data into an inflated card layout and wires every clickable region to
 * either link opening or a brand-ad view, reporting each click to the tracker. bindCard is the
 * single entry point: it styles the content area, builds the bottom button layout through
 * createButtonView, sizes the card, lets the subclass apply margins, fills text and images via
 * setContentCardInfo, then attaches click listeners whose payload was captured at bind time.
 * Subclasses supply the layout and every view through the abstract getters; a getter returning
 * null simply skips that view. Whether the card behaves as a brand ad, a small card or a download
 * card is read once from lazy flags and never re-evaluated for the life of the view. Exposure data
 * is held here so an exposure helper can force the card visible after a link is opened.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginBottom
import androidx.core.view.marginStart
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.brand.BrandAdRootView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.textWithDescription
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Card base that also carries exposure data; exposureHelper may be null, in which case
 * refreshExposure does nothing after a link opens.
 */
abstract class BaseContentCardView(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    private val exposureHelper: RecyclerViewExposureHelper?
) : RelativeLayout(context, attr, defStyle), IProvideExposureData {
    /**
     * Optional image slots: a subclass with fewer images leaves the rest null, and bindCard only
     * attaches listeners to slots that return a view.
     */
    open fun getContentImgOne(): ViewGroup? = null
    open fun getContentImgTwo(): ViewGroup? = null
    open fun getContentImgThree(): ViewGroup? = null
    open fun getContentImgFour(): ViewGroup? = null
    open fun getContentImgFive(): ViewGroup? = null
    /**
     * Every view getter is nullable, and all callers use safe calls, so a layout without a given
     * view just skips that step.
     */
    abstract fun getRlContentInfo(): ViewGroup?
    abstract fun getContentCardHead(): LinearLayout?
    abstract fun getButtonDownload(): HnDownloadButton?
    abstract fun getBrandName(): HwTextView?
    abstract fun getBrandIcon(): HwImageView?
    abstract fun getButtonTitle(): HwTextView?
    abstract fun getButtonSubtitle(): HwTextView?
    abstract fun getButtonInfo(): LinearLayout?
    abstract fun getButtonAdd(): HwButton?
    abstract fun getAppVersionView(): HwTextView?
    abstract fun getBrandAdRootView(): BrandAdRootView?
    abstract fun getSixAppLayout(): ConstraintLayout?
    // 返回卡片的视图绑定对象，未使用时返回null
    abstract fun getViewBinding(): Any?

    abstract fun getLayoutId(): Int

    /**
     * Runs before mRootView is initialized because Kotlin runs initializers in declaration order.
     */
    init {
        this.background = null
    }

    /**
     * Inflating with this as root attaches the layout to the card and returns the card itself;
     * getLayoutId is called from the base constructor, before any subclass property is
     * initialized, so it must not read subclass state.
     */
    val mRootView: View = LayoutInflater.from(context).inflate(getLayoutId(), this)
    // 是否支持下载
    var supportDownload: Boolean? = null
    //软件包名
    var pkgName: String? = null
    // 卡片布局（底部按钮部分）
    var bottomLayout: View? = null
    /**
     * Exposed as a plain public field for Java callers; assigned on every bindCard call, before
     * the early return on a missing contentCard.
     */
    @JvmField
    var topCardVos: TopCardVos? = null
    /**
     * Backing value for isFindChildExposureView, true until setFindChildExposureView changes it.
     */
    var findChild = true
    /**
     * Held between setEsData and clearEsData; getEsData returns whatever was last stored, or null.
     */
    var exposureObjData: ExposureDatas? = null
    // 卡片宽高
    var cardWith = 0f
    /**
     * Set on every bindCard that gets past the contentCard check, from cardWith or the small-card
     * formula.
     */
    var cardHeight = 0f
    /**
     * Copied from topCardVos.isFormal in bindCard; addPlaceholder only acts when it equals 0, so
     * before the first bind no watermark is added.
     */
    private var formalFlag: Int? = null

    /**
     * Read by the exposure code to decide whether to look into child views; mirrors findChild.
     */
    override val isFindChildExposureView: Boolean
        get() = findChild
    override fun setFindChildExposureView(findChild: Boolean) {
        this.findChild = findChild
    }
    override fun getEsData(): ExposureDatas? {
        return exposureObjData
    }
    override fun setEsData(esData: ExposureDatas?) {
        exposureObjData = esData
    }

    /**
     * Derives a width from the passed view's width minus this card's start margin and a 2dp
     * dimension, and a height from its height minus this card's bottom margin, then logs both with
     * the density; the two number arguments are not read and the view is not resized.
     */
    val setImgWidthHeight: (View, Number, Number) -> Unit =
        { view, _, _ ->
            val density = resources.displayMetrics.density
            val cardMarginTwoDp = context.resources.getDimension(R.dimen.ui_2_dip)
            val width = view.width - marginStart - cardMarginTwoDp.toInt()
            val height = view.height - marginBottom
            LogUtils.i(
                TAG,
                "setImageWidthAndHeight width $width height$height $density dp"
            )
        }

    /**
     * Evaluated on the first read of isSmallCard and cached, so a change in the system setting
     * afterwards is not seen by this view.
     */
    private val lazySixAppFlag = lazy { MagicSystemUtil.isSupportSpecialCard() }
    val isSmallCard: Boolean get() = lazySixAppFlag.value

    /** isSmallCard under the name the four-image card reads it by. */
    fun isSmallCardEnabled(): Boolean = isSmallCard

    /**
     * Cached on first read of isDownload, like the other lazy flags.
     */
    private val lazyDownloadFlag = lazy { ConfigHelperProxy.isSupportDownload() }
    val isDownload: Boolean get() = lazyDownloadFlag.value

    /**
     * Nullable flag; every branch compares with == true, so null behaves the same as false.
     */
    private val lazyBrandAdFlag = lazy { ConfigHelperProxy.isSupportBrandAd }
    val isBrandAd: Boolean? get() = lazyBrandAdFlag.value

    // Wide screens (split allowed: pads, unfolded foldables) lay the images out larger; read once,
    // as the twin base in view/contentcard reads its wide-layout flag.
    private val lazyLargeLayout = lazy { DeviceUtil2.isSplitAllowed() }
    /**
     * Evaluated once on first call and cached for this view.
     */
    fun isLargeLayout(): Boolean = lazyLargeLayout.value

    /**
     * width, when non-null, replaces cardWith; a null width keeps the value from an earlier bind,
     * and the screen width is used only while cardWith is still 0.
     */
    fun bindCard(topCardVos: TopCardVos, width: Float?) {
        // 卡片内容区域圆角背景
        getRlContentInfo()?.let {
            // Content area background is rebuilt on each bind, with a radius computed from 11 and
            // the large corner dimension.
            it.background =
                DrawableUtils.createDrawable(
                    color = R.color.magic_card_bg_2,
                    cornerRadius = floatArrayOf(
                        DrawableUtils.computeCornerRadius(
                            11,
                            it.context.resources.getDimension(R.dimen.magic_corner_radius_large)
                        )
                    )
                )
        }

        // Stored before anything else reads it, since trackCardEvent and openLinkList read
        // topCardVos through this field.
        this.topCardVos = topCardVos
        // A new bottom layout is created on every bind; setContentCardInfo later sets its
        // visibility, so it must exist before that call.
        this.bottomLayout = createButtonView(isBrandAd)
        if (isBrandAd == true) {
            // For ads, the ad button layout is inflated without attaching, then added to
            // button_container filling its width; if the bottom layout has no such container
            // nothing is added.
            this.bottomLayout?.findViewById<FrameLayout>(R.id.button_container)?.let { item ->
                val innerButton =
                    LayoutInflater.from(item.context).inflate(
                        R.layout.item_content_card_ad_button_blue,
                        item,
                        false
                    )
                item.addView(innerButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            }
        } else {
            // Outside the ad case only the background of button_add is changed.
            this.bottomLayout?.findViewById<HwButton>(R.id.button_add)?.setBackgroundResource(R.drawable.progressbutton_progress_bg_blue)
        }

        // 透传是否支持下载的参数
        this.supportDownload = topCardVos.supportDownload
        this.pkgName = topCardVos.pkgName
        // Without contentCard the bind stops here: sizes, margins, content and click listeners are
        // all left as they were.
        val card = topCardVos.contentCard ?: return
        this.formalFlag = topCardVos.isFormal
        LogUtils.i(TAG, "isFormal=$formalFlag")
        // Template id arrives as a string; a non-numeric or null value gives a null cardType,
        // which applyCardMargins must accept.
        val cardType = card.cardTemplateId?.toIntOrNull()
        //卡片宽高计算
        if(width != null) { cardWith = width }
        if (cardWith == 0f) {
            val displayManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Fallback in pixels from the default display when no width was ever supplied.
            cardWith = displayManager.defaultDisplay.width.toFloat()
        }
         // Small card: if density is 3.5 and the dimension resolves to 175 px, the height is 3.5 /
         // 3.5 * (175 + 509) = 684; otherwise a 1080 px wide card gives 1080 * 10 / 21 ≈ 514.3.
         cardHeight = if (isSmallCard) resources.displayMetrics.density / 3.5f * (resources.getDimension(R.dimen.ui_50_dip) + 509) else cardWith * 10f / 21
        val density = resources.displayMetrics.density
        LogUtils.i(TAG, "setImageWidthAndHeight cardWith$cardWith cardHeight$cardHeight cardType$cardType ${density}")
        // The three margins are passed already converted to pixels; choosing among them by card
        // type is left to the subclass.
        applyCardMargins(
            card,
            cardType,
            context.resources.getDimension(R.dimen.hwcardview_margin_m_12),
            context.resources.getDimension(R.dimen.hwcardview_margin_m),
            context.resources.getDimension(R.dimen.hwcardview_margin_s),
        )

        setContentCardInfo(card) // 设置卡片内容
        // These ids are captured into the click lambdas now, so later changes to topCardVos do not
        // affect clicks on this bind.
        val algoId = topCardVos.algoId
        val algoTraceId = topCardVos.algoTraceId
        val businessId = topCardVos.businessId
        val cpId = topCardVos.cpId
        val accessCode = topCardVos.accessCode
        if (isBrandAd == true) {
            // In the ad case the download button reports click type 1 and the ad root reports 7.
            getButtonDownload()?.setOnClickListener {
                reportCard(card, "1")
            }
            getBrandAdRootView()?.setOnClickListener {
                reportCard(card, "7")
            }
            // 其余区域的点击交给广告视图处理
            getContentImgOne()?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
            getContentImgTwo()?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
            getContentImgThree()?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
            getContentImgFour()?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
            getContentImgFive()?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
            getContentCardHead()?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
            getButtonInfo()?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
            getRlContentInfo()?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
            bottomLayout?.setOnClickListener {
                getBrandAdRootView()?.performClick()
            }
        } else {
            // Outside the ad case the content area and bottom layout use the dispatch listener
            // with kinds 5 and 4.
            getRlContentInfo()?.setOnClickListener(DispatchClickListener(5))
            bottomLayout?.setOnClickListener(DispatchClickListener(4))
            // Each image slot passes its own index, 0 for the first through 4 for the fifth, to
            // pick the matching item from card.content.
            getContentImgOne()?.setOnClickListener {
                openContentLink(
                    card,
                    0,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    businessId
                )
            }
            getContentImgTwo()?.setOnClickListener {
                openContentLink(
                    card,
                    1,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    businessId
                )
            }
            getContentImgThree()?.setOnClickListener {
                openContentLink(
                    card,
                    2,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    businessId
                )
            }
            getContentImgFour()?.setOnClickListener {
                openContentLink(
                    card,
                    3,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    businessId
                )
            }
            getContentImgFive()?.setOnClickListener {
                openContentLink(
                    card,
                    4,
                    cpId,
                    accessCode,
                    algoId,
                    algoTraceId,
                    businessId
                )
            }
            // Head clicks report 6, the info row 1 and the add button 2; image clicks report 0
            // through openContentLink.
            val clickTypeOf = { type: Int -> type.toString() }
            getContentCardHead()?.setOnClickListener {
                trackCardEvent(card, algoId, algoTraceId, businessId, cpId, clickTypeOf(6))
            }
            getButtonInfo()?.setOnClickListener {
                trackCardEvent(card, algoId, algoTraceId, businessId, cpId, clickTypeOf(1))
            }
            getButtonAdd()?.setOnClickListener {
                trackCardEvent(card, algoId, algoTraceId, businessId, cpId, "2")
            }
        }
    }

    /**
     * 子类按卡片类型设置尺寸与边距
     */
    abstract fun applyCardMargins(
        card: ContentCard,
        cardType: Int?,
        marginM12: Float,
        marginM: Float,
        marginS: Float
    )

    /**
     * 非正式状态的卡片，在图片容器上叠加水印视图
     */
    fun HwImageView.addPlaceholder() {
        // Only cards with isFormal 0 get a watermark.
        if (formalFlag == 0) {
            val frameLayout = parent
            // Requires the image to sit directly in a FrameLayout; the fewer-than-two-children
            // check keeps repeated calls from stacking a second overlay on an image-only
            // container.
            if (frameLayout is FrameLayout && frameLayout.childCount < 2) {
                val watermarkImg = WaterMarkImageView(context, null, 0)
                // Both sides take the image's layout height, so the watermark is a square.
                watermarkImg.layoutParams.width = layoutParams.height
                watermarkImg.layoutParams.height = layoutParams.height
                frameLayout.addView(watermarkImg)
            }
        }
    }

    /**
     * 设置卡片内容
     */
    @SuppressLint("SetTextI18n")
    private fun setContentCardInfo(card: ContentCard) {
        // 设置品牌Logo和名称
        card.cpBrand?.let { cpBrand ->
            // 设置品牌名称
            cpBrand.cpName?.let { name -> getBrandName()?.text = name }
            // 设置logo和标题样式
            val isNoneLogo = cpBrand.iconUrl.isNullOrEmpty()
            // A null or empty icon URL hides the icon.
            if (isNoneLogo) {
                getBrandIcon()?.visibility = View.GONE
            } else {
                getBrandIcon()?.visibility = View.VISIBLE
                getBrandIcon()?.let { imageView ->
                    val placeholder = DrawableUtils.createDrawable(
                        R.color.magic_button_default,
                        cornerRadius = floatArrayOf(context.resources.getDimension(R.dimen.hwlistpattern_margin_l))
                    )
                    // The placeholder is a rounded solid drawable shown while the icon loads.
                    ImageLoader3.loadImage(
                        imageView,
                        cpBrand.iconUrl,
                        placeholderDrawable = placeholder
                    )
                }
            }
        }
        // The bottom layout is shown only when button.selected is 1; any other value, or no
        // button, keeps it hidden.
        val isSimulCpOrOpenLink = card.button?.selected
        // Reset first so a view bound again does not keep the previous card's visible bottom
        // layout.
        bottomLayout?.visibility = View.GONE // 重置为隐藏状态
        if (isSimulCpOrOpenLink == 1) {
            // Service cards need both serviceId and cardId to be non-blank.
            if (card.button?.isSmartService == true) {
                //有服务卡的情况
                if (!card.button?.serviceId.isNullOrBlank() && !card.button?.cardId.isNullOrBlank()) {
                    bottomLayout?.visibility = View.VISIBLE
                }
            } else {
                // Card type 2 needs a non-empty link list whose first entry's package is
                // installed; other types show the layout unconditionally.
                if (card.button?.cardType != null && card.button?.cardType == 2) {
                    val buttonLinkList = card.button?.buttonLinkList
                    if (buttonLinkList != null && buttonLinkList.isNotEmpty() && PackageUtils.isPackageInstalled(buttonLinkList[0].pkgName)) {
                        bottomLayout?.visibility = View.VISIBLE
                    }
                } else {
                    bottomLayout?.visibility = View.VISIBLE
                }
            }
        }
        // 处理开关逻辑
        if (isBrandAd == true) {
            // Without brandAdWrapper nothing below is set, and the ad views keep their previous
            // content.
            card.brandAdWrapper?.run {
                val brandAd = this.ad
                getBrandAdRootView()?.setAd(brandAd)
                getButtonDownload()?.setBaseAd(brandAd)
                //0-应用推广
                val isFormalPro = brandAd?.promotionPurpose == 0
                // Promotion purpose 0 gets the version line and a subtitle; anything else hides
                // the six-app layout and uses the ad title as a 14sp subtitle.
                if (isFormalPro) {
                    getAppVersionView()?.let {
                        it.textWithDescription(
                            String.format(
                                context.resources.getString(R.string.six_app_version_space),
                                brandAd?.appVersion ?: ""
                            )
                        )
                    }
                    // Subtitle prefers developerName, then appIntro, and is hidden when both are
                    // null.
                    if (brandAd?.developerName != null) {
                        getButtonSubtitle()?.let {
                            it.textWithDescription(
                                brandAd.developerName
                            )
                        }
                        getButtonSubtitle()?.visibility = View.VISIBLE
                    } else if (brandAd?.appIntro != null) {
                        getButtonSubtitle()?.let {
                            it.textWithDescription(
                                brandAd.appIntro
                            )
                        }
                        getButtonSubtitle()?.visibility = View.VISIBLE
                    } else {
                        getButtonSubtitle()?.visibility = View.GONE
                    }
                } else {
                    getSixAppLayout()?.visibility = View.GONE
                    getButtonSubtitle()?.let { it.textWithDescription(brandAd?.title) }
                    getButtonSubtitle()?.textSize = 14f
                }
                getButtonTitle()?.let {
                    it.textWithDescription(
                        brandAd?.brand
                    )
                }
                // Padding of 8dp on both sides; the pause, installing and done texts are only set
                // for purpose 0, where the idle text reads install instead of open.
                getButtonDownload()?.run {
                    setPadding(resources.getDimension(R.dimen.ui_8_dip).toInt(), 0, resources.getDimension(R.dimen.ui_8_dip).toInt(), 0)
                    setIdleText(resources.getString(if (isFormalPro) R.string.app_install else R.string.notice_jump_card_open))
                    if (isFormalPro) {
                        setPauseText(resources.getString(R.string.app_continue))
                        setInstallText(resources.getString(R.string.app_installing))
                        setDoneText(resources.getString(R.string.search_recovery_app_open_btn))
                    }
                }
            }
        } else if (isSimulCpOrOpenLink == 1) {
            // Each field is applied only when non-null, so a null title, brief or description
            // leaves the earlier text in place.
            card.button?.title?.let { getButtonTitle()?.text = it }
            card.button?.brief?.let { getButtonSubtitle()?.text = it }
            card.button?.buttonDesc?.let { getButtonAdd()?.text = it }
        }
    }

    /**
     * 加载卡片图片
     */
    @SuppressLint("CheckResult")
    fun setCardImage(
        v: HwImageView,
        url: String?,
        isVideoThumb: Boolean = false,
        cardTemplateId: Int? = -1,
        adInfoContainer: RelativeLayout? = null,
    ) {
        // Template 1 uses 11 with the list-pattern margin; every other value, including the
        // default -1 and null, uses 10 with the card margin.
        val drawableConer = DrawableUtils.computeCornerRadius(
            if (cardTemplateId != 1) 10 else 11,
            context.resources.getDimension(if (cardTemplateId == 1) R.dimen.hwlistpattern_margin_l else R.dimen.hwcardview_margin_m)
        )
        val placeholder = DrawableUtils.createDrawable(
            R.color.magic_button_default,
            cornerRadius = floatArrayOf(drawableConer)
        )
        // The same rounded drawable serves as placeholder and error image, so a failed load looks
        // like one still loading.
        ImageLoader3.loadImage(
            imageView = v,
            source = url,
            placeholderDrawable = placeholder,
            errorDrawable = placeholder,
            transformers = arrayOf(RoundedCorners(maxOf(drawableConer.toInt(), 1))),
            onDownloadSuccess = { pair: Any? ->
                (pair as CallbackPair).second = { _: Any? -> adInfoContainer?.visibility = View.VISIBLE }
            },
        )
    }

    /**
     * The card subclasses' image call: loads url into v with the card's default corners and no
     * ad info container. reduceBottomCircle and cardPosition are the callers' corner hints; the
     * default corner is used for every position.
     */
    fun setCardImageWithDefaults(
        v: HwImageView,
        url: String?,
        reduceBottomCircle: Boolean = false,
        cardPosition: Int? = 0,
    ) {
        // With cardTemplateId at -1 the corner comes from 10 and the card margin, and no container
        // is revealed.
        setCardImage(v, url)
    }

    /**
     * 卡片子项点击：打开链接并上报
     */
    fun openContentLink(card: ContentCard, index: Int, cpId: String?, accessCode: String?, algoId: String?, algoTraceId: String?, businessId: String?) {
        // An index past the end, or null content, gives a null item and so a null link list;
        // openLinkList is still called and the click still tracked.
        val item = card.content?.getOrNull(index)
        val linkList = if (card.content != null && item != null && item.linkList != null) {
            // Each link is copied field by field into a new LinkInfo list.
            item.linkList!!.map {
                LinkInfo(
                    linkType = it.linkType,
                    link = it.link,
                    appName = it.appName,
                    pkgName = it.pkgName,
                    minVersionCode = it.minVersionCode,
                    minAndroidApiLevel = it.minAndroidApiLevel,
                    type = it.type,
                    appId = it.appId,
                    path = it.path,
                    key = it.key,
                    priorityLevel = it.priorityLevel
                )
            } as ArrayList<LinkInfo>
        } else null
        openLinkList(cpId, accessCode, linkList)
        trackCardEvent(card, algoId, algoTraceId, businessId, cpId, "0")
    }

    /**
     * 打开链接列表
     */
    fun openLinkList(cpId: String?, accessCode: String?, linkList: ArrayList<LinkInfo>?) {
        // Jump info always uses tp H02 and click type 0; channel is H29 only for the new result
        // page, empty otherwise.
        CoroutineDispatchUtils.openLinks(
            context,
            linkList,
            jumpInfo = LinkJumpInfo(
                tpId = "H02",
                tpName = "result_page",
                channelId = if (topCardVos?.isNewResultPg == true) "H29" else "",
                supportDownload = supportDownload,
                pkgName = pkgName,
                clickType = "0",
                cpId = cpId,
                accessCode = accessCode
            )
        )
        // Forces exposure after opening, so the card counts as seen even if it scrolls away on
        // return.
        refreshExposure()
    }

    /**
     * 刷新卡片的曝光状态
     */
    fun refreshExposure() {
        // The exposure view is looked up from the parent, and data is forwarded only when it is an
        // ExposureDatas and a helper was given.
        val exposureView = (parent as? View)?.findExposureView()
        (exposureView.exposureData() as? ExposureDatas)?.let {
            exposureHelper?.forceExposureVisible(it)
        }
    }

    /**
     * 卡片点击打点
     */
    fun trackCardEvent(card: ContentCard, algoId: String?, algoTraceId: String?, cardId: String?, cpId: String?, clickType: String) {
        val tracker = Tracking.tracker
        // A linked map keeps keys in insertion order; reassigning an existing key keeps its first
        // position.
        val argsMap = linkedMapOf<String, String>()
        // Re-reads the ad on every call, so each field sees the wrapper's current ad.
        val isBrandAdWrapper = { card.brandAdWrapper?.ad }
        argsMap["page_id"] = (if (topCardVos?.isNewResultPg == true) ResultPageController.newResultPageCfg.pageId ?: ""
                            else ResultPageController.resultPageCfg.pageId ?: "")
        argsMap["tp_id"] = "H02"
        argsMap["web_req_id"] = topCardVos?.bRequestId ?: ""
        if (topCardVos?.isNewResultPg == true) {
            argsMap["sub_tp_id"] = "H29"
        }
        // Ad cards report the literal ad for id, type and source, and blank algorithm, cp, formal,
        // access, support and button fields.
        argsMap["card_id"] = when (isBrandAd) {
            true -> "ad"
            else -> cardId ?: ""
        }
        argsMap["card_type"] = when (isBrandAd) {
            true -> "ad"
            else ->"1"
        }
        argsMap["algo_id"] = if (isBrandAd == true || algoId == null) "" else algoId
        argsMap["algo_trace_id"] = if (isBrandAd == true || algoTraceId == null) "" else algoTraceId
        argsMap["card_source"] = when (isBrandAd) {
            true -> "ad"
            else -> topCardVos?.cardSource ?: ""
        }.toString()
        argsMap["cp_id"] = if (isBrandAd == true || cpId == null) "" else cpId
        argsMap["is_formal"] = when (isBrandAd) {
            true -> ""
            else -> topCardVos?.isFormal ?: ""
        }.toString()
        argsMap["access_code"] = when (isBrandAd) {
            true -> ""
            else -> topCardVos?.accessCode ?: ""
        }
        argsMap["is_support"] = when (isBrandAd) {
            true -> ""
            else -> topCardVos?.isSupport ?: ""
        }.toString()
        // For ads with no wrapper the template becomes the text null, because toString on a null
        // value yields that.
        argsMap["card_template_id"] = when (isBrandAd) {
            true -> isBrandAdWrapper()?.creativeTemplateId.toString()
            else -> card.cardTemplateId
        }.orEmpty()
        argsMap["btn_name"] = when (isBrandAd) {
            true -> ""
            else -> card.button?.buttonDesc ?: ""
        }
        argsMap["click_type"] = clickType
        // Ad-only fields: installed is 1 or 0 from the ad's package, and missing ad type or
        // purpose are written as the text null.
        if (isBrandAd == true) {
            argsMap["ad_recommend"] = "true"
            argsMap["is_installed"] = if (PackageUtils.isPackageInstalled(isBrandAdWrapper()?.appPackage)) "1" else "0"
            argsMap["ad_id"] = isBrandAdWrapper()?.adId ?: ""
            argsMap["ad_unit_id"] = card.brandAdWrapper?.adUnitId ?: ""
            argsMap["ad_request_id"] = isBrandAdWrapper()?.requestId ?: ""
            argsMap["ad_type"] = isBrandAdWrapper()?.adType?.toString() ?: "null"
            argsMap["media_request_id"] = ""
            argsMap["promotion_purpose"] = isBrandAdWrapper()?.promotionPurpose?.toString() ?: "null"
        }
        // Request id comes from the ad for brand ads and from topCardVos otherwise, empty when
        // absent.
        argsMap["req_id"] =
            when (isBrandAd) {
                true -> {
                    card.brandAdWrapper?.ad?.requestId
                }

                else -> {
                    topCardVos?.reqId
                }
            }.orEmpty()
        HashUtils.putPairs(argsMap, "b_request_id", topCardVos?.bRequestId ?: "", tracker,
            "b_round_id")
        argsMap["b_query"] = topCardVos?.bQuery ?: ""
        argsMap["b_query_type"] = topCardVos?.bQueryType ?: ""
        // Data source is 1 for ads and 0 otherwise.
        argsMap["data_from"] = when (isBrandAd) {
            true -> "1"
            else -> "0"
        }
        if (topCardVos?.isNewResultPg == true) {
            argsMap["sub_tp_id"] = "H29"
        }
        // All clicks from this card go out under this single event id, told apart by click_type.
        tracker.track("881301121", argsMap)
    }

    /**
     * 卡片点击上报
     */
    fun reportCard(card: ContentCard, clickType: String) {
        // Ids are passed empty; used from the ad branch, where card_id is replaced by ad anyway.
        trackCardEvent(card, "",  "", "", "", clickType)
    }

    /**
     * Drops the stored exposure data; getEsData returns null afterwards.
     */
    override fun clearEsData() {
        exposureObjData = null
    }

    companion object {
        /**
         * Not read anywhere else in this class.
         */
        const val DEFAULT_STATE = 0
        private const val TAG = "BaseContentCardView"

        /** The bottom layout's click outside the brand-ad case (DispatchClickListener kind 4). */
        @JvmStatic
        fun onActionClick(view: View) {
            // The clicked view is not consulted; only the top activity is passed on.
            InvalidClickHelper.handle(ActivityStack.getTopComponentActivity())
        }

        /** The content area's click outside the brand-ad case (DispatchClickListener kind 5). */
        @JvmStatic
        fun onCardClick(view: View) {
            // Same handling as onActionClick.
            InvalidClickHelper.handle(ActivityStack.getTopComponentActivity())
        }

        /**
         * setCardImage for the Java card views, which pass every argument and a mask of those
         * left at their defaults (bit 8: cardTemplateId, which defaults to -1).
         */
        @JvmStatic
        fun setCardImageWithDefaults(
            view: BaseContentCardView,
            v: HwImageView,
            url: String?,
            isVideoThumb: Boolean,
            cardTemplateId: Int?,
            adInfoContainer: RelativeLayout?,
            mask: Int,
        ) {
            // Mask value 8 (0b1000) forces -1: mask 8 with template 1 loads with 10 corners, mask
            // 0 passes 1 and uses 11; other bits are ignored.
            view.setCardImage(v, url, isVideoThumb, if (mask and 8 != 0) -1 else cardTemplateId, adInfoContainer)
        }
    }

    /**
     * Called on each bindCard with isBrandAd; the ad case looks for button_container, the other
     * case for button_add.
     */
    abstract fun createButtonView(isAd: Boolean?): View?
}
