/*
 * Binds a feed item's data to shared card views for subclasses: cover sizing and loading, title
 * and source rows, ad download controls and price text. Each bind method reads the inherited
 * feedsData when it is called, so it has to run after the item's data is set; a null feed leaves
 * the title, badge and price rows hidden. Cover heights and the price fit check derive from
 * availableWidth, which starts at 0 here. Clicks go to FeedCardRouteHandler2 or
 * CardInteractionHandler2 with the card's activity and reportManager, and follow-up work runs in
 * newScope on the main thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper
import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.TagsView
import com.hihonor.search.widget.exposure.textWithDescription
import com.hihonor.uikit.hwcommon.R
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min

abstract class FeedCardViewHolder(
    binding: ViewBinding
) : BaseVideoViewHolder(binding) {

    companion object {
        // 格式化价格字符串
        fun formatPrice(value: String?): String {
            if (value.isNullOrEmpty()) {
                return ""
            }
            // Truncates to at most two decimals with FLOOR and drops trailing zeros: "12.999"
            // gives "12.99", "10.50" gives "10.5" and "10.0" gives "10". A non-numeric string
            // parses to null, which DecimalFormat.format rejects with IllegalArgumentException, so
            // it is logged and the result is empty, the same as for null or empty input.
            return try {
                val priceValue = value.toDoubleOrNull()
                val df = DecimalFormat("0.##")
                df.roundingMode = RoundingMode.FLOOR
                df.format(priceValue)
            } catch (e: Exception) {
                LogUtils.e(e)
                ""
            }

        }

        const val DEFAULT_FLAG = 0
    }

    // 公共View引用
    var cardView: HwCardView? = null
    protected var availableWidth: Int = 0
    
    // 公共的Context引用
    val context: Context = ContextUtils.findActivity(itemView.context) ?: itemView.context
    
    /** The card's activity (null when its context has none): the detail page and the ad download open from it. */
    val activity: Activity?
        get() = ContextUtils.findActivity(context)

    /** Takes the card's clicks for reporting (the feed's tracker); null reports nothing. */
    var reportManager: FeedAdapterCallback? = null

    /** The scope of the card's work off a click (the start flag's update). */
    val newScope: CoroutineScope = MainScope()

    // 复用的Drawable
    private val placeholderDrawable: GradientDrawable = CacheUtils.createCircleDrawable()

    /**
     * Gap counted between the sale and original price in bindPriceViews' fit check: 2.5 times the
     * middle horizontal element dimension, truncated to whole pixels.
     */
    private val priceSpacing: Int =
        (context.resources.getDimension(R.dimen.magic_dimens_element_horizontal_middle)*2.5).toInt()

    /**
     * 抽象方法：处理View的可见性
     * 子类需要根据不同的View类型实现各自的可见性处理
     */
    protected abstract fun setViewVisible(view: View?, visible: Boolean)

    /**
     * 处理封面View
     *
     * @param containerImage 封面 ImageView
     * @param imageCover 可选，单卡片的 ImageView
     * @param container 可选，容器布局
     * @param isSeraCard 为 true 时高度与宽度相同
     * @param coverUrl 封面 URL
     */
    protected fun bindCoverLayout(
        containerImage: FeedsCoverImageView,
        imageCover: FeedsCoverImageView? = null,
        container: FrameLayout?=null,
        isSeraCard: Boolean = false,
        coverUrl: String? =feedsData?.coverUrl()) {
        // With split allowed, cover, image and container get a fixed width of 336dp instead of the
        // parent width. The blurred background is loaded into containerImage at the computed
        // height.
        if (DeviceUtil2.isSplitAllowed()) {
            // 根据基准宽度计算高度
            val baseWidth = ScreenUtils.dpToPx(
                context,
                336f
            )

            // At density 3 the base width is 1008px, so a square card is 1008px high and a normal
            // one is 1008 / 16 * 9 = 567px.
            val targetHeight = if (isSeraCard) {
                // 高度 = 宽度（1:1 比例）
                baseWidth
            } else {
                // 普通卡片：高度 = 9/16 比例
                (baseWidth / 16f * 9).toInt()
            }

            if (imageCover != null) {
                val imgLp = imageCover.layoutParams
                imgLp.width = baseWidth
                imageCover.layoutParams = imgLp
            }
            if (container != null) {
                val params = container.layoutParams
                params.width = baseWidth
                container.layoutParams = params
            }
            // 设置容器高度 + 可见性 + 模糊背景
            ViewSizeUtils.setViewHeight(targetHeight, containerImage)
            containerImage.setVisible(true)

            // 处理模糊背景
            BlurUtil2.loadBlurImage(
                containerImage,
                com.hihonor.uikit.hwresources.R.color.magic_placeholder_inverse,
                coverUrl,
                availableWidth,
                targetHeight,
                baseWidth,
                targetHeight,
                false
            )
        } else {
            // 单卡片：显示 imageView
            if (imageCover != null) {
                // Without split, image and container fill their parent's width and the separate
                // image is shown, while containerImage is hidden, so no height is set on this
                // path.
                val imgLp = imageCover.getLayoutParams()
                imgLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageCover.setLayoutParams(imgLp)
            }
            if (container != null) {
                val params = container.getLayoutParams()
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                container.setLayoutParams(params)
            }

            imageCover?.setVisible(true)
            // 隐藏容器
            containerImage.setVisible(false)
        }
    }

    /**
     * 默认支持部分通用属性
     */
    fun bindFeedViews(
        loadingWebImageView: HwImageView? = null,
        //title
        tvTitle: HwTextView,
        cpIconContainer: LinearLayout? = null,
        //cp title
        feedCp: HwTextView? = null,
        mModify: LinearLayout? = null,
        //rootLayout
        rootLayout: ConstraintLayout? = null,
        cover_image: HwImageView? = null,
        badgeWithText: TagsView? = null,
        videoContainer: FrameLayout? = null,
        playIcon: HwImageView,
        radius: Int = -1,
    ) {
        feedsData?.title()
        feedsData?.feedCardType()
        var imgSpecsCopy = feedsData?.imgSpecs()

        // Bounds for the cover height: from 9/16 to 16/9 of availableWidth.
        val titleViewMin = availableWidth.toFloat() * 0.5625f
        val titleViewMax = 1.7777778f * availableWidth.toFloat()
        // 设置图片高度动态化
        val coverImageHeightF = try {
            // A missing spec counts as "1:1". A spec that cannot be split and parsed, such as one
            // without a colon, falls back to a height equal to availableWidth.
            val temp = imgSpecsCopy?: "1:1"
            val list: List<String> = temp.split(":")
            list[1].toFloat() / list[0].toFloat() * availableWidth.toFloat()
        } catch (throwable: Throwable) {
            LogUtils.i(logTag, "coverImageHeight imgSpecs error")
            availableWidth.toFloat()
        }
        // With availableWidth 1000: "3:4" gives 1333 and stays. "1:3" gives 3000, cut to 1777.
        // "4:1" gives 250, raised to 562. The video container and cover share this height.
        val coverImageHeight = max(coverImageHeightF, titleViewMin).let { min(it, titleViewMax) }.toInt()

        if (videoContainer != null) {
            ViewSizeUtils.setViewHeight(coverImageHeight, videoContainer)
        }

        cover_image?.visibility = View.VISIBLE
        if (cover_image != null) {
            ViewSizeUtils.setViewHeight(coverImageHeight, cover_image)
        }

        if (cover_image != null) {
            cover_image.configGradientContentDescp(feedsData?.getIsFormal(), coverImageHeight, false)
        }

        val cpIcon = (feedsData as? HomeFeed)?.cpExt?.extMap?.cpSrcType

        // For this one source type the cover goes through loadCoverImage with the feed's backup
        // cover URLs and no callback. Every other source loads the single cover URL centered with
        // the given radius. Without a cover_image nothing is loaded.
        if (cpIcon == "huoshan") {
            if (cover_image != null) {
                loadCoverImage(
                    imageView = cover_image,
                    businessId = feedsData?.businessId(),
                    firstUrl = feedsData?.coverUrl(),
                    backupUrls = feedsData?.backupCoverImages()?.map { it?.url },
                    callback = null
                )
            }
        } else if (cover_image != null) {
            ImageLoader3.loadImage(
                imageView = cover_image,
                url = feedsData?.coverUrl(),
                center = true,
                roundingRadius = radius
            )
        }
        val ctx = context
        cover_image?.contentDescription=(ctx.getString(com.hihonor.search.R.string.accessibility_content_cover))
        videoContainer?.contentDescription=(ctx.getString(com.hihonor.search.R.string.video_des))
        val titleText = feedsData?.title()
        // The title view is hidden for a null, empty or blank title, but its text is still set.
        tvTitle.setVisible(!titleText.isNullOrBlank())
        tvTitle.text = feedsData?.title()
        // The icon view is shown only when the feed has a non-blank icon URL. It is loaded with
        // rounded corners and given a large corner radius.
        loadingWebImageView?.setVisible(!feedsData?.iconUrl().isNullOrBlank())

        if (loadingWebImageView != null) {
            ImageLoader3.loadImage(loadingWebImageView, feedsData?.iconUrl(), applyImageRadius = true, needCdnBitmapRadius = true)
        }
        DrawableUtils.applyCornerRadius(
            loadingWebImageView,
            ctx.resources.getDimension(com.hihonor.search.R.dimen.magic_corner_radius_large),
            backgroundColor = -1
        )

        // The source row is shown only for a non-empty source name. It sits 4dp lower when there
        // is no title above it.
        cpIconContainer?.setVisible((feedsData?.cpName()?.count() ?: 0) > 0)
        cpIconContainer?.updateLayoutParams<MarginLayoutParams>{
            topMargin =  if (!feedsData?.title().isNullOrBlank()) ctx.resources.getDimensionPixelSize(com.hihonor.search.R.dimen.ui_0_dip) else ctx.resources.getDimensionPixelSize(com.hihonor.search.R.dimen.ui_4_dip)
        }
        feedCp?.text = feedsData?.cpName()
        feedCp?.contentDescription=(String.format(ctx.getString(com.hihonor.search.R.string.accessibility_content_feed_from), feedsData?.cpName()))
        feedCp?.updateLayoutParams<MarginLayoutParams>{
            // Right margin of the source name: 0dp when isV() is 1 or the card is a video feed,
            // otherwise 8dp.
            rightMargin =  if (feedsData?.isV() ==1 || isVideoFeed()) ctx.resources.getDimensionPixelSize(com.hihonor.search.R.dimen.ui_0_dip) else ctx.resources.getDimensionPixelSize(com.hihonor.search.R.dimen.ui_8_dip)
        }

        mModify?.setOnClickListener {
            // This click opens the card detail without touching the start flag.
            FeedCardRouteHandler2.navigateToCardDetail(feedsData, reportManager, activity, null)
        }

        // The root layout is shown only when isV() is 1, and only then can its click and
        // long-click handlers fire.
        rootLayout?.setVisible(feedsData?.isV() == 1)

        // The start flag is updated synchronously before navigation, then updated again
        // asynchronously. Inside launch, this is the coroutine's scope, not the holder.
        rootLayout?.setOnClickListener {
            FeedCardRouteHandler2.updateStartFlag(this)
            FeedCardRouteHandler2.navigateToCardDetail(feedsData, reportManager, activity, null)
            newScope.launch {
                FeedCardRouteHandler2.asyncUpdateStartFlag(this,feedsData)
            }
        }

        rootLayout?.setOnLongClickListener {
            // A long press copies the title and consumes the event only when feed data exists.
            // Otherwise it returns false so the press is not consumed.
            feedsData?.let {
                FeedCardUtils2.copyContent(context, feedsData?.title())
                true
            } ?: false // 都不执行时返回false
        }


        // The badge is hidden when tagsIsEmpty() is true or the feed is null, because null is not
        // equal to false.
        badgeWithText?.setVisible(feedsData?.tagsIsEmpty() == false)

        feedsData?.labelData()?.let { badgeWithText?.setData(it) }
         badgeWithText?.disableAutoSize()
    }
 
    protected fun bindCoverImage(
        container: FrameLayout?,
        imageView: FeedsCoverImageView,
        coverUrl: (()->Unit)?
    ) {
        // Both views are reset before loading so nothing from an earlier bind stays on them.
        container?.resetView()
        imageView.resetView()

        val cpIcon = (feedsData as? HomeFeed)?.cpExt?.extMap?.cpSrcType

        // The container is shown, and the coverUrl callback runs, only after a load reports
        // success. A failed load hides the container.
        if (cpIcon == "huoshan") {
            loadCoverImage(
                imageView = imageView,
                businessId = feedsData?.businessId(),
                firstUrl = feedsData?.coverUrl(),
                backupUrls = feedsData?.backupCoverImages()?.map { it?.url },
                callback = { imageAvailable: Boolean ->
                    if (imageAvailable) {
                        container?.visibility = View.VISIBLE
                        coverUrl?.invoke()
                        // On this path the image is measured unconstrained right after a
                        // successful load.
                        imageView.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    } else {
                        container?.visibility = View.GONE
                    }
                }
            )
        } else {
            // 非 huoshan 使用 ImageLoader3
            ImageLoader3.loadImage(
                imageView = imageView,
                url = feedsData?.coverUrl(),
                center = true,
                callback = { success: Boolean ->
                    if (success) {
                        container?.visibility = View.VISIBLE
                        // Same rule as above: the callback runs only on success. A failure hides
                        // the container and is logged.
                        coverUrl?.invoke()
                    } else {
                        container?.visibility = View.GONE
                        LogUtils.e(logTag, "Image load failed")
                    }
                }
            )
        }
        imageView.contentDescription=(context.getString(com.hihonor.search.R.string.accessibility_content_cover))

        // 布局后检查
        imageView.post {
            val location = IntArray(2)
            imageView.getLocationOnScreen(location)
            LogUtils.d(
                logTag,
                "After layout: ImageView visible=${imageView.isVisible} size=${imageView.width}x${imageView.height} at (${location[0]}, ${location[1]})"
            )
        }

    }

    /**
     * 绑定广告相关操作到视图元素
     */
    fun bindAdActions(
        pictureTextAdRoot: PictureTextAdRootView,
        rootLayout: LinearLayout,
        downloadWrapper: HnDownloadButtonWrapper? = null,
        downloadSizeTextView: HwTextView? = null,
        appVersionTextView: HwTextView? = null,
        menuLayout: ViewGroup? = null,
        menuVersionTextView: HwTextView? = null,
        menuDeveloperTextView: HwTextView? = null,
        tvTitle: HwTextView? = null,
        bottomIcon: HwImageView? = null
        ) {
        // Cards that are not video feeds never show ad controls. The ad root is released and the
        // title drops to 12sp before returning.
        if (!isVideoFeed()) {
            downloadSizeTextView?.setVisible(false)
            appVersionTextView?.setVisible(false)
            menuLayout?.setVisible(false)
            tvTitle?.setTextSize(12f)
            pictureTextAdRoot.release()
            downloadWrapper?.setVisible(false)
            menuDeveloperTextView?.setVisible(false)
            return
        }
        (feedsData as? HomeFeed)?.let { FeedData ->
            pictureTextAdRoot.setAd(FeedData.adWrapper?.pictureTextExpressAd)
            
            // 注册广告交互事件
            val clickViewList = toViewList(itemView, rootLayout, cardView)
            pictureTextAdRoot.registerViewForInteraction(clickViewList)

            downloadWrapper?.apply {
                setBaseAd(FeedData.adWrapper?.pictureTextExpressAd)

                // The cast throws if the indicating text view is not inside a FrameLayout. That
                // exception is logged and the rest of the setup continues.
                try {
                    val tvDownload = indicatingTextView
                    tvDownload?.apply {
                        setIncludeFontPadding(true)
                        // 设置文字自适应（Wrap Content）
                        val layoutParams = layoutParams as android.widget.FrameLayout.LayoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.gravity = Gravity.CENTER
                        this.layoutParams = layoutParams
                    }
                } catch (e: Exception) {
                    LogUtils.e(logTag, e.message.toString())
                }
                // A download click updates the start flag with type 2 before handing the download
                // to the interaction handler.
                setOnClickListener {
                    FeedCardRouteHandler2.updateStartFlag(this, type = 2)
                    CardInteractionHandler2.handleDownloadClickAction(
                        activity = activity,
                        feedsDataAd = FeedData,
                        reportManager = reportManager
                    )
                }
            }
            // A promotion purpose of 0 shows the menu with app version and developer name and
            // shrinks the title to 10sp. Any other value shows the download size instead at 12sp.
            // The download button is shown in both cases.
            if (FeedData.promotionPurpose == 0) {
                menuLayout?.setVisible(true)
                downloadSizeTextView?.setVisible(false)
                appVersionTextView?.setVisible(true)
                downloadWrapper?.setVisible(true)
                menuVersionTextView?.let {
                    it.textWithDescription(String.format(it.resources.getString(com.hihonor.search.R.string.six_app_version), FeedData.appVersion.orEmpty()))
                }
                menuDeveloperTextView?.setVisible(true)
                menuDeveloperTextView?.let {
                    it.textWithDescription(FeedData.developerName)
                }
                tvTitle?.setTextSize(10f)
            } else {
                menuLayout?.setVisible(false)
                downloadSizeTextView?.setVisible(true)
                appVersionTextView?.setVisible(false)
                downloadWrapper?.setVisible(true)
                menuDeveloperTextView?.setVisible(false)
                tvTitle?.setTextSize(12f)
            }
        }
    }

    /**
     * 绑定价格相关视图并处理显示逻辑
     * @param priceView 优惠价格的 HwTextView
     * @param delPriceView 原价的 HwTextView
     * @param delPriceIsGone 删除线视图
     */
    protected fun bindPriceViews(
        priceView: HwTextView,
        delPriceView: HwTextView,
        delPriceIsGone: View,
    ) {
        // 设置优惠价格文本
        val formattedPrice = formatPrice(feedsData?.price())
        // Without a sale price all three views are hidden, even if an original price exists.
        if (!TextUtils.isEmpty(formattedPrice)) {
            priceView.visibility = ViewGroup.VISIBLE
            priceView.text = "¥$formattedPrice"

            // 设置原价文本（如果存在）
            val formattedDelPrice = formatPrice(feedsData?.delPrice())
            if (!TextUtils.isEmpty(formattedDelPrice)) {
                delPriceView.text = "¥$formattedDelPrice"
                // 两个价格加间距超出可用宽度时隐藏原价
                val result = measureTextWidth(priceView) + measureTextWidth(delPriceView) + priceSpacing > availableWidth
                if (!result) {
                    delPriceView.visibility = ViewGroup.VISIBLE
                    delPriceIsGone.visibility = ViewGroup.VISIBLE
                } else {
                    delPriceView.visibility = ViewGroup.GONE
                    delPriceIsGone.visibility = ViewGroup.GONE
                }
            } else {
                delPriceView.visibility = ViewGroup.GONE
                delPriceIsGone.visibility = ViewGroup.GONE
            }
        } else {
            priceView.visibility = ViewGroup.GONE
            delPriceView.visibility = ViewGroup.GONE
            delPriceIsGone.visibility = ViewGroup.GONE
        }
    }

    /**
     * 测量 TextView 文本的实际宽度
     */
    private fun measureTextWidth(textView: HwTextView): Float {
        // Measures the whole text as a single line with the view's paint, independent of the
        // view's current size or wrapping.
        return android.text.Layout.getDesiredWidth(
            textView.text.toString(),
            0,
            textView.text.length,
            textView.paint
        )
    }

    /**
     * 判断是否为视频流卡片
     *
     * @return true 表示卡片类型为 1007，false 表示其他类型
     */
    protected fun isVideoFeed(): Boolean {
        // A null feed counts as not a video feed.
        return feedsData?.feedCardType() == 1007
    }
}
