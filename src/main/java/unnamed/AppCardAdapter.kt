/*
 * Runs a RecyclerView of app suggestion cards. setData copies a list of SuggestData,
 * onCreateViewHolder picks one of three layouts from the item's type (plain app, type-1 ad, type-4
 * ad), and onBindViewHolder fills in the name, icon, margins, click handlers and exposure
 * parameters. Layouts are inflated ahead of time in the init block and taken back when holders are
 * created; if none is waiting, the view is inflated on the spot. Binding stores the resolved
 * display name in each item's cacheAppName, and fillReportParams later copies it into the report
 * maps. onBlacklistItem records a package, asks the suggestion floor to reload and forwards the
 * dislike for type-1 ads.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.base.NegativeFeedback
import com.hihonor.adsdk.base.api.feed.AdDislike
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.feed.widget.roundimage.RoundedImageView
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Holds the suggestions in its own list, so getItemCount, getItemViewType and every bind read from
 * the list last passed to setData; activity scopes the ViewModel, lifecycle and resources, and
 * checkExposure is only cast to HomeFragment in onBlacklistItem.
 */
class AppCardAdapter(@JvmField val activity: FragmentActivity, val checkExposure: ICheckExposureByUser) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Static helpers shared with callers outside the adapter, plus the card text size that
     * measureItemHeight recomputes.
     */
    companion object {
        /**
         * Set once when the class loads, from the A/B tag: 10sp when abTag is "1", otherwise 12sp.
         * measureItemHeight reassigns it on each call, so a changed tag takes effect at the next
         * measurement.
         */
        @JvmField
        var cardTextSize = if (MainPageConfigManager.abTag == "1") 10f else 12f

        /** The icon scale the app-open click path reads; the icons are shown unscaled. */
        @JvmField
        val ICON_SCALE = 1f

        /**
         * Builds one report map and sends it under a fixed event code. A null clickType marks the
         * event as an exposure-style event ("1") and leaves out click_type; a non-null clickType
         * gives "0" and adds it.
         */
        @JvmStatic
        fun reportNegativeFeedback(feedback: NegativeWord?, clickType: String?, suggest: SuggestData?, isHighlight: Boolean) {
            val queryParams = linkedMapOf("tp_id" to "H00",
                    "module_name" to "3")
            // event_type is "1" when no click type is given and "0" when one is, so both outcomes
            // go to the same event code.
            queryParams["event_type"] = if (clickType == null) "1" else "0"
            if (clickType != null) {
                queryParams["click_type"] = clickType
            }
            // Missing feedback or ad fields become empty strings, so the keys are always present
            // even when feedback or suggest is null.
            queryParams["feedback_id"] = feedback?.wordCode ?: ""
            queryParams["feedback_name"] = feedback?.wordDesc ?: ""
            queryParams["id"] = suggest?.adWrapper?.expressAd?.adId ?: ""
            queryParams["name"] = suggest?.suggestText2 ?: ""
            if (isHighlight) {
                queryParams["is_hightlight"] = "1"
            }
            // Sent as the literal text "true" or "false", and true only for type-1 suggestions.
            queryParams["ad_recommend"] = (suggest != null && suggest.type == 1L).toString()
            // The nullable chain is turned into text directly, so an absent ad produces the string
            // "null" rather than an empty value.
            queryParams["promotion_purpose"] = (suggest?.adWrapper?.expressAd?.promotionPurpose).toString()
            AnalyticsHolder.tracker.report("881301010015", queryParams)
        }

        /**
         * Decides whether a type-1 item takes its name and icon from the ad. With the config
         * switch at "1" every type-1 item counts. Otherwise a promotionPurpose of 2 returns false
         * from inside the let, and any other value returns true. A null promotionPurpose skips the
         * let and the elvis gives true. Any non-1 type is false. Example: type 1, switch "0",
         * purpose 2 gives false, so the item falls back to the provider's app name and package
         * icon.
         */
        fun isAdSuggestion(suggest: SuggestData): Boolean{
            if (suggest.type == 1L){
                return if (MainPageConfigManager.mainConfigSwitch == "1"){
                    true
                } else (suggest.adWrapper?.expressAd?.promotionPurpose?.toInt())?.let { return it != 2 } ?: true
            }
            return false
        }

        /**
         * Margins depend on the holder's absolute position compared with displayCount, so they
         * must be reapplied on every bind and whenever that count changes; the UPDATE payload
         * exists for the second case.
         */
        fun applyItemMargins(holder: AppCardViewHolder, data: ArrayList<SuggestData>) {
            val itemCount = data.size
            val displayCount = AppSuggestProvider.instance.displayCount
            var bottomMarginDp = 14f
            // Example: displayCount 5 with 8 items. Position 3 gets a 12dp name bottom margin,
            // position 6 keeps 14dp. With 5 or fewer items, every card keeps 14dp.
            if (itemCount > displayCount && holder.absoluteAdapterPosition < AppSuggestProvider.instance.displayCount) {
                bottomMarginDp = 12f
            }

            // The top margin of the label applies only to positions before displayCount: 2dp when
            // the title sits inside the mask, 12dp otherwise. Later positions get 0.
            val topMarginDp = if (MainPageConfigManager.isAppSuggestTitleInsideMask()) {
                if (holder.absoluteAdapterPosition < AppSuggestProvider.instance.displayCount) 2f else 0f
            } else {
                if (holder.absoluteAdapterPosition < AppSuggestProvider.instance.displayCount) 12f else 0f
            }
            holder.nameView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.bottomMargin = DensityUtils.dp2px(bottomMarginDp)
            }
            holder.labelView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = DensityUtils.dp2px(topMarginDp)
            }

        }
    }

    /**
     * The plain card layout. It is inflated ahead of time in init and polled back in
     * onCreateViewHolder under the same id.
     */
    val layoutId = R.layout.item_search_card_app
    val suggestions = ArrayList<SuggestData>()
    /**
     * The count sent as item_count in reports. It is recomputed only in setData, through
     * getDisplayCount.
     */
    var displayItemCount = 0
    var displayLimit = 0
    var lastPosition = 0
    @JvmField
    var adDislike: AdDislike? = null
    /**
     * Lets the first full bind after construction post the first-exposure event exactly once.
     */
    var firstExposurePending = true
    /**
     * The activity-scoped ViewModel is created lazily, on the first onCreateViewHolder; its
     * loadingState value feeds the item width there.
     */
    val viewConfig = lazy {
        ViewModelProvider(activity)[HomeViewModel2::class.java]
    }
    val measureRect = Rect()

    /** Offsets of the long-press feedback popup from the item's app frame; nothing in the tree moves them. */
    @JvmField
    var anchorX = 0

    @JvmField
    var anchorY = 0
    /**
     * Loaded on first use in onBlacklistItem and matched against the ad SDK's negative-feedback
     * descriptions.
     */
    val reportReason = lazy {
        CommonUtils.getStringResource(R.string.feed_show_type_20)
    }

    /**
     * Inflates card views in the background before any holder exists. The count is listLimit when
     * the list is expanded (expandState 1) and initialCount otherwise. onCreateViewHolder polls
     * these views by layout id before inflating directly.
     */
    init {
        val loader = AsyncLayoutLoader()
        loader.tag = ""
        loader.inflate(SearchViewFactory(layoutId, 15), if (AppSuggestProvider.instance.expandState == 1) AppSuggestProvider.instance.listLimit else {
            AppSuggestProvider.instance.initialCount
        }, "AppCardAdpt")
    }

    /**
     * Partial rebind path. Only the first payload is checked. An exposure payload recomputes the
     * display name and rebinds the exposure data and margins, an update payload only reapplies
     * margins, and anything else goes to super, which runs the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.firstOrNull() == "PLAY_LOAD_EXPOSURE") {
            if (holder is AppCardViewHolder) {
                // The payload can arrive after the list has shrunk, so an index past the end ends
                // the bind without touching the holder.
                val c = suggestions.getOrNull(position) ?: return
                LogUtils.i("AppCardAdpt", "onBindVH payloads, position:  $position datatype:${c.type}")
                val name = c.suggestText2.toString()
                // Type-1 items with promotionPurpose 2 and all non-ad items use the provider's
                // name for the package; other type-1 items show the ad's brand. The result can be
                // null, which is then stored as cacheAppName.
                val appNamePayloads = if (c.type == 1L) {
                    if (c.adWrapper?.expressAd?.promotionPurpose == 2) {
                        AppSuggestProvider.instance.getAppName(name)
                    } else {
                        c.adWrapper?.expressAd?.brand
                    }
                } else {
                    AppSuggestProvider.instance.getAppName(name)
                }
                c.cacheAppName = appNamePayloads
                bindExposureData(c, holder, name)
                applyItemMargins(holder, suggestions)
            }
        } else if (payloads.firstOrNull() == "PLAY_LOAD_UPDATE_PRAMS") {
            if (holder is AppCardViewHolder) {
                applyItemMargins(holder, suggestions)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
        // Every bind, full or partial, tells the pull-down animator that the suggestion row has
        // drawn, but only when the host is a HomeActivity.
        val v = activity as? HomeActivity
        if (v != null) {
            (v as HomeActivity).pullDownAnimator?.notifyAppSuggestDrawn()
        }
    }

    /**
     * Full bind. Type-4 ads (view type 2) are bound through AdCardViewHolder and the native icon
     * ad. Every other item goes through the plain path, which resolves the name and icon and sets
     * the click, long-press and exposure handlers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val c = suggestions.getOrNull(position) ?: return
        LogUtils.i("AppCardAdpt", "onBindVH, position:  $position datatype:${c.type}")
        activity.packageManager
        val name = c.suggestText2.toString()
        // Seeds cacheAppName with suggestText1 so report maps have a name even before the branches
        // below choose a better one.
        c.cacheAppName = c.suggestText1
        LogUtils.i("AppCardAdpt", "isColdLaunch:${AppContextHolder2.initialized}--appName:${c.suggestText1}, pkgName: $name")
        if (holder is AppCardViewHolder) {
            // View type 2 corresponds to data type 4 in getItemViewType, and onCreateViewHolder
            // builds an AdCardViewHolder only for that type, so the safe cast below succeeds for
            // holders created here.
            if (holder.itemViewType == 2) {
                applyItemMargins(holder, suggestions)
                val viewHolder = holder as? AdCardViewHolder
                viewHolder?.let {
                    val adClickListener = MultiClickListener(8, c, this@AppCardAdapter, holder)
                    viewHolder.suggestData = c
                    viewHolder.bind(c, c.suggestText2 ?: "")
                    val iconAd = viewHolder.suggestData?.iconAd
                    val container = viewHolder.exposureLayout
                    // Without a loaded icon ad, the card keeps what AdCardViewHolder.bind set and
                    // only the exposure data is attached.
                    if (iconAd != null) {
                        val iconAdView = viewHolder.adIconView
                        // The whole exposure container is registered as the call-to-action area,
                        // so a tap anywhere on it counts as an ad click.
                        if (iconAdView != null) {
                            iconAdView.setCallToActionView(container)
                        }
                        if (iconAdView != null) {
                            iconAdView.setIconView(viewHolder.iconView)
                        }

                        viewHolder.nameView.text = iconAd.headline
                        // Stays empty unless the ad's response extras carry the transparency key;
                        // the ad-choices click listener receives whatever results, including null
                        // if getString returns null.
                        var adTransparencyUrl: String? = ""
                        val extras = iconAd.responseInfo.extras
                        if (extras.containsKey("ad_transparency_url")) {
                            adTransparencyUrl = extras.getString("ad_transparency_url")
                        }
                        viewHolder.adChoicesView?.setOnClickListener(FeedClickListener(26, adTransparencyUrl, viewHolder))
                        val imageView = viewHolder.iconView
                        val drawable = iconAd.icon.drawable
                        // The icon is rounded twice: by the loader's corner effect on the drawable
                        // and by applyCorner on the view, both from the same dimension.
                        val cornerRadius = CornerConfig.dimensionToPx(2, viewHolder.itemView.context.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip))
                        ImageLoader3.loadImage(
                                imageView,
                                drawable,
                                placeholderDrawable = viewHolder.getPlaceholderBackground(),
                                errorDrawable = viewHolder.getPlaceholderBackground(),
                                transformers = arrayOf(CornerRadiusEffect(cornerRadius))
                        )
                        CornerConfig.applyCorner(viewHolder.iconView, ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_10_dip))
                        iconAdView?.setIconAd(iconAd)
                        // The callback keeps references to the ad, the holder and the click
                        // listener; onViewRecycled clears it and destroys the ad so a reused
                        // holder stops receiving this ad's events.
                        iconAd.setAdEventCallback(AdEventCallback(iconAd, viewHolder, adClickListener))
                    }
                    if (container != null) {
                        val exposure = container.exposureData()
                        if (exposure != null) {
                            // Unlike bindExposureData, this binding also passes an effective type
                            // and an area threshold taken from AppConfig, then fills the same
                            // report keys.
                            val params = exposure.bindExposureData("881301168", c, ExposureStatusHelper, SuggestExposureMapper(viewHolder, this@AppCardAdapter, c),
                                    type = 3, effectiveType = 256, areaPercent = AppConfig.instance.swFloorExposurePixel)
                            fillReportParams(viewHolder, name, c, params)
                        }
                    }
                }
            } else {
                // Plain path, used for type-0 items and type-1 ads, which share AppCardViewHolder
                // with different layouts.
                holder.bind(c, name)
                applyItemMargins(holder, suggestions)
                var appName: String? = AppSuggestProvider.instance.getAppName(name)
                // When the package name equals the value from getRomVersion, the cached name is
                // dropped, so the fallback branch below is used instead.
                if (name == DeviceUtil2.getRomVersion()) {
                    appName = ""
                }
                if (isAdSuggestion(c)){
                    LogUtils.i("AppCardAdpt","app name from ad")
                    appName = c.adWrapper?.expressAd?.brand
                }
                // With no usable name, the label is filled asynchronously from suggestText1, or
                // the package name when that is null; the coroutine only starts if a lifecycle
                // owner is found for the activity.
                if (TextUtils.isEmpty(appName)) {
                    holder.nameView.tag = true
                    val owner = Utils.findLifecycleOwner(activity)
                    owner?.lifecycleScope?.launch(Dispatchers.IO) {
                        // Fall back to the raw package name when no label is available
                        val loadedName = c.suggestText1 ?: name
                        appName = loadedName
                        c.cacheAppName = loadedName
                        withContext(Dispatchers.Main) {
                            // The holder may already have been rebound to another position by the
                            // time this runs, so the text is written only if it still shows this
                            // item.
                            if (suggestions.getOrNull(holder.bindingAdapterPosition) === c) {
                                holder.nameView.text = loadedName
                            }
                        }
                    }
                } else {
                    // The non-empty name is shown at once and cached for the report maps.
                    holder.nameView.text = appName
                    c.cacheAppName = appName
                    LogUtils.i("AppCardAdpt", "get $name from cache appName:" + appName)
                }
                // Ad items load their icon from the first ad image URL; other items use a package
                // icon URL, which may already be preloaded on the item.
                if (isAdSuggestion(c)){
                    LogUtils.i("AppCardAdpt","show app icon from ad")
                    val images = c.adWrapper?.expressAd?.images
                    if (images != null && images.size > 0) {
                        val imageUrl = c.adWrapper?.expressAd?.images?.get(0)
                        c.adWrapper?.expressAd?.brand
                        // Only for logging: it splits the image URL into the host without its last
                        // label and the text after the authority. A host without a dot makes
                        // substring throw, which the catch turns into an error log without
                        // affecting the icon load.
                        try {
                            val uri = Uri.parse(imageUrl)
                            val authority = uri.authority
                            val host = uri.host
                            val hostPrefix = if (host != null) host.substring(0, host.lastIndexOf('.')) else ""
                            val authorityLength = authority?.length ?: 0
                            val authorityStart = imageUrl?.indexOf(authority ?: "") ?: 0
                            val pv = imageUrl?.substring(authorityStart + authorityLength)
                            LogUtils.safeLog("AppCardAdpt", pv, authorityStart + authorityLength, hostPrefix)
                        }catch (e: Exception){
                            LogUtils.e("AppCardAdpt",e.message)
                        }
                        val reqId = c.adWrapper?.reqId
                        val adReqId = c.adWrapper?.expressAd?.requestId
                        LogUtils.i("AppCardAdpt","reqId:$reqId"+" ad reqId:"+adReqId)
                        val ivAppIcon = holder.iconView
                        // The view is tagged with the URL and its old drawable cleared before
                        // loading, so a recycled holder does not keep showing the previous card's
                        // icon while the new one loads.
                        ivAppIcon.tag = imageUrl
                        ivAppIcon.setImageDrawable(null)
                        ImageLoader3.loadUrl(ivAppIcon, imageUrl, AppCardLoadCallback(this, name, imageUrl, holder))
                    }else{
                        LogUtils.i("AppCardAdpt","ad images is null")
                    }
                }else{
                    // icon
                    val imageUrl = ImageUrlBuilder.instance.build("pms", name, true)
                    // A drawable cached on the item for this URL is shown synchronously; otherwise
                    // the loader fetches it with a layout callback.
                    val bitmap = c.getPreLoad(imageUrl, -1L) as Drawable?
                    if (bitmap != null) {
                        holder.iconView.setImageDrawable(bitmap)
                        LogUtils.i("AppCardAdpt", "$name: show app icon from preload")
                    } else {
                        ImageLoader3.loadIcon(holder.iconView, imageUrl, LayoutCallback(this, 15))
                        LogUtils.i("AppCardAdpt", "$name: show app icon from load ")
                    }
                }

                // Click and long-press handlers are replaced on every bind, so they always point
                // at the current item and holder.
                holder.itemView.setOnClickListener(MultiClickListener(8, c, this, holder))
                holder.itemView.setOnLongClickListener(SearchItemLongClickListener(this, c, holder, name, 0))
                bindExposureData(c, holder, name)
            }
        }

        // Posted on the first full bind only, whichever position that is; payload binds do not
        // clear the flag.
        if (firstExposurePending) {
            LiveEventBus.get("hn_search_type_app_sug_first_exposure", HnSearchEvent::class.java)
                    .post(HnSearchEvent("hn_search_type_app_sug_first_exposure"))
            firstExposurePending = false
        }
        val qf = activity as? HomeActivity
        if (qf != null) {
            (qf as HomeActivity).pullDownAnimator?.notifyAppSuggestDrawn()
        }
    }

    /**
     * Returns a card height in pixels: the text line height plus the base height from
     * getBaseItemHeight in dp. For the "bo" language it measures an unconstrained single-line
     * HwTextView holding fixed sample text and adds 2dp more. Elsewhere it uses font bottom minus
     * top of a Paint at cardTextSize. Example: a 16px line with a 75dp base at density 3 gives 16
     * + 225 = 241.
     */
    fun measureItemHeight(): Int {
        cardTextSize = if (MainPageConfigManager.abTag == "1") 10f else 12f
        val itemHeight: Int
        val paint = Paint().apply {
            textSize = ScreenUtils.spToPx(activity, cardTextSize).toFloat()
        }
        val fontMetrics = paint.fontMetricsInt
        val currentLang: String? = activity.resources?.configuration?.locale?.language
        if (currentLang == "bo"){
            val textView = HwTextView(activity).apply {
                text = "\u0f62\u0f74\u0f44\u0f0b\u0f61\u0f7c\u0f60\u0f7c\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f0b\u0f66\u0f90\u0fb1\u0f72\u0f51\u0f0b\u0f41\u0f44\u0f0b"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, cardTextSize)
                maxLines = 1
                setEllipsize(TextUtils.TruncateAt.END)
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            }
            val height = textView.measuredHeight
            val dimension = ScreenUtils.dpToPx(activity, getBaseItemHeight() + 2)
            LogUtils.i("AppCardAdpt", "===>Height" + dimension)
            itemHeight = height + dimension
        }else{
            val textHeight = fontMetrics.bottom - fontMetrics.top
            val dimension = ScreenUtils.dpToPx(activity, getBaseItemHeight())
            LogUtils.i("AppCardAdpt", "===>Height" + dimension)
            itemHeight = textHeight + dimension
        }
        return itemHeight
    }

    /**
     * Base card height in dp without the text: 68 plus 1 or 2 when the title is inside the mask,
     * or 7 or 14 otherwise. The smaller value applies when there are more suggestions than
     * displayCount. Example: outside the mask with 8 items and displayCount 5 gives 75.
     */
    fun getBaseItemHeight(): Float {
       return (if (MainPageConfigManager.isAppSuggestTitleInsideMask()) {
           if (suggestions.size > AppSuggestProvider.instance.displayCount) 1f else 2f
       } else {
           if (suggestions.size > AppSuggestProvider.instance.displayCount) 7f else 14f
       }) + 68f
    }

    /**
     * A gray rounded drawable with the same 10dip corner used for the icons.
     */
    fun createPlaceholderBackground(): GradientDrawable {
        return CornerConfig.createGradientDrawable(
                colorRes = R.color.magic_placeholder_inverse,
                unit = 2,
                radii = floatArrayOf(activity.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip))
        )
    }

    /**
     * Fills the shared exposure or click map in place. item_type is 21 for type 1, 27 for type 4
     * and 0 otherwise. Type 21 adds the express-ad request fields when the wrapper and its ad
     * exist. Other types add req_id, and type 4 also adds its own ad unit, batch fields and a
     * 1-based ad_position. item_pos is 0-based and app_name reads cacheAppName, so binding must
     * set that first.
     */
    fun fillReportParams(viewHolder: AppCardViewHolder, pkgName: String, c: SuggestData, params: LinkedHashMap<String, String>) {
        val itemType = when (c.type) {
            1L -> 21
            4L -> 27
            else -> 0
        }
        params["page_id"] = MainPageConfigManager.currentPageId()
        params["comp_id"] = MainPageConfigManager.getAppSuggest()?.compId ?: ""
        params["ux_style"] = MainPageConfigManager.getAppSuggestStyleCode()
        params["tp_id"] = "H00"
        params["item_count"] = displayItemCount.toString()
        params["item_pos"] = viewHolder.absoluteAdapterPosition.toString()

        params["app_name"] = c.cacheAppName?:""
        params["package_name"] = pkgName
        params["item_type"] = itemType.toString()
        params["is_first"] = if (c.isFirst) "1" else "0"
        if (itemType == 21) {
            val ad = c.adWrapper
            if (ad != null) {
                c.adWrapper?.expressAd?.let {
                    params["data_type"] = it.adType.toString()
                    params["req_id"] = c.adWrapper!!.reqId ?: ""
                    params["ad_req_id"] = it.requestId
                    params["ad_unit_id"] = c.adWrapper!!.adUnitId
                    params["media_id"] = c.adWrapper!!.mediaId ?: ""
                    params["ad_sdk_version"] = "1.0.26.301"
                    params["ad_id"] = it.adId
                    params["promotion_purpose"] = it.promotionPurpose.toString()
                }
            }
        } else {
            if (c.type == 4L) {
                params["ad_unit_id"] = c.adUnitId ?: ""
                params["ad_position"] = (viewHolder.absoluteAdapterPosition + 1).toString()
                params["batch_req_id"] = c.batchReqId ?: ""
                params["batch_idx"] = "0"
            }
            params["req_id"] = c.reqId ?: ""
        }
        params["cid"] = CidResolver.getInstance().getCid(c.suggestText2.toString())
    }

    /**
     * Caps how many items are reported as shown for style 1001: 10 on a folded foldable, 12 on a
     * pad in portrait. Other cases report the full list size. Example: 15 suggestions on a folded
     * screen give 10.
     */
    fun getDisplayCount(): Int {
        return if (MainPageConfigManager.getAppSuggestStyleCode() == "suggestion_1002") {
            suggestions.size
        } else if (MainPageConfigManager.getAppSuggestStyleCode() == "suggestion_1001" && DeviceHelperDelegate.instance.delegate.isFoldingScreenFold()) {
            min(suggestions.size, 10)
        } else if (MainPageConfigManager.getAppSuggestStyleCode() == "suggestion_1001" && DeviceUtil2.isPadPortrait()) {
            min(suggestions.size, 12)
        } else {
            suggestions.size
        }
    }

    /**
     * Attaches exposure tracking to the first exposure view found in the card and fills its report
     * map; with no such view or no exposure data, nothing is tracked for this bind.
     */
    fun bindExposureData(data: SuggestData, holder: AppCardViewHolder, pkgName: String) {
        val exposureView = holder.itemView.findExposureView()
        if (exposureView != null) {
            val exposure = exposureView.exposureData()
            if (exposure != null) {
                fillReportParams(holder, pkgName, data,
                        exposure.bindExposureData("881301168", data, ExposureStatusHelper, SuggestExposureMapper(holder, this, data), type = 3))
            }
        }
    }

    /**
     * Runs three independent steps. If the host fragment has the suggestion floor with id "1002",
     * a reload starts on IO, with exceptions swallowed by the empty handler. The package is then
     * saved to the feedback blacklist. For type-1 items with an adDislike set, the configured
     * reason is reported to the ad SDK.
     */
    fun onBlacklistItem(suggest: SuggestData, holder: AppCardViewHolder, pkgName: String) {
        val homeFragment = checkExposure as? HomeFragment
        val floor = homeFragment?.floorManager?.findFloor("1002")
        val appSugFloor = floor as? AppSugFloorPresenter
        if (appSugFloor != null) {
            // Read before the coroutine starts, so the loader gets the position the card held when
            // it was removed.
            val layoutPosition = holder.layoutPosition
            val showExpand = AppSuggestProvider.instance.expandState == 1
            // The reload selection is one past initialCount when the list is expanded. Example:
            // initialCount 5 gives 6 expanded and 5 collapsed.
            val selectPos = if (showExpand) {
                AppSuggestProvider.instance.initialCount + 1
            } else {
                AppSuggestProvider.instance.initialCount
            }
            val viewModel = appSugFloor.adapter as ExpandableCardViewModel
            val args = arrayOf<Any?>(false, selectPos, true)
            viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
                FloorDataLoader(viewModel, args, layoutPosition).load()
            }
        }
        ActivateFeedBackKvHelper.instance.saveFeedBackBlackList(pkgName)
        LogUtils.i("AppCardAdpt", "saveBlackList:$pkgName")
        if (suggest.type == 1L) {
            if (adDislike != null) {
                val reportDesc = reportReason.value
                val reason = NegativeFeedback.getNegativeFeedbackByDesc(reportDesc)
                adDislike?.onSelected(0, reason, true)
                LogUtils.i("AppCardAdpt", "report2Ad: $reportDesc")
            }

        }
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    /**
     * Type 1 maps to view type 1, type 4 to 2, and everything else, or an index past the end, to
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        val suggestData = suggestions.getOrNull(position) ?: return 0
        if (suggestData.type == 1L) {
            return 1
        }
        if (suggestData.type == 4L) {
            return 2
        }
        return 0
    }

    /**
     * Chooses the layout by view type, taking a pre-inflated view when one is waiting. Plain
     * holders are built for types 0 and 1; type 2 gets AdCardViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtils.i("AppCardAdpt", "onCreateVH viewType:$viewType")
        val loadingState = viewConfig.value.loadingState.value ?: 0
        // Style 1001 uses -1, which RecyclerView.LayoutParams treats as MATCH_PARENT. Otherwise
        // the ViewModel value is divided by 2 × displayCount − 1 and doubled, with integer
        // division. Example: 900 with displayCount 5 gives 900 / 9 × 2 = 200px. A null value gives
        // width 0.
        val itemWidth = if (MainPageConfigManager.getAppSuggestStyleCode() == "suggestion_1001") {
            -1
        } else {
            loadingState / (AppSuggestProvider.instance.displayCount * 2 - 1) * 2
        }
        val id = layoutId
        val itemView = AsyncLayoutLoader.getEntryByCode(id)?.pollView(activity)
                ?: SearchViewFactory(id, 15).inflate(activity, parent, false)
        itemView.layoutParams = RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
        var holder: AppCardViewHolder = AppCardViewHolder(itemView)
        if (viewType == 1) {
            val adItem = AsyncLayoutLoader.getEntryByCode(R.layout.item_search_card_app_ad)?.pollView(activity)
                    ?: SearchViewFactory(R.layout.item_search_card_app_ad, 13).inflate(activity, parent, false)
            adItem.layoutParams = RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
            holder = AppCardViewHolder(adItem)
        }
        if (viewType == 2) {
            val adItem = AsyncLayoutLoader.getEntryByCode(R.layout.item_search_card_app_ad_gg)?.pollView(activity)
                    ?: SearchViewFactory(R.layout.item_search_card_app_ad_gg, 14).inflate(activity, parent, false)
            adItem.layoutParams = RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
            holder = AdCardViewHolder(adItem, this)
        }
        val iv = holder.iconView
        (iv as? RoundedImageView)?.setCornerRadius(CornerConfig.dimensionToPx(2, iv.context.resources.getDimension(com.hihonor.feed.R.dimen.ui_10_dip)))
        val currentLang: String? = activity.resources?.configuration?.locale?.language
        // For the "bo" language the item height is fixed to measureItemHeight, because that
        // script's line is measured with a real text view rather than font metrics.
        if (currentLang == "bo"){
            ViewSizeUtils.setViewHeight(measureItemHeight(), holder.itemView)
        }
        holder.itemView.setOnTouchListener(PressAnimationTouchListener(holder, 0))
        return holder
    }

    /**
     * Releases the native icon ad before the holder is reused: the event callback set in the full
     * bind is cleared, then the ad is destroyed. Plain holders need nothing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? AdCardViewHolder)?.suggestData?.iconAd?.let {
            it.setAdEventCallback(null)
            it.destroy()
        }
    }

    /**
     * Replaces the list and recomputes displayItemCount but does not notify the adapter; the
     * caller must issue the notify calls for the new data to appear.
     */
    fun setData(data: List<SuggestData>) {
        LogUtils.i("AppCardAdpt", "setData")
        suggestions.clear()
        suggestions.addAll(data)
        displayItemCount = getDisplayCount()
    }
}
