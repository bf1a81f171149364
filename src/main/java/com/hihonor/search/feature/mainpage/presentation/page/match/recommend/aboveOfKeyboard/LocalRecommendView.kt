/*
 * Shows a horizontally scrolling row of recommended items (apps, app services, activities, ads and
 * experience apps) that sits above the keyboard on the match page. A new list enters through
 * bindRecommendList, which compares it with matchDataList and viewByMatchData and builds each item
 * view with addItemView. It then posts resetScrollPosition, which either opens the row with
 * showRecommend when the IME is up or collapses it. showRecommend animates the height open and
 * subscribes to package add/remove events, which rebuild the views through startRecommendRefresh.
 * hideRecommend collapses the row; when asked to remove views, it also reports unexposed ads and
 * clears all state. Clicks pass through openItem, which tracks the click and launches an intent.
 * onFinishInflate must run first, since it creates llRecommContanier, which nearly every method
 * uses.
 */
package com.hihonor.search.feature.mainpage.presentation.page.match.recommend.aboveOfKeyboard

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hihonor.search.feature.mainpage.domain.logic.cid.CidRepository
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExperienceAppItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwhorizontalscrollview.widget.HwHorizontalScrollView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.net.URLDecoder
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DeviceUtil2
import unnamed.ActivityLauncher
import unnamed.CallbackPair
import unnamed.ActivityStack
import unnamed.AdTrackerHelper2
import unnamed.AppSearchHelper
import unnamed.ImageLoader3
import unnamed.ImageUrlBuilder
import unnamed.ImeCloseParam
import unnamed.LifecycleUtils
import unnamed.MarkTransform
import unnamed.PackageUtils
import unnamed.SearchViewModel
import unnamed.ToastUtils2
import unnamed.Tracking
import unnamed.UriTypeResolver
import unnamed.UxStyles
import unnamed.ViewUtils

/**
 * The constructor needs a Context that is also a ViewModelStoreOwner, because the viewModel
 * initializer casts it while the view is being created; any other context throws
 * ClassCastException at inflation.
 */
@NBSInstrumented
class LocalRecommendView(context: Context, attrs: AttributeSet) :
    HwHorizontalScrollView(context, attrs) {
    /**
     * Keyword of the last bound list, taken from keywordForBindData of its first item; it is set
     * to null after an empty bind. bindRecommendListImpl compares it with the next list's keyword
     * to choose between diffing the views and rebuilding them.
     */
    var searchKeyword: String? = null
    var isPending = false
    /**
     * Maximum horizontal overscroll passed to overScrollBy. onFinishInflate sets it to 200 dp in
     * pixels, so a density of 3 gives 600.
     */
    var overScrollLimitPx = 0
    /**
     * The only child of this scroll view, with one view per item in list order. It is lateinit and
     * assigned in onFinishInflate, so touching it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llRecommContanier: LinearLayout
    /**
     * The rebuild launched by startRecommendRefresh. It is cancelled before each new one and in
     * hideRecommend, so only the latest rebuild runs.
     */
    var refreshJob: Job? = null
    /**
     * The items currently shown, in display order. Its size gates show, refresh and ad exposure,
     * and it is reported as item_count.
     */
    var matchDataList = ArrayList<MatchData>()
    /**
     * Shared through the hosting owner's ViewModelProvider. Its currentKeyword() is the word
     * highlighted in item names and must be non-empty for the row to bind or show.
     */
    val viewModel: SearchViewModel =
        ViewModelProvider(context as ViewModelStoreOwner).get(SearchViewModel::class.java)
    /**
     * True while the row is collapsed to zero height, which is also the starting state.
     * showRecommend acts only while it is true and clears it; hideRecommend and the no-IME branch
     * of resetScrollPositionImpl set it again.
     */
    var isHidden = true
    /**
     * Ads already reported by exposeAdsBeforeExit, so each ad is reported once until hideRecommend
     * with removal clears this list.
     */
    var exposedAdList = ArrayList<MatchData>()
    private val iconCornerMarkerRadius: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_4_dip) }
    /**
     * Smaller icon size used for service, activity, ad and experience items, instead of iconPx.
     */
    private val serviceAppIconPx: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_36_dip) }
    private val marginTopPx: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_8_dip) }
    /**
     * Start margin placed before every item except the first.
     */
    private val decorationPx: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_8_dip) }
    private val paddingPx: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_12_dip) }
    private val iconPx: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_40_dip) }
    private val iconParentPx: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_48_dip) }
    private val iconRadiusPx: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_8_dip) }
    /**
     * Item-to-view map kept in insertion order. It lets a same-keyword bind remove a dropped
     * item's view directly. Lookups depend on MatchData equality, and an equal item added again
     * replaces the entry.
     */
    val viewByMatchData = LinkedHashMap<MatchData, View>()
    private val appNamePxHeight: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_20_dip) }
    // The row's height: the top margin, the icon frame and the name line.
    private val rootViewHeight: Int by lazy { marginTopPx + iconParentPx + appNamePxHeight }
    /**
     * Width of each item's name label. It is also the ellipsize width in setHighlightedName and
     * the per-item step for the RTL scroll in resetScrollPositionImpl.
     */
    private val appNamePxWidth: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.ui_56_dip) }
    /**
     * Height animators still running. Each one removes itself on end; touches, show and hide
     * cancel them all.
     */
    var runningAnimators = ArrayList<ValueAnimator>()
    // An app installed or removed while the row shows refreshes the items' icons and badges.
    val packageChangeObserver = Observer<String> { startRecommendRefresh(false) }

    /**
     * Runs posted after each bind. When the IME is visible, it opens a hidden row or else rebuilds
     * a shown one, then scrolls to the start. In RTL that position is x = appNamePxWidth ×
     * childCount: 5 items at 56 dp on a density-3 screen give 5 × 168 = 840, and
     * HorizontalScrollView.scrollTo clamps the value to the real scroll range.
     */
    private fun resetScrollPositionImpl() {
        val insets = ViewCompat.getRootWindowInsets(this)
        // 8 is the input method (IME) insets type
        if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
            if (isHidden) {
                showRecommend("createView")
            } else {
                startRecommendRefresh(false)
            }
            if (ViewUtils.isRtl(context)) {
                scrollTo(appNamePxWidth * llRecommContanier.childCount, 0)
            } else {
                scrollTo(0, 0)
            }
        } else if (!isMatchPage()) {
            isHidden = true
            ViewUtils.setHeight(llRecommContanier, 0)
            ViewUtils.setHeight(this, 0)
        }
    }

    /**
     * Binds only when the list is non-empty and the view model has a keyword. Any other input
     * clears searchKeyword and hides the row with its views removed.
     */
    private fun bindRecommendListImpl(dataList: List<MatchData>) {
        if (dataList.isNotEmpty() && viewModel.currentKeyword().isNotEmpty()) {
            // The padding and the exposure event are applied only when the container is empty, so
            // they happen once per fill and not on every diff.
            if (llRecommContanier.childCount == 0) {
                setPaddingRelative(paddingPx, 0, paddingPx, 0)
                Tracking.tracker.track(
                    "881301101",
                    linkedMapOf("tp_id" to "H01", "tp_name" to "match_page").apply {
                        put("floor_id", "2")
                        put("ab_test", "")
                        put("ux_style", UxStyles.format(UxStyles.DEFAULT))
                    },
                )
            }
            val first: MatchData? = dataList.firstOrNull()
            val dataQuery: String? = first?.keywordForBindData
            // The same keyword with new data means the list grew or changed for the current query,
            // so views of items no longer listed are removed, only items not already shown are
            // inserted at their index and the other views are kept. A different keyword rebuilds
            // everything from scratch.
            if (!searchKeyword.isNullOrEmpty() && searchKeyword == dataQuery) {
                LogUtils.i(TAG, "one times for search")
                // Worked example: shown [A, B, C], new list [B, D]. The views of A and C are
                // removed, leaving [B]. B at index 0 is kept, and D is inserted at index 1, so the
                // container shows B, D and matchDataList becomes [B, D].
                matchDataList.filterNot { dataList.contains(it) }.forEach { removed ->
                    viewByMatchData.remove(removed)?.let { llRecommContanier.removeView(it) }
                }
                dataList.forEachIndexed { index, matchData ->
                    if (!matchDataList.contains(matchData)) {
                        addItemView(index, matchData)
                    }
                }
                matchDataList.clear()
                matchDataList.addAll(dataList)
            } else {
                LogUtils.i(TAG, "different search")
                viewByMatchData.clear()
                matchDataList.clear()
                matchDataList.addAll(dataList)
                llRecommContanier.removeAllViews()
                matchDataList.forEachIndexed { index, matchData ->
                    addItemView(index, matchData)
                }
            }
            // Once the new views are laid out, the row is shown (or refreshed) and scrolled to its start.
            post { resetScrollPosition(this) }
            // This is updated after the views are built, so the next bind compares its keyword
            // against this list.
            searchKeyword = dataQuery
            return
        }
        searchKeyword = null
        hideRecommend("data is null", true)
    }

    /**
     * Picks the package by item type; ActivityItemData falls to the else branch and reports an
     * empty package. openItem passes the item index as query, so it ends up in item_pos.
     */
    private fun reportItemClickImpl(query: String, data: MatchData) {
        val eventParams = LinkedHashMap<String, String>()
        val pkg =
            when (data) {
                is AppItemData -> data.packageName
                is AppServiceItemData -> data.packageName
                is RecommendADItemData -> data.adWrapper?.expressAd?.appPackage ?: ""
                is ExperienceAppItemData -> data.appInfo?.pkgName ?: ""
                else -> ""
            }
        fillTrackParams(query, pkg, data, eventParams)
        Tracking.tracker.track("881301167", eventParams)
    }

    /**
     * Loads the package icon URL built with the "pms" scheme on the main thread, inside the
     * context's lifecycle scope. Without a lifecycle owner nothing loads, and the coroutine stops
     * when that lifecycle ends.
     */
    private fun loadAdIconImpl(ivAppIcon: HwImageView, pkgName: String) {
        LogUtils.i(TAG, "ad pkgName:$pkgName")
        val lifecycleOwner = LifecycleUtils.findLifecycleOwner(context)
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            ImageLoader3.loadImage(
                ivAppIcon,
                ImageUrlBuilder.instance.build("pms", pkgName, false),
                errorId = R.drawable.bg_content_card_img,
                transformers = arrayOf(RoundedCorners(iconRadiusPx)),
            )
        }
    }

    /**
     * Fills the caller's map with the tracking keys shared by click and recommend events, in a
     * fixed order. query goes into item_pos. Ad keys are added only for RecommendADItemData,
     * card_id only for ActivityItemData, and the b_ keys only for LocalCommonData or
     * ExperienceAppItemData.
     */
    fun fillTrackParams(
        query: String,
        pkg: String,
        data: MatchData,
        eventParams: LinkedHashMap<String, String>,
    ) {
        eventParams.apply {
            put("tp_id", "H01")
            put("tp_name", "match_page")
            put("floor_id", "2")
            // The number of items shown when the event is built, not the position of this item.
            put("item_count", matchDataList.size.toString())
            put("item_pos", query)
            val appName =
                when {
                    data is AppItemData -> data.title ?: ""
                    data is AppServiceItemData -> data.title ?: ""
                    data is ActivityItemData -> data.title ?: ""
                    data is RecommendADItemData -> data.title ?: ""
                    data is ExperienceAppItemData -> {
                        data.appInfo?.name ?: ""
                    }
                    else -> ""
                }
            put("app_name", appName)
            put("package_name", pkg)
            put("cid", CidRepository.getCid(pkg))
            put(
                "item_type",
                when {
                    // App items get a type resolved from their intent URI. Other types get fixed
                    // codes, and unknown types share the service code "22".
                    data is AppItemData -> {
                        UriTypeResolver.resolveUri(data.intentUri)
                    }
                    data is AppServiceItemData -> "22"
                    data is ActivityItemData -> "23"
                    data is RecommendADItemData -> "21"
                    data is ExperienceAppItemData -> "24"
                    else ->
                        "22"
                },
            )
            put("sub_type", "")
            put("ab_test", "")
            if (data is ActivityItemData) {
                put("card_id", data.activityId ?: "")
            }

            if (data is RecommendADItemData) {
                put("ad_req_id", data.adWrapper?.expressAd?.requestId ?: "")
                put("ad_unit_id", data.adWrapper?.adUnitId ?: "")
                put("media_id", data.adWrapper?.mediaId ?: "")
                put("ad_sdk_version", "1.0.21.300")
                put("ad_id", data.adWrapper?.expressAd?.adId ?: "")
                put("req_id", data.adWrapper?.reqId ?: "")
                // Kotlin's toString on a null receiver returns the string "null", so a missing ad
                // or ad type is reported that way rather than as an empty string.
                put("ad_type", data.adWrapper?.expressAd?.adType.toString())
                put(
                    "promotion_purpose",
                    data.adWrapper?.expressAd?.promotionPurpose.toString(),
                )
            }
            // This when has no else, so any other item type gets no b_request_id, b_query or
            // b_round_id keys.
            when (data) {
                is LocalCommonData -> {
                    put("b_request_id", data.bRequestId)
                    put("b_query", data.bQuery)
                    put("b_round_id", Tracking.tracker.getRoundId())
                }

                is ExperienceAppItemData -> {
                    put("b_request_id", data.bRequestId)
                    put("b_query", data.bQuery)
                    put("b_round_id", Tracking.tracker.getRoundId())
                }
            }
            put("ux_style", UxStyles.format(UxStyles.DEFAULT))
        }
    }

    /**
     * Builds the row in code: a bottom-aligned LinearLayout with LTR direction that starts at zero
     * height. Overscroll is capped at density × 200, so a density of 2.75 gives 550 px.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        LogUtils.i(TAG, "onFinishInflate, isLowEndDevice:" + DeviceUtil2.isLowEndDevice.value)
        isHorizontalScrollBarEnabled = false
        context?.let {
            overScrollLimitPx = (it.resources.displayMetrics.density * 200).toInt()
            llRecommContanier =
                LinearLayout(getContext()).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            gravity = Gravity.BOTTOM
                            layoutDirection = View.LAYOUT_DIRECTION_LTR
                        }
                }
            // Children declared in the layout file are dropped so the code-built container is the
            // only child, which a HorizontalScrollView requires.
            if (childCount > 0) {
                removeAllViews()
            }
            ViewUtils.setHeight(llRecommContanier, 0)
            addView(llRecommContanier)
        }
    }

    /**
     * Builds one item view and inserts it at index. It chooses the layout by type, applies the
     * shared sizes, binds icon, name and click by type, and records the view in viewByMatchData
     * before adding it. Types with no branch are logged but still added as unbound views.
     */
    fun addItemView(
        index: Int,
        data: MatchData,
    ) {
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER
            }
        val view: View
        when {
            data is RecommendADItemData -> {
                view =
                    LayoutInflater.from(getContext()).inflate(
                        R.layout.item_search_recommend_ad_b,
                        null,
                    )
            }
            data is ExperienceAppItemData -> {
                view =
                    LayoutInflater.from(getContext()).inflate(
                        R.layout.item_search_recommend_exp_app_b,
                        null,
                    )
            }
            else -> {
                view =
                    LayoutInflater.from(getContext()).inflate(
                        R.layout.item_search_local_recommend_app_b,
                        null,
                    )
            }
        }
        val flIconParent: FrameLayout = view.findViewById(R.id.flIconParent)
        val ivAppIcon: HwImageView = view.findViewById(R.id.ivAppIcon)
        val llAppName: LinearLayout = view.findViewById(R.id.llAppName)
        // Only the first item has no start margin. When a new item takes index 0 in a non-empty
        // container, the current first child moves to index 1 and gets the margin. Assigning
        // layoutParams back to itself makes the view lay out again with the changed margin.
        if (index != 0) {
            params.marginStart = decorationPx
        } else if (llRecommContanier.childCount > 0) {
            llRecommContanier
                .getChildAt(0)
                ?.apply {
                    (layoutParams as LinearLayout.LayoutParams).marginStart =
                        decorationPx
                    layoutParams = layoutParams
                }
        }
        flIconParent.layoutParams.width = iconParentPx
        flIconParent.layoutParams.height = iconParentPx
        ivAppIcon.layoutParams.width = iconPx
        ivAppIcon.layoutParams.height = iconPx

        llAppName.layoutParams.width = appNamePxWidth
        llAppName.layoutParams.height = appNamePxHeight
        view.layoutParams = params
        // App items hide the corner mark and show the selected background only when isShowBg is
        // set. A parse failure skips the rest of this binding, including the click listener.
        if (data is AppItemData) {
            val ivCornerMark = view.findViewById<HwImageView>(R.id.ivCornerMark)
            ivCornerMark.visibility = View.GONE
            try {
                // An empty packageName falls back to the component of the decoded intent URI, and
                // to an empty string when that intent has no component. A parse failure is caught
                // here and in the service branch below.
                val packageName = data.packageName.ifEmpty {
                    val intent = Intent.parseUri(URLDecoder.decode(data.intentUri, "utf-8"), 0)
                    val componentName = intent.component
                    componentName?.packageName ?: ""
                }
                bindItemIcon(data, view, packageName, false)
                val iconBg = view.findViewById<View>(R.id.iconBg)
                if (data.isShowBg) {
                    iconBg.visibility = View.VISIBLE
                    iconBg.setBackgroundResource(R.drawable.ic_first_app_selected)
                } else {
                    iconBg.visibility = View.GONE
                }
                view.setOnClickListener {
                    openItem(index, data, packageName, data.intentUri)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, e.toString())
            }
        } else if (data is AppServiceItemData) {
            val iconBg = view.findViewById<View>(R.id.iconBg)
            val ivCornerMark = view.findViewById<HwImageView>(R.id.ivCornerMark)
            iconBg.visibility = View.GONE
            ivCornerMark.visibility = View.VISIBLE
            val packageName = data.packageName.ifEmpty {
                try {
                    val intent = Intent.parseUri(URLDecoder.decode(data.intentUri, "utf-8"), 0)
                    val componentName = intent.component
                    componentName?.packageName ?: ""
                } catch (e: Exception) {
                    LogUtils.e(TAG, e.toString())
                    ""
                }
            }
            ImageLoader3.loadImage(
                ivCornerMark,
                ImageUrlBuilder.instance.build("pms", packageName, true),
                transformers = arrayOf(MarkTransform(0), RoundedCorners(iconCornerMarkerRadius)),
            )
            bindItemIcon(data, view, packageName, true)
            view.setOnClickListener {
                openItem(index, data, packageName, data.intentUri)
            }
        } else if (data is ActivityItemData) {
            view.findViewById<HwImageView>(R.id.ivCornerMark).visibility = View.GONE
            try {
                val ivAppIcon = view.findViewById<HwImageView>(R.id.ivAppIcon)
                val tvAppName: HwTextView = view.findViewById(R.id.tvAppName)

                data.title?.let {
                    setHighlightedName(tvAppName, viewModel.currentKeyword(), it)
                    view.contentDescription = it + "\u3002"
                }

                ivAppIcon.apply {
                    layoutParams.let {
                        (it as FrameLayout.LayoutParams).run {
                            height = serviceAppIconPx
                            width = serviceAppIconPx
                        }
                        layoutParams = it
                    }
                    ImageLoader3.loadImage(
                        this,
                        data.iconUrl,
                        errorId = R.drawable.bg_content_card_img,
                        transformers = arrayOf(RoundedCorners(iconRadiusPx)),
                    )
                }

                view.setOnClickListener {
                    openItem(index, data, "", data.linkInfoList?.firstOrNull()?.link)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, e.toString())
            }
        } else if (data is RecommendADItemData) {
            val ivAppIcon = view.findViewById<HwImageView>(R.id.ivAppIcon)
            data.adWrapper?.expressAd?.let { realExpressAd ->
                val recommendAdView: PictureTextAdRootView =
                    view.findViewById(R.id.recommend_ad_view)
                val tvAppName: HwTextView = view.findViewById(R.id.tvAppName)
                (realExpressAd as? PictureTextExpressAd)?.let { recommendAdView.setAd(it) }
                ViewUtils.setRecyclerCornerRadius(
                    view.findViewById<HwImageView>(R.id.ivAdCorner),
                    R.dimen.ui_4_dip,
                )
                setHighlightedName(tvAppName, viewModel.currentKeyword(), data.title ?: "")
                view.contentDescription = data.title + "\u3002"
                // promotionPurpose 0 loads the first ad image with a package-icon fallback and
                // shows the ad corner. Any other value loads the appPackage icon and hides the
                // corner, and does neither when appPackage is null.
                if (realExpressAd.promotionPurpose == 0) {
                    ivAppIcon.apply {
                        layoutParams.let {
                            (it as FrameLayout.LayoutParams).run {
                                height = serviceAppIconPx
                                width = serviceAppIconPx
                            }
                            layoutParams = it
                        }
                    }
                    if ((realExpressAd.images?.size ?: 0) > 0) {
                        val url: String? = realExpressAd.images?.get(0)
                        // This block only splits the URL into a domain, the path after the
                        // authority and an end offset for LogUtils.safeLog. Any exception is
                        // logged, and the image still loads below.
                        try {
                            val uri: Uri = Uri.parse(url)
                            val authority: String? = uri.authority
                            val host: String? = uri.host
                            val indexOfDot = host?.lastIndexOf('.')
                            val domain: String = if (host != null && indexOfDot != null) {
                                host.substring(0, indexOfDot)
                            } else {
                                ""
                            }
                            val authorityLength = authority?.length ?: 0
                            val start = url?.indexOf(authority ?: "") ?: 0
                            val path: String? = url?.substring(start + authorityLength)
                            val end = start + authorityLength
                            LogUtils.safeLog(
                                TAG,
                                path,
                                end,
                                domain,
                            )
                        } catch (e: Exception) {
                            LogUtils.e(TAG, e.message)
                        }
                        ImageLoader3.loadImage(
                            ivAppIcon,
                            url,
                            errorId = R.drawable.bg_content_card_img,
                            transformers = arrayOf(RoundedCorners(iconRadiusPx)),
                            onDownloadSuccess = iconFallback(ivAppIcon, realExpressAd.appPackage),
                        )
                    } else {
                        LogUtils.i(TAG, "ad images is null")
                    }
                    view.findViewById<HwImageView>(R.id.ivAdCorner).visibility = View.VISIBLE
                } else {
                    realExpressAd.appPackage?.let {
                        ImageLoader3.loadImage(
                            ivAppIcon,
                            ImageUrlBuilder.instance.build(
                                "pms",
                                it,
                                false,
                            ),
                            errorId = R.drawable.bg_content_card_img,
                        )
                        view.findViewById<HwImageView>(R.id.ivAdCorner).visibility = View.GONE
                    }
                }
                view.setOnClickListener {
                    openItem(index, data, realExpressAd.appPackage ?: "", null)
                }
            }
        } else if (data is ExperienceAppItemData) {
            data.appInfo?.run {
                val ivAppIcon = view.findViewById<HwImageView>(R.id.ivAppIcon)
                val tvAppName: HwTextView = view.findViewById(R.id.tvAppName)
                ViewUtils.setRecyclerCornerRadius(
                    view.findViewById<HwImageView>(R.id.ivAdCorner),
                    R.dimen.ui_4_dip,
                )
                setHighlightedName(tvAppName, viewModel.currentKeyword(), name ?: "")
                view.contentDescription = name + "\u3002"
                view.findViewById<HwImageView>(R.id.ivAdCorner).visibility =
                    if (PackageUtils.isPackageInstalled(pkgName)) View.GONE else View.VISIBLE
                ivAppIcon.layoutParams.let {
                    (it as FrameLayout.LayoutParams).run {
                        height = serviceAppIconPx
                        width = serviceAppIconPx
                    }
                    ivAppIcon.layoutParams = it
                }
                ImageLoader3.loadImage(
                    ivAppIcon,
                    iconUrl,
                    errorId = R.drawable.bg_content_card_img,
                    transformers = arrayOf(RoundedCorners(iconRadiusPx)),
                    onDownloadSuccess = iconFallback(ivAppIcon, pkgName),
                )
                view.setOnClickListener {
                    openItem(index, data, pkgName ?: "", appMarketLink?.let { link -> link.toString() })
                }
            }
        } else {
            LogUtils.i(TAG, "value is error : $data")
        }
        // The touch listener is added only on devices that are not low end. It returns false, so
        // the item's click still fires.
        if (!DeviceUtil2.isLowEndDevice.value) {
            view.setOnTouchListener { _, event ->
                // A press on an item stops any running height animation; the touch goes on to the click.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    cancelRunningAnimators()
                }
                false
            }
        }
        viewByMatchData[data] = view
        llRecommContanier.addView(view, index)
    }

    /**
     * Sets the highlighted title and loads the icon: a non-blank thumbnailData is loaded through a
     * "base64" model, otherwise the "pms" icon of packageName is used. With showMark the icon
     * shrinks to serviceAppIconPx and gets MarkTransform(1) plus rounded corners; without it the
     * icon keeps its full size and has no transforms. showMark is also passed as the builder's
     * third argument.
     */
    fun bindItemIcon(
        data: LocalCommonData,
        view: View,
        packageName: String,
        showMark: Boolean,
    ) {
        val tvAppName: HwTextView = view.findViewById(R.id.tvAppName)
        data.title?.let {
            setHighlightedName(tvAppName, viewModel.currentKeyword(), it)
            view.contentDescription = it + "\u3002"
        }
        val ivAppIcon = view.findViewById<HwImageView>(R.id.ivAppIcon)
        if (showMark) {
            ivAppIcon.layoutParams.let {
                (it as FrameLayout.LayoutParams).run {
                    height = serviceAppIconPx
                    width = serviceAppIconPx
                }
                ivAppIcon.layoutParams = it
            }
            val model =
                if (data.thumbnailData.isNullOrBlank()) {
                    ImageUrlBuilder.instance.build("pms", packageName, true)
                } else {
                    ImageUrlBuilder.instance.build(
                        "base64",
                        data.thumbnailData ?: "",
                        true,
                    )
                }
            ImageLoader3.loadImage(
                ivAppIcon,
                model,
                errorId = R.drawable.bg_content_card_img,
                transformers = arrayOf(MarkTransform(1), RoundedCorners(iconRadiusPx)),
            )
        } else {
            val model =
                if (data.thumbnailData.isNullOrBlank()) {
                    ImageUrlBuilder.instance.build("pms", packageName, false)
                } else {
                    ImageUrlBuilder.instance.build(
                        "base64",
                        data.thumbnailData ?: "",
                        false,
                    )
                }
            ImageLoader3.loadImage(ivAppIcon, model, errorId = R.drawable.bg_content_card_img)
        }
    }

    /**
     * Does nothing when there is no data or no views. Otherwise it cancels any earlier rebuild and
     * clears and rebuilds every item view on the context's lifecycle scope, which runs on the main
     * dispatcher. With no lifecycle owner, refreshJob becomes null and nothing rebuilds.
     */
    fun startRecommendRefresh(isConfigurationChange: Boolean) {
        if (matchDataList.size <= 0 ||
            llRecommContanier.childCount <= 0
        ) {
            return
        }
        refreshJob?.cancel()
        val lifecycleOwner = LifecycleUtils.findLifecycleOwner(context)
        refreshJob =
            lifecycleOwner?.lifecycleScope?.launch {
                // The item views are built again from the current list, so icons, install badges
                // and (after a configuration change) sizes follow the new state.
                LogUtils.i(TAG, "refresh, isConfigurationChange=$isConfigurationChange")
                // The list is copied when the coroutine runs, so the rebuild uses the data as it
                // is at that moment.
                val items = ArrayList(matchDataList)
                viewByMatchData.clear()
                llRecommContanier.removeAllViews()
                items.forEachIndexed { index, matchData ->
                    addItemView(index, matchData)
                }
            }
    }

    /**
     * Each ad still in matchDataList and not yet in exposedAdList is reported twice with code
     * 30036 and then recorded, so repeated calls do not report it again.
     */
    fun exposeAdsBeforeExit() {
        if (matchDataList.size <= 0) {
            return
        }
        LogUtils.i(TAG, "exposureAdBeforeExit")
        matchDataList.forEach { data ->
            if (data is RecommendADItemData && !exposedAdList.contains(data)) {
                LogUtils.i(TAG, "exposure ad b: ${data.title}")
                // Reported as an unused ad and as an ad error, both with code 30036.
                AdTrackerHelper2.unuseAdWithReason(30036, data.adWrapper, null)
                AdTrackerHelper2.reportAdError("4", 30036, data.adWrapper, null)
                exposedAdList.add(data)
            }
        }
    }

    /**
     * With isRemoveView, the package observers are removed and the ads reported while
     * matchDataList still holds them; only then are the lists, map and views cleared, so that
     * order matters. Every call also cancels the refresh and the animations and sets both heights
     * to zero.
     */
    fun hideRecommend(
        reason: String,
        isRemoveView: Boolean,
    ) {
        LogUtils.i(TAG, "recommendHide, from=$reason, isRemoveView=$isRemoveView, isHidden=$isHidden")
        if (isRemoveView) {
            unregisterPackageObservers()
            viewByMatchData.clear()
            exposeAdsBeforeExit()
            matchDataList.clear()
            exposedAdList.clear()
            llRecommContanier.removeAllViews()
        }
        refreshJob?.cancel()
        cancelRunningAnimators()
        isHidden = true
        ViewUtils.setHeight(llRecommContanier, 0)
        ViewUtils.setHeight(this, 0)
    }

    /**
     * Opens the row only when there is data, every item has a view, a keyword exists, the match
     * page is showing and the row is currently hidden. The container gets its full height at once,
     * while this view animates its height from 0 to rootViewHeight over 250 ms. For example, 8 +
     * 48 + 20 dp at density 3 gives 228 px.
     */
    fun showRecommend(from: String) {
        val isMatchPage = isMatchPage()
        LogUtils.i(
            TAG,
            "recommendShow, from:" +
                    from +
                    ", dataSize:" +
                    matchDataList.size +
                    ", childCount:" +
                    llRecommContanier.childCount +
                    ", wordLen:" +
                    viewModel.currentKeyword().length +
                    ", isHidden:" +
                    isHidden +
                    ", isMatchPage:" +
                    isMatchPage,
        )
        if (matchDataList.size <= 0 ||
            llRecommContanier.childCount < matchDataList.size ||
            viewModel.currentKeyword().isEmpty() ||
            !isMatchPage ||
            !isHidden
        ) {
            return
        }
        cancelRunningAnimators()
        isHidden = false
        ViewUtils.setHeight(llRecommContanier, rootViewHeight)
        val targetHeight = rootViewHeight
        // No animation runs when the view already has the target height, for example after an
        // earlier show whose height was kept.
        if (targetHeight != height) {
            val animator = ValueAnimator.ofInt(0, targetHeight)
            animator.addUpdateListener { ViewUtils.setHeight(this, it.animatedValue as Int) }
            animator.doOnEnd { runningAnimators.remove(animator) }
            animator.duration = 250
            animator.start()
            runningAnimators.add(animator)
        }
        // Observers are removed before they are added, so packageChangeObserver is subscribed at
        // most once per event however often the row opens.
        unregisterPackageObservers()
        LiveEventBus
            .get(Intent.ACTION_PACKAGE_REMOVED, String::class.java)
            .observeForever(packageChangeObserver)
        LiveEventBus.get(Intent.ACTION_PACKAGE_ADDED, String::class.java).observeForever(packageChangeObserver)
    }

    /**
     * Sends the same parameters as a click under a different event ID.
     */
    fun reportRecommendItem(
        query: String,
        pkg: String,
        data: MatchData,
    ) {
        val eventParams = LinkedHashMap<String, String>()
        fillTrackParams(query, pkg, data, eventParams)
        Tracking.tracker.track("881301106", eventParams)
    }

    /**
     * Shows the not-installed toast and closes the keyboard of the top activity.
     */
    fun showNotInstalledToast() {
        ToastUtils2.showToast(
            getContext().resources.getString(R.string.not_installed),
            Toast.LENGTH_SHORT,
        )
        AppSearchHelper.closeKeyboard(
            ActivityStack.getTopActivity(),
            ImeCloseParam("hideMatchRecommendAppSoft"),
        )
    }

    /**
     * The list is copied first because cancel ends each animator, and its doOnEnd removes it from
     * runningAnimators; iterating the list itself would then throw
     * ConcurrentModificationException.
     */
    fun cancelRunningAnimators() {
        ArrayList(runningAnimators).forEach(ValueAnimator::cancel)
        runningAnimators.clear()
    }

    /**
     * True only when the lifecycle owner is a HomeActivity whose showPosition is 1; any other
     * owner, or none, gives false.
     */
    fun isMatchPage(): Boolean {
        val isMatch =
            (LifecycleUtils.findLifecycleOwner(context) as? HomeActivity)?.showPosition == 1
        return isMatch
    }

    /**
     * Colours the first case-insensitive match of word, then ellipsizes the text at the end to
     * appNamePxWidth. For word "ma" and text "Maps", characters 0 to 2 are coloured. An empty or
     * absent word leaves the text plain.
     */
    fun setHighlightedName(
        itemNameView: HwTextView,
        word: String,
        text: String,
    ) {
        val maxLineWidth = appNamePxWidth
        val builder = SpannableString(text)
        // The first case-insensitive occurrence of the typed word is coloured.
        val start = if (word.isEmpty()) -1 else text.indexOf(word, ignoreCase = true)
        if (start >= 0) {
            builder.setSpan(
                ForegroundColorSpan(context.getColor(R.color.magic_control_normal_2)),
                start,
                start + word.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        itemNameView.text =
            TextUtils.ellipsize(builder, itemNameView.paint, maxLineWidth.toFloat(), TextUtils.TruncateAt.END)
    }

    /**
     * A configuration change rebuilds every item view so sizes and resources are loaded again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.i(TAG, "onConfigurationChanged")
        startRecommendRefresh(true)
    }

    /**
     * Lifting a finger rebuilds the items before the event is passed on; every action, including a
     * null event, still reaches the superclass.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean =
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.i(TAG, "ACTION_DOWN")
                super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_UP -> {
                startRecommendRefresh(true)
                super.onTouchEvent(ev)
            }

            else -> super.onTouchEvent(ev)
        }

    /**
     * Only the horizontal overscroll limit is replaced by overScrollLimitPx; all other arguments
     * pass through unchanged.
     */
    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
    ): Boolean = super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            overScrollLimitPx,
            maxOverScrollY,
            isTouchEvent,
        )

    /**
     * An item click: reports it, then opens the item's intent URI (decoded), or else the app of
     * packageName; an app that is not installed shows the not-installed toast.
     */
    fun openItem(index: Int, data: MatchData, packageName: String, intentUri: String?) {
        // The item's index is reported as the position. The report happens before the launch, so
        // it is sent even when the launch fails.
        reportItemClickImpl(index.toString(), data)
        try {
            val intent =
                if (!intentUri.isNullOrEmpty()) {
                    Intent.parseUri(URLDecoder.decode(intentUri, "utf-8"), 0)
                } else if (packageName.isNotEmpty() && PackageUtils.isPackageInstalled(packageName)) {
                    context.packageManager.getLaunchIntentForPackage(packageName)
                } else {
                    null
                }
            if (intent == null) {
                showNotInstalledToast()
                return
            }
            // The flag starts the activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityLauncher.startActivity(intent, context, null)
        } catch (e: Exception) {
            LogUtils.e(TAG, e.toString())
        }
    }

    /** A load listener whose failure loads the icon of packageName instead, when there is one. */
    fun iconFallback(ivAppIcon: HwImageView, packageName: String?): (Any?) -> Unit = { pair ->
        (pair as CallbackPair).first = { _: Any? ->
            if (!packageName.isNullOrEmpty()) {
                loadAdIcon(this, ivAppIcon, packageName)
            }
        }
    }

    /**
     * Called before each subscription in showRecommend and when hideRecommend removes views.
     */
    fun unregisterPackageObservers() {
        val liveEventBus = LiveEventBus
        liveEventBus.get(Intent.ACTION_PACKAGE_REMOVED, String::class.java).removeObserver(packageChangeObserver)
        liveEventBus.get(Intent.ACTION_PACKAGE_ADDED, String::class.java).removeObserver(packageChangeObserver)
    }

    /**
     * Static entry points for Java callers that forward to the private implementations; the query
     * functions expose the private dimensions.
     */
    companion object {
        private const val TAG = "LocalRecommendView"

        @JvmStatic
        fun resetScrollPosition(view: LocalRecommendView) {
            view.resetScrollPositionImpl()
        }

        @JvmStatic
        fun bindRecommendList(view: LocalRecommendView, dataList: List<MatchData>) {
            view.bindRecommendListImpl(dataList)
        }

        @JvmStatic
        fun reportItemClick(view: LocalRecommendView, query: String, data: MatchData) {
            view.reportItemClickImpl(query, data)
        }

        @JvmStatic
        fun loadAdIcon(view: LocalRecommendView, ivAppIcon: HwImageView, pkgName: String) {
            view.loadAdIconImpl(ivAppIcon, pkgName)
        }
        @JvmStatic
        fun queryMarginTopPx(view: LocalRecommendView): Int = view.marginTopPx
        @JvmStatic
        fun queryIconRadiusPx(view: LocalRecommendView): Int = view.iconRadiusPx
        @JvmStatic
        fun queryIconParentPx(view: LocalRecommendView): Int = view.iconParentPx
        @JvmStatic
        fun queryAppNamePxHeight(view: LocalRecommendView): Int = view.appNamePxHeight

        /**
         * An item counts as visible enough when part of it is on screen with a positive height and
         * its visible width is greater than (width − paddingPx) / 2. For example, width 200 and
         * paddingPx 36 give 82, so a visible width of 90 returns true and 82 returns false.
         */
        @JvmStatic
        fun isItemVisibleEnough(view: LocalRecommendView, itemView: View): Boolean {
            val rect = Rect()
            if (!itemView.getGlobalVisibleRect(rect) || rect.height() <= 0) {
                return false
            }
            val itemWidth = itemView.width
            val visibleWidth = rect.width()
            val minRequiredWidth = (itemWidth - view.paddingPx) / 2
            return visibleWidth > minRequiredWidth
        }

        const val DEFAULT_FLAG = 0
    }
}
