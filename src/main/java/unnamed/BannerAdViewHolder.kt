/*
 * Binds a banner ad card into a list item: it styles the card, gives the ad's download button its
 * per-state backgrounds, and hands the ad to the picture-text root view and the download button.
 * It then loads the background image and app icon, wires click listeners and fills exposure-report
 * fields. All work runs from onBindExtra, which casts the item and calls initView; onBind and
 * onUnbind do nothing. The three theme drawables sit in per-holder lazies, so each is built on
 * first use in initView and reused on every later bind of the same holder. Images come from the ad
 * wrapper's preload cache when present, otherwise through RoundedImageBinder with a placeholder.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.textWithDescription

class BannerAdViewHolder(
    parent: ViewGroup,
    @JvmField val activity: MultiWindowActivity,
    private val position: Int,
    type: Int
) : ResultCardBase2<BannerBusinessItemViewBinding>(
    type,
    BannerBusinessItemViewBinding.bind(
        BannerItemViewCreator(
            R.layout.banner_business_item_view, position, 1
        ).inflate(activity, parent, false)
    )
) {
    companion object {
        const val LAYOUT_ID_UNUSED = 0
    }

    @JvmField val backgroundDrawableLazy = lazy(ThemeDrawableSupplier(this, 0))

    /**
     * Index 1 supplies the drawable for the idle, install and done states; initView casts it to
     * StateListDrawable, so a supplier returning another type fails there with ClassCastException.
     */
    private val idleBackgroundLazy = lazy(ThemeDrawableSupplier(this, 1))

    init {
        val adDownloadButton = binding.btnDownload

        // Only the first direct FrameLayout child of the download button is widened, to at least
        // 56 dp converted to pixels; if the button has no such child nothing changes.
        val iconContainer = adDownloadButton.children.firstOrNull { it is FrameLayout }
        iconContainer?.let { container ->
            val minWidth = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 56)
            container.minimumWidth = minWidth
        }

    }


    /**
     * Index 2 supplies the drawable shared by the start and pause states and must be a
     * LayerDrawable for the casts in initView.
     */
    private val startBackgroundLazy = lazy(ThemeDrawableSupplier(this, 2))

    override fun onBind(adapter: BannerAdapter2) {

    }

    override fun onUnbind(adapter: BannerAdapter2) {

    }

    override fun onBindExtra(item: FeedItem) {
        // The item must be a BannerInfo; any other FeedItem makes this cast throw
        // ClassCastException.
        val bannerAdCard = item as BannerInfo

        initView(bannerAdCard)
    }


    private fun initView(bannerAdCard: BannerInfo) {
        LogUtils.i("ABannerAdVH", "initView")
        applyCardStyle(position)
        val adDownloadButton = binding.btnDownload

        // 使用 lazy 的 value
        val idle by idleBackgroundLazy
        val start by startBackgroundLazy
        // 应用状态到按钮
        adDownloadButton.setIdleBackground(idle as StateListDrawable)
        adDownloadButton.setStartBackground(start as LayerDrawable)
        adDownloadButton.setPauseBackground(start as LayerDrawable)
        adDownloadButton.setInstallBackground(idle as StateListDrawable)
        adDownloadButton.setDoneBackground(idle as StateListDrawable)

        // When the card has no ad or the ad has no wrapper, the method stops here after setting
        // the button backgrounds; the ad view, tag, images, listeners and exposure data keep
        // whatever an earlier bind set.
        val adMediationWrapper = bannerAdCard.adCard ?: return

        val adWrapper = adMediationWrapper.adWrapper ?: return
        val pictureTextExpressAd = adWrapper.pictureTextExpressAd


        val pictureTextAdRootView = binding.pictureTextAdRootView
        pictureTextAdRootView.setAd(pictureTextExpressAd)
        pictureTextAdRootView.registerViewForInteraction(
            mutableListOf(
                itemView,
                binding.ivAppIcon
            )
        )
        val adDownload = binding.btnDownload
        adDownload.setBaseAd(pictureTextExpressAd)
        // Stores the bound card on the item view under tag_banner_vh_item so it can be read back
        // from the view with that key.
        itemView.setTag(R.id.tag_banner_vh_item, bannerAdCard)

        val brand = pictureTextExpressAd?.brand
        val picTitle = binding.tvPicTitle
        picTitle.text = brand
        // 读屏描述绑定
        picTitle.textWithDescription(pictureTextExpressAd?.brand)
        // 加载背景图
        val backgroundPicUrl = pictureTextExpressAd?.images?.firstOrNull() ?: ""

        // A drawable already cached for this URL is set directly; otherwise the rounded binder
        // loads the URL with backgroundDrawable as placeholder and cornerRadius for the corners.
        val preLoadDrawable = adMediationWrapper.getPreLoad(backgroundPicUrl, -1L) as Drawable?

        val backgroundPic = binding.ivBackgroundPic
        if (preLoadDrawable != null) {

            backgroundPic.setImageDrawable(preLoadDrawable)
            LogUtils.i("ABannerAdVH", "img_background_preload")
        } else {
            RoundedImageBinder.applyRoundedStyle(
                backgroundPic,
                backgroundPicUrl,
                backgroundDrawable,
                cornerRadius,
                "img_background_ ${pictureTextExpressAd?.appPackage}",
                ""
            )
        }

        val logo = pictureTextExpressAd?.logo ?: ""
        val preLoadIconDrawable = adMediationWrapper.iconPreLoad.getPreLoad(logo, -1L) as Drawable?
        val iconPic = binding.ivAppIcon
        if (preLoadIconDrawable != null) {
            iconPic.setImageDrawable(preLoadIconDrawable)
            LogUtils.i("ABannerAdVH", "iconPic_preload")

        } else {

            // Icon placeholder while loading: a DrawableUtils shape in the magic_button_default
            // colour with ui_10_dip corners, the same dimension that is scaled for the rounded
            // binder below.
            val defaultIconDrawable = DrawableUtils.createDrawable(
                colorResId = R.color.magic_button_default,
                shapeType = 2,
                corners = floatArrayOf(
                    activity.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip)
                )
            )

            RoundedImageBinder.applyRoundedStyle(
                iconPic,
                pictureTextExpressAd?.logo,
                defaultIconDrawable,
                DrawableUtils.scaleRadius(
                    2, activity.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip)
                ),
                "icon_background_,",
                ""
            )
        }

        // The home page's pull-down state machine is told that the banner is drawn.
        val homeHost = activity as? HomeActivity
        // Only a HomeActivity host is notified; in any other activity this step is skipped, as it
        // is when the host's pull-down animator is null.
        if (homeHost != null) {
            (homeHost as HomeActivity).pullDownAnimator?.notifyBannerDrawn()
        }

        // Click listeners and exposure reporting are bound whether or not the icon was preloaded.
        AppLog.bindTouchTracker(R.id.btn_download, adDownload)
        // Download clicks go to a MultiClickListener built with 10, this holder, the ad wrapper
        // and the card; root-view clicks go to a FeedClickListener built with 27.
        adDownload.setOnClickListener(
            MultiClickListener(
                10,
                this,
                adWrapper,
                bannerAdCard
            )
        )
        AppLog.bindTouchTracker(R.id.picture_text_ad_root_view, pictureTextAdRootView)
        pictureTextAdRootView.setOnClickListener(
            FeedClickListener(
                27,
                bannerAdCard,
                this
            )
        )
        // The reported position is the holder's columnIndex, not the position passed to the
        // constructor.
        val adapterPosition = columnIndex
        val exposureDatas = binding.ecContentItem.findExposureView().exposureData()
        // bindExposureData returns the map to enrich, or null, in which case no ad fields are
        // added.
        val exposureMap = exposureDatas?.bindExposureData(
            "881301010042",
            bannerAdCard,
            ExposureStatusHelper,
            ExposureMapUpdater2(bannerAdCard, 0)
        )
        if (exposureMap != null) {
            // The wrapper is read again from the card, so fields are added only while the card
            // still holds an ad with a wrapper.
            bannerAdCard.adCard?.adWrapper?.let { adWrapper ->
                exposureMap["tp_id"] = "H00"
                exposureMap["banner_type"] = "1"
                val pictureTextExpressAd = adWrapper.pictureTextExpressAd
                exposureMap["banner_title"] = pictureTextExpressAd?.title ?: ""
                exposureMap["app_name"] = pictureTextExpressAd?.brand ?: ""
                exposureMap["package_name"] = pictureTextExpressAd?.appPackage ?: ""
                exposureMap["position"] = adapterPosition.toString()
                exposureMap["req_id"] = MainPageConfigManager.cloudCompReqId
                exposureMap["page_id"] = MainPageConfigManager.currentPageId()
                exposureMap["comp_id"] = MainPageConfigManager.INSTANCE.getCompId()
                exposureMap["ux_style"] = MainPageConfigManager.INSTANCE.getUxStyle()
                exposureMap["comp_place"] = MainPageConfigManager.INSTANCE.getCompPlace()
                exposureMap["data_from"] = "1"
                exposureMap["ad_recommend"] = "true"
                // These three use string templates, so a missing ad or value is written as the
                // text null, while the fields above fall back to an empty string.
                exposureMap["promotion_purpose"] = "${pictureTextExpressAd?.promotionPurpose}"
                exposureMap["ad_id"] = "${pictureTextExpressAd?.adId}"
                exposureMap["ad_unit_id"] = adWrapper.adUnitId
                exposureMap["ad_req_id"] = pictureTextExpressAd?.requestId ?: ""
                exposureMap["ad_type"] = "${pictureTextExpressAd?.adType}"
                exposureMap["media_request_id"] = adWrapper.mediaRequestId

            }
        }
    }
}
