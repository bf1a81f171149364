/*
 * Shows a horizontally scrolling strip of local recommendation items (apps, app services,
 * activities and ads) above the search results, and lets the user switch it between an icon-only
 * mode and an icon-plus-name mode. createView inflates one child per entry of localDataList into
 * an inner LinearLayout, adds up contentWidth and appends a spacer view that fills the rest of the
 * screen width. Touch handling intercepts horizontal drags: a drag in icon-only mode calls zoomIn,
 * and a release schedules zoomOut. Both run a 0→250 ValueAnimator whose per-frame callbacks
 * interpolate heights, paddings, icon sizes and margins between the two modes. show and hide
 * animate or zero the height, and exposure and click events are reported through a shared tracker
 * and an ad event reporter.
 */
package com.hihonor.search.feature.mainpage.presentation.page.recommend

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.search.feature.R
import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.LocalData
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData
import com.hihonor.search.feature.mainpage.data.remote.model.AbResult
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.R as UtilsR
import com.hihonor.uikit.phone.hwhorizontalscrollview.widget.HwHorizontalScrollView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.net.URLDecoder

import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import kotlin.random.Random

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.ActivityClickListener
import unnamed.AdEventReporter
import unnamed.AdIconLoadListener
import unnamed.AnalyticsHolder
import unnamed.AnimatorCallbacksListener
import unnamed.AppComponent
import unnamed.AppEventBus
import unnamed.AppEventScope
import unnamed.ContextProvider
import unnamed.CreateViewEndRunnable
import unnamed.DimensionPixelProvider
import unnamed.ExposureCheckTask
import unnamed.FunctionObserver
import unnamed.IconBorderTransformation
import unnamed.IconUrlFactory
import unnamed.ItemTypeResolver
import unnamed.JsonHelper
import unnamed.LtrZoomScrollAction
import unnamed.MatchPageUpdateHandler
import unnamed.MessageEvent
import unnamed.RecommendItemClickListener
import unnamed.RecommendViewLambda
import unnamed.RecommendVisibilityHandler
import unnamed.RoundedCornersTransformation
import unnamed.RtlEdgeScrollAction
import unnamed.RtlLayoutRunnable
import unnamed.RtlZoomScrollAction
import unnamed.ScreenUtils
import unnamed.SearchViewModel
import unnamed.ShowHeightUpdateListener
import unnamed.StartScrollAction
import unnamed.TextHighlightUtils
import unnamed.ToastUtil
import unnamed.ZoomInAnimatorListener
import unnamed.ZoomOutAnimatorListener
import unnamed.ZoomOutTask
import unnamed.ZoomScrollAction
import unnamed.clipRoundCorner
import unnamed.findLifecycleOwner
import unnamed.loadImage
import unnamed.updateHeight
import unnamed.updateWidth

/**
 * 本地推荐横划view
 *
 */
@NBSInstrumented
class LocalRecommendView(
    context: Context,
    attrs: AttributeSet?
) : HwHorizontalScrollView(context, attrs) {

    /**
     * The hosting Context must be a ViewModelStoreOwner, or this cast throws while the view is
     * being constructed; the SearchViewModel supplies the input word and the LiveData observed in
     * onFinishInflate.
     */
    private val viewModel = (context as ViewModelStoreOwner).run {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }
    /**
     * Holds the exposure-check coroutine started by refreshRecommendData; it is cancelled before
     * each relaunch and in hide.
     */
    private var loadJob: Job? = null
    /**
     * Holds the delayed collapse task started on ACTION_UP; a later ACTION_MOVE in the expanded
     * mode cancels it, so the strip stays expanded while the user keeps dragging.
     */
    private var zoomJob: Job? = null
    /**
     * Starts true, so show can only run its height animation after the strip has been hidden; show
     * sets it to false and hide sets it back to true.
     */
    private var isHidden: Boolean = true

    /**
     * The mode the strip is drawn in right now, either "ONLYICON" or "ICONANDNAME"; zoomIn
     * switches it to "ICONANDNAME", and hide resets it to abTestShowType.
     */
    private var currentShowType: String = "ONLYICON"
    /**
     * The configured mode read by getShowType. Only when it is "ONLYICON" do touches expand and
     * collapse the strip; any other value keeps the strip in its configured layout.
     */
    private var abTestShowType: String = "ONLYICON"
    /**
     * Inner row that holds one child per entry of localDataList, in the same index order, plus an
     * optional trailing emptyView; per-frame code relies on this index alignment to pick icon
     * sizes.
     */
    private lateinit var llRecommContanier: LinearLayout
    /**
     * Obtained on the first touch event and recycled on ACTION_UP or ACTION_CANCEL; zoomIn reads
     * its velocity to tell a fling from a slow drag.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Raw X and time of the last ACTION_DOWN seen by onInterceptTouchEvent, used to measure drag
     * distance and how long the finger has been down.
     */
    private var lastTouchRawX: Float = 0f
    private var lastTouchTime: Long = 0
    /**
     * Source data for the strip; createView and the per-frame animations both index into it with
     * the container's child index.
     */
    private var localDataList = ArrayList<LocalData>()
    /**
     * Width in pixels of padding, items and gaps as summed in createView; resetEmptyViewWidth and
     * the touch check in zoomIn compare it with the screen or view width.
     */
    private var contentWidth: Int = DEFAULT_VALUE
    /**
     * Ads already reported by exposureAdBeforeExit, so that each ad is reported at most once until
     * hide clears the list.
     */
    private var exposedAdData = ArrayList<LocalData>()
    /**
     * Horizontal overscroll limit in pixels, set to 200 dp in onFinishInflate and passed to
     * overScrollBy in place of the framework value.
     */
    private var maxOverScrollDistance = 0
    /**
     * The pixel sizes below come in pairs, one for the icon-only mode and one for the
     * icon-plus-name mode; the animations interpolate from one member of a pair to the other, and
     * each is looked up lazily once.
     */
    private val cornerMarkPxOnlyIcon: Int by lazy(DimensionPixelProvider(context, 4))
    private val cornerMarkPxWithName: Int by lazy(DimensionPixelProvider(context, 5))
    private val iconCornerMarkerRadius: Int by lazy(DimensionPixelProvider(context, 8))
    private val serviceAppIconPxOnlyIcon: Int by lazy(DimensionPixelProvider(context, 17))
    private val serviceAppIconPxWithName: Int by lazy(DimensionPixelProvider(context, 18))
    private val marginTopPx: Int by lazy(DimensionPixelProvider(context, 13))
    private val decorationPxOnlyIcon: Int by lazy(DimensionPixelProvider(context, 6))
    private val decorationPxWithName: Int by lazy(DimensionPixelProvider(context, 7))
    private val paddingPxWithName: Int by lazy(DimensionPixelProvider(context, 15))
    private val paddingPxOnlyIcon: Int by lazy(DimensionPixelProvider(context, 14))
    private val iconPxOnlyIcon: Int by lazy(DimensionPixelProvider(context, 11))
    private val iconPxWithName: Int by lazy(DimensionPixelProvider(context, 12))
    private val iconParentPxOnlyIcon: Int by lazy(DimensionPixelProvider(context, 9))
    private val iconParentPxWithName: Int by lazy(DimensionPixelProvider(context, 10))
    private val radius: Int by lazy(DimensionPixelProvider(context, 16))
    private val activtyIconRadiusPxOnlyIcon: Int by lazy(DimensionPixelProvider(context, 0))
    private val activtyIconRadiusPxWithName: Int by lazy(DimensionPixelProvider(context, 1))
    private val appNamePxHeight: Int by lazy(DimensionPixelProvider(context, 2))
    /**
     * Total strip heights for the two modes; show animates to one of them, and the zoom frames
     * interpolate between them.
     */
    private val rootViewHeightOnlyIcon: Int by lazy(RecommendViewLambda(this, 2))
    private val rootViewHeightWithName: Int by lazy(RecommendViewLambda(this, 3))
    private val appNamePxWidth: Int by lazy(DimensionPixelProvider(context, 3))
    /**
     * Checked by zoomIn callers and by zoomOut so that a new zoom does not start while this flag
     * is true.
     */
    private var isAnimating: Boolean = false
    /**
     * Every zoom or show animator is stored here so cancelZoomAnimators can stop any running one
     * before a new one starts or the strip hides.
     */
    private var zoomAnimators = ArrayList<ValueAnimator>()
    private var isRecommendShown = false

    /**
     * Set by zoomIn when it chose a scroll-follow action for a valid touch; zoomOut consumes it
     * once so the collapse also keeps the touched item under the finger.
     */
    private var pendingZoomAdjust = false
    /**
     * Trailing spacer added by updateEmptyView in icon-only mode; the per-frame loops and hide
     * skip it by identity so they don't treat it as an item.
     */
    private var emptyView: View? = null

    /**
     * Width the spacer needs so padding plus content fills the screen, or 0 when the content is
     * already at least as wide. Example: screen 1080, contentWidth 800, paddingPxOnlyIcon 40 gives
     * 1080 - 800 - 40 = 240; with contentWidth 1100 it gives 0.
     */
    private val resetEmptyViewWidth: Int
        get() = with(ScreenUtils.getScreenWidth(context)) {
            if (contentWidth + paddingPxOnlyIcon < this) {
                this - contentWidth - paddingPxOnlyIcon
            } else {
                DEFAULT_VALUE
            }
        }

    /**
     * Linear step for the zoom animators, whose animated value runs from 0 to 250, so fraction/250
     * is the progress. Example: interpolate(40, 60, 125) = 40 + 20 / 250 * 125 = 50; the float
     * result is truncated toward zero by toInt.
     */
    private fun interpolate(startValue: Int, endValue: Int, fraction: Int): Int {
        return (startValue + (endValue - startValue) / 250.0f * fraction).toInt()
    }

    /**
     * Expands the strip from icon-only to icon-plus-name for the current drag. It decides fling or
     * slow drag, widens the spacer (LTR) or the last child's right margin (RTL) by scrollDistance
     * so the row can scroll while items grow, picks a scroll-follow action from where the finger
     * is, then starts a 250 ms animator that calls animateZoomOutFrame on every frame.
     */
    private fun zoomIn(event: MotionEvent) {
        // Stops any running show or zoom animator first, so two animators never write the same
        // sizes in the same frame.
        cancelZoomAnimators()
        LogUtils.i(LOCALRECOMMENDVIEW, "zoomIn current ShowType=$currentShowType")
        // The mode is switched before the height check below returns, so a call made while the
        // strip is already at the icon-plus-name height still marks it as expanded.
        currentShowType = "ICONANDNAME"
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Wrapped in a BooleanRef so the same flag object is shared with the per-frame callback
        // and ZoomInAnimatorListener.
        val isFling = Ref.BooleanRef()
        velocityTracker?.let {
            // Units of 1000 give velocity in pixels per second. A fling is a horizontal speed
            // above iconPxOnlyIcon pixels per second, or more than 10 px of travel since the last
            // ACTION_DOWN.
            it.computeCurrentVelocity(1000)
            val isVelocityFast = it.xVelocity.toInt().absoluteValue > iconPxOnlyIcon
            val isDistanceFar = (event.rawX - lastTouchRawX).absoluteValue > 10.0f
            isFling.element = (isVelocityFast || isDistanceFar)
        }
        // Nothing to animate when the view already has the expanded height.
        if (height == rootViewHeightWithName) {
            return
        }
        val emptyViewWidth = emptyView?.width ?: DEFAULT_VALUE
        // For a slow drag, the extra room equals the per-item growth times (item count + 3), plus
        // the current spacer width. Example: appNamePxWidth 60, decorationPxWithName 12,
        // iconParentPxOnlyIcon 44, decorationPxOnlyIcon 8 gives 20 px per item; 5 items give 20 *
        // 8 + spacer 100 = 260. A fling adds no room.
        val scrollDistance = if (isFling.element) DEFAULT_VALUE else {
            (appNamePxWidth + decorationPxWithName - iconParentPxOnlyIcon - decorationPxOnlyIcon) *
                    (localDataList.size + 3) + emptyViewWidth
        }
        // Converts the touch to a position in content coordinates, measured from the start padding
        // and including the current scroll offset.
        var currentX = event.x - paddingPxOnlyIcon + scrollX
        // In right-to-left layouts the spacer sits before the items, so its width is subtracted.
        // The room is added as the last child's right margin instead of spacer width, and only
        // when there is more than one item.
        if (isRtl) {// 阿拉伯语
            currentX -= emptyViewWidth
            if (!isFling.element && localDataList.size > 1) {
                (llRecommContanier.children.lastOrNull()?.layoutParams as? LinearLayout.LayoutParams)
                    ?.rightMargin = scrollDistance
            }
        } else {
            if (!isFling.element) {
                emptyView?.updateWidth(scrollDistance)
            }
        }
        // Fractional index of the item under the finger in icon-only spacing. Example: currentX
        // 130 with a 44 + 8 = 52 px slot gives 2.5, the middle of the third item.
        val progress = currentX / (iconParentPxOnlyIcon + decorationPxOnlyIcon)

        var scrollAdjuster: ZoomScrollAction? = null
        // Scroll following is only set up for a slow drag over more than one item; a fling leaves
        // scrollAdjuster null so the frames only resize.
        if (!isFling.element && localDataList.size > 1) {
            // 触摸位置超出内容区域时不做滚动跟随
            val isValidTouch = if (contentWidth < width && !isRtl && event.x - decorationPxOnlyIcon > contentWidth) {
                LogUtils.i(LOCALRECOMMENDVIEW, "touch empty view")
                false
            } else {
                true
            }
            if (isValidTouch) {
                pendingZoomAdjust = true
                // The action depends on direction and position: a touch before the first slot in
                // LTR gets StartScrollAction; an RTL touch left of the items (negative progress,
                // away from the left edge) gets RtlEdgeScrollAction; other RTL or LTR touches get
                // the zoom actions that follow the progress value.
                if (currentX < iconParentPxOnlyIcon && !isRtl) {
                    scrollAdjuster = StartScrollAction(this, 1)
                } else if (isRtl && progress < 0.0f && event.x >= decorationPxOnlyIcon) {
                    scrollAdjuster = RtlEdgeScrollAction(this, emptyViewWidth)
                } else if (isRtl) {
                    scrollAdjuster = RtlZoomScrollAction(this, progress, event, emptyViewWidth, 0)
                } else {
                    scrollAdjuster = LtrZoomScrollAction(this, progress, event, 0)
                }
            }
        }
        // Animated value 0 to 250 over 250 ms, matching the divisor in interpolate, so each
        // frame's value is the fraction passed to animateZoomOutFrame.
        ValueAnimator.ofInt(DEFAULT_VALUE, 250).apply {
            addUpdateListener {
                animateZoomOutFrame(
                    this@LocalRecommendView,
                    isFling,
                    isRtl,
                    scrollDistance,
                    scrollAdjuster,
                    emptyViewWidth,
                    it
                )
            }
            duration = 250L
            addListener(ZoomInAnimatorListener(isFling, isRtl, this@LocalRecommendView, emptyViewWidth))
            start()
            // Registered so a later zoom, show or hide can cancel this animator mid-run.
            zoomAnimators.add(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LogUtils.i(LOCALRECOMMENDVIEW, "onFinishInflate")
        // Builds the inner row at zero height and adds it as the only child of this scroll view,
        // then wires the ViewModel observers to the lifecycle owner found from the context.
        isHorizontalScrollBarEnabled = false
        context?.let { ctx ->
            maxOverScrollDistance = (ctx.resources.displayMetrics.density * 200).toInt()
            llRecommContanier = LinearLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The row sits at the bottom of the scroll view, and its layout params resolve
                    // their margins left-to-right.
                    gravity = Gravity.BOTTOM
                    setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                }
            }
            // Any children inflated from XML are removed, so the row added below is the only
            // child, as a horizontal scroll view requires.
            if (childCount > DEFAULT_VALUE) {
                removeAllViews()
            }
            // Starts collapsed; show later gives the row its real height.
            llRecommContanier.updateHeight(DEFAULT_VALUE)
            addView(llRecommContanier)
            // Without a lifecycle owner in the context chain, neither observer is registered, and
            // the strip never reacts to ViewModel updates.
            ctx.findLifecycleOwner()?.apply {
                viewModel.showRecommendApps.observe(
                    this,
                    FunctionObserver(RecommendVisibilityHandler(this@LocalRecommendView, 8), 17)
                )
                viewModel.matchPageResult.observe(
                    this,
                    FunctionObserver(MatchPageUpdateHandler(this@LocalRecommendView, this, 12), 18)
                )
            }
        }
    }

    /**
     * Decides whether a gesture that starts on a child belongs to this strip. Taking over the
     * gesture sends the rest of it to onTouchEvent, which is where zoomIn and the delayed zoomOut
     * are started.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val event = ev ?: return super.onInterceptTouchEvent(ev)
        return when (event.actionMasked) {
            // Records where and when the finger went down and starts a fresh velocity sample; the
            // framework still decides whether to intercept at DOWN.
            MotionEvent.ACTION_DOWN -> {
                lastTouchRawX = event.rawX
                lastTouchTime = System.currentTimeMillis()
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                } else {
                    velocityTracker?.clear()
                }
                velocityTracker?.addMovement(event)
                super.onInterceptTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker?.addMovement(event)
                // In icon-only mode, holding the finger down for more than 500 ms before moving is
                // enough to take the gesture, even with no horizontal travel.
                if (currentShowType == "ONLYICON" && System.currentTimeMillis() - lastTouchTime > 500L) {
                    LogUtils.i(LOCALRECOMMENDVIEW, "moving")
                    true
                } else {
                    // Otherwise the gesture is taken only after more than 10 px of horizontal
                    // travel in either direction since ACTION_DOWN.
                    val distanceX = event.rawX - lastTouchRawX
                    distanceX.absoluteValue > 10.0f
                }
            }

            else -> {
                super.onInterceptTouchEvent(event)
            }
        }
    }

    /**
     * Feeds every event to the velocity tracker, drives expand on move and delayed collapse on
     * release, and always passes the event on to the scroll view for normal scrolling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.i(LOCALRECOMMENDVIEW, "ACTION_DOWN")
            }

            MotionEvent.ACTION_MOVE -> {
                // Zoom handling applies only when the configured mode is icon-only and the strip
                // is visible.
                if (abTestShowType == "ONLYICON" && !isHidden) {
                    // 仅有图标态
                    if (currentShowType == "ONLYICON") {
                        // 展开为图标加名称
                        if (abTestShowType == "ONLYICON" && !isAnimating) {
                            // The first move expands the strip; zoomIn switches currentShowType,
                            // so later moves take the branch below and only cancel a pending
                            // collapse.
                            event?.let { zoomIn(it) }
                        }
                    } else if (currentShowType == "ICONANDNAME") {
                        if (zoomJob?.isActive == true) {
                            zoomJob?.cancel(null)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // On release in the expanded state, any earlier collapse task is replaced with one
                // that runs while the lifecycle is resumed, keeping at most one pending collapse.
                if (abTestShowType == "ONLYICON" && !isHidden &&
                    currentShowType == "ICONANDNAME" && localDataList.size > 0
                ) {
                    zoomJob?.cancel(null)
                    zoomJob = context.findLifecycleOwner()
                        ?.lifecycleScope
                        ?.launchWhenResumed(ZoomOutTask(this, event, null))
                }

                // Each release rechecks item exposure, since the drag may have scrolled new items
                // into view.
                refreshRecommendData(isFromTouch = true)

                // The tracker is released at the end of each gesture; the next touch obtains a new
                // one.
                velocityTracker?.recycle()
                velocityTracker = null
            }

            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
            }

            else -> { }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Passes the framework arguments through unchanged, except for the horizontal overscroll
     * limit, which is replaced with maxOverScrollDistance.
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
        isTouchEvent: Boolean
    ): Boolean {
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollDistance,
            maxOverScrollY,
            isTouchEvent
        )
    }


    /**
     * Reads the configured mode from a JSON list stored in shared preferences. The entry with code
     * "400" sets both the configured and current mode, with "ONLYICON" when its result is null; if
     * several entries match, the last one wins. An empty value or any failure leaves both modes
     * unchanged.
     */
    private fun getShowType() {
        try {
            var result = ""
            with(ContextProvider.getContext()) {
                val sharedPreferences = getSharedPreferences("config_sp_file", Context.MODE_PRIVATE)
                try {
                    val abValue = "key_local_recommend_ab_config"
                    result = sharedPreferences.getString(abValue, "") ?: ""
                } catch (e: ClassCastException) {
                    LogUtils.e(e)
                }
            }

            // No stored config means the default "ONLYICON" mode stays in effect.
            if (result.isEmpty()) return
            val abResult = JsonHelper.fromJson<List<AbResult>>(result)
            if (!abResult.isNullOrEmpty()) {
                abResult.forEach {
                    if (it.code == "400") {
                        abTestShowType = it.abTestResult ?: "ONLYICON"
                        currentShowType = abTestShowType
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(LOCALRECOMMENDVIEW, "getShowType", e)
        }
    }

    /**
     * Collapses the strip to zero height and stops all animations and jobs. With isRemoveView it
     * also reports not-yet-exposed ads and clears all data, children and contentWidth. Without it,
     * in icon-only config, each item snaps back to icon-only sizes with no animation, so a later
     * show starts from the collapsed layout.
     */
    private fun hide(from: String, isRemoveView: Boolean) {
        LogUtils.i(
            LOCALRECOMMENDVIEW,
            "recommendHide, from=$from,current ShowType=$currentShowType, isRemoveView=$isRemoveView, isHidden=$isHidden"
        )
        if (isRemoveView) {
            isRecommendShown = false
            // Must run before localDataList is cleared, since it walks that list to find ads not
            // yet reported.
            exposureAdBeforeExit()
            localDataList.clear()
            exposedAdData.clear()
            llRecommContanier.removeAllViews()
            contentWidth = DEFAULT_VALUE
        } else {
            if (abTestShowType == "ONLYICON") {
                // Instant version of animateZoomInFrame's end state: start margins, icon-parent
                // and icon sizes go back to the icon-only values, and names are hidden.
                llRecommContanier.children.forEachIndexed { index, v ->
                    if (v === this@LocalRecommendView.emptyView) {
                        return@forEachIndexed
                    }
                    val childLayoutParams = v.layoutParams as LinearLayout.LayoutParams
                    // The first item has no start margin; every later item gets the icon-only gap.
                    if (index != 0) {
                        childLayoutParams.marginStart = decorationPxOnlyIcon
                    }
                    val iconParent = v.findViewById<FrameLayout>(R.id.flIconParent)
                    val icon = v.findViewById<HwImageView>(R.id.ivAppIcon)
                    val name = v.findViewById<LinearLayout>(R.id.llAppName)
                    name.visibility = View.GONE

                    iconParent.layoutParams.width = iconParentPxOnlyIcon
                    iconParent.layoutParams.height = iconParentPxOnlyIcon

                    // Services, activities and ads use the service icon size and app items use the
                    // plain icon size; the bounds check keeps a child with no matching data entry
                    // on the plain size.
                    if (index < localDataList.size && (
                            localDataList[index] is ActivityItemData ||
                                localDataList[index] is RecommendADItemData ||
                                localDataList[index] is AppServiceItemData
                            )
                    ) {
                        icon.layoutParams.width = serviceAppIconPxOnlyIcon
                        icon.layoutParams.height = serviceAppIconPxOnlyIcon
                    } else {
                        icon.layoutParams.width = iconPxOnlyIcon
                        icon.layoutParams.height = iconPxOnlyIcon
                    }
                }
                // Restores icon-only padding and refits the spacer to the remaining screen width.
                setPaddingRelative(paddingPxOnlyIcon, DEFAULT_VALUE, paddingPxOnlyIcon, DEFAULT_VALUE)
                emptyView?.updateWidth(resetEmptyViewWidth)
            }
        }
        currentShowType = abTestShowType
        zoomJob?.cancel(null)
        loadJob?.cancel(null)
        cancelZoomAnimators()
        isHidden = true
        llRecommContanier.updateHeight(DEFAULT_VALUE)
        this@LocalRecommendView.updateHeight(DEFAULT_VALUE)
    }

    /**
     * Raises the strip from zero height only when there is data, every data entry has a child, the
     * user has typed something, the host is on the match page and the strip is hidden. The row
     * gets its final height at once, while the view's own height is animated from 0 to that target
     * over 250 ms.
     */
    private fun show(from: String) {
        val isMatchPage = isMatchPage()
        LogUtils.i(
            LOCALRECOMMENDVIEW,
            "recommendShow, from:$from, dataSize:${localDataList.size}, childCount:${llRecommContanier.childCount}" +
                ", wordLen:${viewModel.inputWord().length}, isHidden:$isHidden, isMatchPage:$isMatchPage"
        )
        // Using >= allows the extra spacer child beyond the data count.
        if (localDataList.size > 0 && llRecommContanier.childCount >= localDataList.size &&
            viewModel.inputWord().isNotEmpty() && isMatchPage && isHidden
        ) {
            cancelZoomAnimators()
            isHidden = false
            llRecommContanier.updateHeight(
                if (abTestShowType == "ONLYICON") rootViewHeightOnlyIcon else rootViewHeightWithName
            )
            val targetHeight = if (abTestShowType == "ONLYICON") {
                rootViewHeightOnlyIcon
            } else {
                rootViewHeightWithName
            }
            val startAction = RecommendViewLambda(this, 0)
            val endAction = RecommendViewLambda(this, 1)
            // When the height already matches the target, no animator runs, and the start and end
            // actions created above are not used.
            if (targetHeight != height) {
                ValueAnimator.ofInt(DEFAULT_VALUE, targetHeight).apply {
                    addUpdateListener(ShowHeightUpdateListener(this@LocalRecommendView))
                    addListener(AnimatorCallbacksListener(endAction, startAction, 2))
                    duration = 250L
                    start()
                    zoomAnimators.add(this)
                }
            }
        }
    }

    /**
     * Starts a fresh exposure check only when there is both data and at least one child, replacing
     * any check still running.
     */
    private fun refreshRecommendData(isFromTouch: Boolean) {
        if (localDataList.size > DEFAULT_VALUE && llRecommContanier.childCount > DEFAULT_VALUE) {
            loadJob?.cancel(null)
            loadJob = context.findLifecycleOwner()
                ?.lifecycleScope
                ?.launch(block = ExposureCheckTask(isFromTouch, this, null))
        }
    }

    /**
     * A configuration change can change the screen width, so the spacer is rebuilt before exposure
     * is rechecked; any pending collapse is dropped.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        LogUtils.i(LOCALRECOMMENDVIEW, "onConfigurationChanged")
        zoomJob?.cancel()
        updateEmptyView()
        refreshRecommendData(isFromTouch = true)
    }


    /**
     * Rebuilds the trailing spacer so padding plus content fills the screen width in icon-only
     * mode with more than one item. In RTL layouts a runnable is also posted so it runs after the
     * next layout pass.
     */
    private fun updateEmptyView() {
        removeEmptyView()
        // 仅图标态时在末尾补空白view，填满剩余屏幕宽度
        if (abTestShowType == "ONLYICON" && localDataList.size > 1) {
            // The spacer has zero height, so it adds width but draws nothing.
            emptyView = View(context).apply { layoutParams = LinearLayout.LayoutParams(resetEmptyViewWidth, 0) }
            llRecommContanier.addView(emptyView)
        }
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            LogUtils.i(LOCALRECOMMENDVIEW, "LAYOUT_DIRECTION_RTL")
            post(RtlLayoutRunnable(this, 28))
        }
    }

    /**
     * Static helpers that work on a given LocalRecommendView instance; they can reach its private
     * members because they sit inside the class.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        private const val LOCALRECOMMENDVIEW = "LocalRecommendView"

        @JvmStatic
        public fun createView(viewInstance: LocalRecommendView) {
            // Random tag that ties together the START log here, the END log and the end runnable
            // posted at the end, for one createView call.
            val random = Random.nextInt(1000, 9999)
            LogUtils.i(LOCALRECOMMENDVIEW, "[$random] createView START")
            // The spacer is removed first, so new items are inserted in front of the real items
            // and updateEmptyView can append a new spacer at the end.
            viewInstance.removeEmptyView()
            with(viewInstance) {
                // Padding and contentWidth are reset only for an empty row; otherwise new items
                // are added to the existing total.
                if (llRecommContanier.childCount == DEFAULT_VALUE) {
                    contentWidth = DEFAULT_VALUE
                    if (currentShowType == "ONLYICON") {
                        setPaddingRelative(paddingPxOnlyIcon, DEFAULT_VALUE, paddingPxOnlyIcon, DEFAULT_VALUE)
                        contentWidth += paddingPxOnlyIcon
                    } else {
                        setPaddingRelative(paddingPxWithName, DEFAULT_VALUE, paddingPxWithName, DEFAULT_VALUE)
                        contentWidth += paddingPxWithName
                    }
                }
                // Each data entry becomes one inflated child inserted at its own index.
                // contentWidth adds one slot per item plus a gap before every item except the
                // first. Example icon-only: padding 16, slot 44, gap 8, three items give 16 + 44 +
                // (8 + 44) * 2 = 164.
                localDataList.forEachIndexed { index, data ->
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER

                    val isAd = data is RecommendADItemData
                    val item = LayoutInflater.from(context)
                        .inflate(if (isAd) R.layout.item_search_recommend_ad else R.layout.item_search_local_recommend_app, null)
                    val iconParent = item.findViewById<FrameLayout>(R.id.flIconParent)
                    val icon = item.findViewById<HwImageView>(R.id.ivAppIcon)
                    val name = item.findViewById<LinearLayout>(R.id.llAppName)

                    if (currentShowType == "ONLYICON") {
                        if (index != DEFAULT_VALUE) {
                            contentWidth += decorationPxOnlyIcon
                            params.marginStart = decorationPxOnlyIcon
                        } else {
                            // 已有子项时，为原来的第一个子项补上起始间距
                            if (llRecommContanier.childCount > 0) {
                                contentWidth += decorationPxOnlyIcon
                                val firstChild = llRecommContanier.getChildAt(0)
                                if (firstChild != null) {
                                    val layoutParams = firstChild.layoutParams as LinearLayout.LayoutParams
                                    layoutParams.marginStart = decorationPxOnlyIcon
                                    firstChild.layoutParams = layoutParams
                                }
                            }
                        }
                        iconParent.layoutParams.width = iconParentPxOnlyIcon
                        iconParent.layoutParams.height = iconParentPxOnlyIcon
                        icon.layoutParams.width = iconPxOnlyIcon
                        icon.layoutParams.height = iconPxOnlyIcon
                        // In icon-only mode the name row is as wide as the icon slot, so it does
                        // not widen the item.
                        name.layoutParams.width = iconParentPxOnlyIcon
                        name.layoutParams.height = appNamePxHeight
                        contentWidth += iconParentPxOnlyIcon
                    } else {
                        if (index != DEFAULT_VALUE) {
                            contentWidth += decorationPxWithName
                            params.marginStart = decorationPxWithName
                        } else {
                            // 已有子项时，为原来的第一个子项补上起始间距
                            if (llRecommContanier.childCount > 0) {
                                contentWidth += decorationPxWithName
                                val firstChild = llRecommContanier.getChildAt(0)
                                if (firstChild != null) {
                                    val layoutParams = firstChild.layoutParams as LinearLayout.LayoutParams
                                    layoutParams.marginStart = decorationPxWithName
                                    firstChild.layoutParams = layoutParams
                                }
                            }
                        }
                        iconParent.layoutParams.width = iconParentPxWithName
                        iconParent.layoutParams.height = iconParentPxWithName
                        icon.layoutParams.width = iconPxWithName
                        icon.layoutParams.height = iconPxWithName
                        name.layoutParams.width = appNamePxWidth
                        name.layoutParams.height = appNamePxHeight
                        contentWidth += appNamePxWidth
                    }
                    item.layoutParams = params
                    // App items: the package comes from packageName or, when that is empty, from
                    // the component of the URL-decoded intent URI. A parse failure skips the rest
                    // of the binding but the item is still added.
                    if (data is AppItemData) {
                        item.findViewById<HwImageView>(R.id.ivCornerMark).run {
                            visibility = View.GONE
                        }
                        try {
                            val realPackageName = if (!TextUtils.isEmpty(data.packageName)) {
                                data.packageName
                            } else {
                                val intent = Intent.parseUri(URLDecoder.decode(data.intentUri, "utf-8"), 0)
                                intent.component?.packageName ?: ""
                            }
                            bindItemView(data, item, realPackageName, false)
                            val iconBg = item.findViewById<View>(R.id.iconBg)
                            // Items flagged with isShowBg get a highlighted background behind the
                            // icon.
                            if (data.isShowBg) {
                                iconBg.visibility = View.VISIBLE
                                iconBg.setBackgroundResource(R.drawable.ic_first_app_selected)
                            } else {
                                iconBg.visibility = View.GONE
                            }
                            item.setOnClickListener(
                                RecommendItemClickListener(
                                    realPackageName,
                                    data,
                                    index,
                                    this
                                )
                            )
                        } catch (e: Exception) {
                            LogUtils.e(LOCALRECOMMENDVIEW, e.toString())
                        }
                    } else if (data is AppServiceItemData) {
                        val iconBg = item.findViewById<View>(R.id.iconBg)
                        val cornerMark = item.findViewById<HwImageView>(R.id.ivCornerMark)
                        val cornerPx = if (currentShowType == "ONLYICON") cornerMarkPxOnlyIcon else cornerMarkPxWithName
                        with(cornerMark.layoutParams as FrameLayout.LayoutParams) {
                            width = cornerPx
                            height = cornerPx
                            cornerMark.layoutParams = this
                        }
                        iconBg.visibility = View.GONE
                        cornerMark.visibility = View.VISIBLE
                        val realPackageName = if (!TextUtils.isEmpty(data.packageName)) {
                            data.packageName
                        } else {
                            try {
                                val intent = Intent.parseUri(URLDecoder.decode(data.intentUri, "utf-8"), 0)
                                intent.component?.packageName ?: ""
                            } catch (e: Exception) {
                                LogUtils.e(LOCALRECOMMENDVIEW, e.toString())
                                ""
                            }
                        }
                        val pmsUrl = IconUrlFactory.buildUrl("pms", realPackageName, true)
                        cornerMark.loadImage(
                            url = pmsUrl,
                            transformations = arrayOf(
                                IconBorderTransformation(0),
                                RoundedCornersTransformation(iconCornerMarkerRadius)
                            )
                        )
                        bindItemView(data, item, realPackageName, true)
                        item.setOnClickListener(
                            RecommendItemClickListener(
                                data,
                                realPackageName,
                                this,
                                index
                            )
                        )
                    } else if (data is ActivityItemData) {
                        item.findViewById<HwImageView>(R.id.ivCornerMark).run {
                            visibility = View.GONE
                        }
                        try {
                            val icon = item.findViewById<HwImageView>(R.id.ivAppIcon)
                            val name = item.findViewById<LinearLayout>(R.id.llAppName)
                            val nameText = item.findViewById<HwTextView>(R.id.tvAppName)
                            if (currentShowType == "ONLYICON") {
                                name.visibility = View.GONE
                            } else {
                                name.visibility = View.VISIBLE
                            }
                            data.title?.let {
                                setHighlightedTitle(nameText, viewModel.inputWord(), it)
                                item.contentDescription = "$it。"
                            }
                            (icon.layoutParams as FrameLayout.LayoutParams).run {
                                val size = if (currentShowType == "ONLYICON") {
                                    serviceAppIconPxOnlyIcon
                                } else {
                                    serviceAppIconPxWithName
                                }
                                height = size
                                width = size
                                icon.layoutParams = this
                            }
                            icon.loadImage(
                                url = data.iconUrl,
                                placeholder = R.drawable.bg_content_card_img,
                                transformations = arrayOf(
                                    RoundedCornersTransformation(
                                        if (currentShowType == "ONLYICON") {
                                            activtyIconRadiusPxOnlyIcon
                                        } else {
                                            activtyIconRadiusPxWithName
                                        }
                                    )
                                )
                            )
                            item.setOnClickListener(
                                ActivityClickListener(
                                    viewInstance,
                                    index,
                                    data,
                                    4
                                )
                            )
                        } catch (e: Exception) {
                            LogUtils.e(LOCALRECOMMENDVIEW, e.toString())
                        }
                    } else if (isAd) {
                        data as RecommendADItemData
                        val icon = item.findViewById<HwImageView>(R.id.ivAppIcon)
                        val name = item.findViewById<LinearLayout>(R.id.llAppName)
                        if (currentShowType == "ONLYICON") {
                            name.visibility = View.GONE
                        } else {
                            name.visibility = View.VISIBLE
                        }
                        data.adWrapper?.ad?.let { baseAd ->
                            val pictureTextExpressAdRootView =
                                item.findViewById<PictureTextAdRootView>(R.id.recommend_ad_view)
                            val tvAppName = item.findViewById<HwTextView>(R.id.tvAppName)
                            pictureTextExpressAdRootView.setAd(baseAd)
                            val adCorner = item.findViewById<View>(R.id.ivAdCorner)
                            adCorner.clipRoundCorner(R.dimen.ui_4_dip)
                            setHighlightedTitle(tvAppName, viewModel.inputWord(), data.title ?: "")
                            item.contentDescription = "${data.title}。"
                            if (baseAd.promotionPurpose == 0) {
                                (icon.layoutParams as FrameLayout.LayoutParams).run {
                                    val size =
                                        if (currentShowType == "ONLYICON") {
                                            serviceAppIconPxOnlyIcon
                                        } else {
                                            serviceAppIconPxWithName
                                        }
                                    height = size
                                    width = size
                                    icon.layoutParams = this
                                }
                                if ((baseAd.images?.size ?: 0) > 0) {
                                    val imagUrl = baseAd.images?.get(0)
                                    // Splits the image URL into host and path for logging only. A
                                    // host without a dot makes substring throw, which is caught
                                    // and logged without affecting the icon load below.
                                    try {
                                        val uriParse = Uri.parse(imagUrl)
                                        val authority = uriParse.authority
                                        val host = uriParse.host
                                        var tempHost = ""
                                        host?.let {
                                            tempHost = it.substring(0, it.lastIndexOf('.'))
                                        }
                                        val authorityLength = authority?.length ?: 0
                                        val authorityIndex = imagUrl?.indexOf(authority ?: "") ?: 0
                                        val path = imagUrl?.substring(authorityIndex + authorityLength)
                                        LogUtils.safeLog(LOCALRECOMMENDVIEW, path, authorityIndex + authorityLength, tempHost)
                                    } catch (e: Exception) {
                                        LogUtils.e(LOCALRECOMMENDVIEW, e.message)
                                    }
                                    LogUtils.i(
                                        LOCALRECOMMENDVIEW,
                                        "reqId:${data.adWrapper!!.reqId}, ad reqId:${baseAd.requestId}"
                                    )
                                    icon.loadImage(
                                        url = imagUrl,
                                        placeholder = R.drawable.bg_content_card_img,
                                        transformations = arrayOf(
                                            RoundedCornersTransformation(
                                                if (currentShowType == "ONLYICON") {
                                                    activtyIconRadiusPxOnlyIcon
                                                } else {
                                                    activtyIconRadiusPxWithName
                                                }
                                            )
                                        ),
                                        listener = AdIconLoadListener(baseAd, this, icon, 1)
                                    )
                                } else {
                                    LogUtils.i(LOCALRECOMMENDVIEW, "ad images is null")
                                }
                                item.findViewById<HwImageView>(R.id.ivAdCorner).visibility = View.VISIBLE
                            } else {
                                baseAd.appPackage?.let {
                                    icon.loadImage(
                                        url = IconUrlFactory.buildUrl("pms", it, false),
                                        placeholder = R.drawable.bg_content_card_img
                                    )
                                    item.findViewById<HwImageView>(R.id.ivAdCorner).visibility = View.GONE
                                }
                            }
                            item.setOnClickListener(RecommendItemClickListener(viewInstance, index, baseAd, data))
                        }
                    } else {
                        // Data of any other type produces a child with no bound content.
                        LogUtils.i(LOCALRECOMMENDVIEW, "value is error : $data")
                    }
                    // Inserted at its data index so the child order matches localDataList; with
                    // existing children, the new items go in front of them.
                    llRecommContanier.addView(item, index)
                }
                // The spacer is appended after all items; the posted runnable runs once the new
                // children have been laid out.
                viewInstance.updateEmptyView()
                viewInstance.post(CreateViewEndRunnable(random, viewInstance))
                LogUtils.i(LOCALRECOMMENDVIEW, "[$random] createView END")
            }
        }

        @JvmStatic
        fun zoomOut(viewInstance: LocalRecommendView, event: MotionEvent?) {
            LogUtils.i(LOCALRECOMMENDVIEW, "zoomOut current showType=${viewInstance.currentShowType}")
            if (viewInstance.abTestShowType != "ONLYICON" ||
                viewInstance.currentShowType != "ICONANDNAME" || viewInstance.isAnimating
            ) {
                return
            }
            viewInstance.cancelZoomAnimators()
            val isRtl = viewInstance.layoutDirection == View.LAYOUT_DIRECTION_RTL

            val emptyViewWidth = viewInstance.emptyView?.width ?: 0
            // The spacer's target width is captured once here, before the frames start changing
            // contentWidth-related sizes.
            val resetEmptyViewWidth = viewInstance.resetEmptyViewWidth
            var scrollAdjuster: ZoomScrollAction? = null
            if (event != null && viewInstance.pendingZoomAdjust) {
                viewInstance.pendingZoomAdjust = false
                // Same content-coordinate mapping as in zoomIn, but from the with-name padding and
                // slot width. Example: x 200, padding 24, scrollX 100 gives 276; with a 60 + 12 =
                // 72 px slot, progress is about 3.83.
                val totalDistance = event.x - viewInstance.paddingPxWithName + viewInstance.scrollX
                val adjustedDistance = if (isRtl) totalDistance - emptyViewWidth else totalDistance
                val progress = adjustedDistance / (viewInstance.appNamePxWidth + viewInstance.decorationPxWithName)

                if (isRtl) {
                    scrollAdjuster = RtlZoomScrollAction(viewInstance, progress, event, emptyViewWidth, 1)
                } else {
                    scrollAdjuster = LtrZoomScrollAction(viewInstance, progress, event, 1)
                }
            }
            // Same 0–250 value range as zoomIn, so interpolate's divisor turns each value into the
            // collapse fraction.
            ValueAnimator.ofInt(DEFAULT_VALUE, 250).apply {
                addUpdateListener {
                    animateZoomInFrame(
                        viewInstance,
                        isRtl,
                        scrollAdjuster,
                        emptyViewWidth,
                        resetEmptyViewWidth,
                        it
                    )
                }
                duration = 250L
                addListener(ZoomOutAnimatorListener(viewInstance, 2))
                start()
                viewInstance.zoomAnimators.add(this)
            }
        }

        /**
         * 收起为仅图标态时的逐帧更新
         */
        @JvmStatic
        fun animateZoomInFrame(
            viewInstance: LocalRecommendView,
            isRtl: Boolean,
            scrollAdjuster: ZoomScrollAction?,
            emptyWidthInit: Int,
            resetEmptyWidth: Int,
            animation: ValueAnimator
        ) {
            // Each property moves from its with-name value to its icon-only value; at 250 every
            // size equals the icon-only one.
            val fraction = animation.animatedValue as Int
            viewInstance.updateHeight(
                viewInstance.interpolate(
                    viewInstance.rootViewHeightWithName,
                    viewInstance.rootViewHeightOnlyIcon,
                    fraction
                )
            )
            viewInstance.llRecommContanier.updateHeight(
                viewInstance.interpolate(
                    viewInstance.rootViewHeightWithName,
                    viewInstance.rootViewHeightOnlyIcon,
                    fraction
                )
            )
            val padding = viewInstance.interpolate(viewInstance.paddingPxWithName, viewInstance.paddingPxOnlyIcon, fraction)
            viewInstance.setPaddingRelative(padding, 0, padding, 0)
            val currentNamePxWidthValue = viewInstance.interpolate(viewInstance.appNamePxWidth, viewInstance.iconParentPxOnlyIcon, fraction)
            val currentDecorationPxWidthValue = viewInstance.interpolate(viewInstance.decorationPxWithName, viewInstance.decorationPxOnlyIcon, fraction)
            viewInstance.llRecommContanier.children.forEachIndexed { index, view ->
                if (view === viewInstance.emptyView) {
                    return@forEachIndexed
                }
                val iconParent = view.findViewById<FrameLayout>(R.id.flIconParent)
                val icon = view.findViewById<ImageView>(R.id.ivAppIcon)
                val name = view.findViewById<LinearLayout>(R.id.llAppName)

                name.updateWidth(currentNamePxWidthValue)
                // Names are hidden once their width reaches the icon slot width or on the last
                // frame, whichever comes first.
                if (currentNamePxWidthValue == viewInstance.iconParentPxOnlyIcon || fraction == 250) {
                    name.visibility = View.GONE
                }
                iconParent.updateWidth(viewInstance.interpolate(viewInstance.iconParentPxWithName, viewInstance.iconParentPxOnlyIcon, fraction))
                iconParent.updateHeight(viewInstance.interpolate(viewInstance.iconParentPxWithName, viewInstance.iconParentPxOnlyIcon, fraction))
                // Uses the same icon size rule as hide; the index bound keeps a child with no data
                // entry on the plain icon size.
                if (viewInstance.localDataList.size > index && (
                        viewInstance.localDataList[index] is AppServiceItemData ||
                            viewInstance.localDataList[index] is ActivityItemData ||
                            viewInstance.localDataList[index] is RecommendADItemData
                        )
                ) {
                    icon.updateWidth(viewInstance.interpolate(viewInstance.serviceAppIconPxWithName, viewInstance.serviceAppIconPxOnlyIcon, fraction))
                    icon.updateHeight(viewInstance.interpolate(viewInstance.serviceAppIconPxWithName, viewInstance.serviceAppIconPxOnlyIcon, fraction))
                } else {
                    icon.updateWidth(viewInstance.interpolate(viewInstance.iconPxWithName, viewInstance.iconPxOnlyIcon, fraction))
                    icon.updateHeight(viewInstance.interpolate(viewInstance.iconPxWithName, viewInstance.iconPxOnlyIcon, fraction))
                }
                // Only items after the first have a gap. A margin already at the icon-only value
                // is left alone, and in RTL the right margin is changed instead of the left.
                if (index != 0) {
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    if (viewInstance.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        if (layoutParams.rightMargin != viewInstance.decorationPxOnlyIcon) {
                            layoutParams.rightMargin = currentDecorationPxWidthValue
                        }
                    } else {
                        if (layoutParams.leftMargin != viewInstance.decorationPxOnlyIcon) {
                            layoutParams.leftMargin = currentDecorationPxWidthValue
                        }
                    }
                }
            }
            // In RTL the spacer is not resized during collapse; only LTR grows or shrinks it
            // toward the screen-filling width.
            if (!isRtl) {
                viewInstance.emptyView?.updateWidth(viewInstance.interpolate(emptyWidthInit, resetEmptyWidth, fraction))
            }
            // The scroll-follow action, if any, receives the same per-frame name width, gap,
            // padding and fraction used above, so it can keep the touched item in place.
            scrollAdjuster?.onFrame(
                currentNamePxWidthValue,
                currentDecorationPxWidthValue,
                padding,
                fraction
            )
        }

        /**
         * 仅图标态展开为图标加名称时的逐帧更新
         */
        @JvmStatic
        fun animateZoomOutFrame(
            viewInstance: LocalRecommendView,
            isFling: Ref.BooleanRef,
            isRtl: Boolean,
            scrollDistance: Int,
            scrollAdjuster: ZoomScrollAction?,
            emptyWidth: Int,
            animation: ValueAnimator
        ) {
            val fraction = animation.animatedValue as Int
            viewInstance.updateHeight(
                viewInstance.interpolate(
                    viewInstance.rootViewHeightOnlyIcon,
                    viewInstance.rootViewHeightWithName,
                    fraction
                )
            )
            viewInstance.llRecommContanier.updateHeight(
                viewInstance.interpolate(
                    viewInstance.rootViewHeightOnlyIcon,
                    viewInstance.rootViewHeightWithName,
                    fraction
                )
            )
            val padding = viewInstance.interpolate(viewInstance.paddingPxOnlyIcon, viewInstance.paddingPxWithName, fraction)
            viewInstance.setPaddingRelative(padding, 0, padding, 0)
            val currentNamePxWidthValue = viewInstance.interpolate(viewInstance.iconParentPxOnlyIcon, viewInstance.appNamePxWidth, fraction)
            val currentDecorationPxWidthValue = viewInstance.interpolate(viewInstance.decorationPxOnlyIcon, viewInstance.decorationPxWithName, fraction)
            viewInstance.llRecommContanier.children.forEachIndexed { index, view ->
                if (view === viewInstance.emptyView) {
                    return@forEachIndexed
                }
                val iconParent = view.findViewById<FrameLayout>(R.id.flIconParent)
                val icon = view.findViewById<ImageView>(R.id.ivAppIcon)
                val name = view.findViewById<LinearLayout>(R.id.llAppName)
                name.visibility = View.VISIBLE

                name.updateWidth(currentNamePxWidthValue)
                iconParent.updateWidth(viewInstance.interpolate(viewInstance.iconParentPxOnlyIcon, viewInstance.iconParentPxWithName, fraction))
                iconParent.updateHeight(viewInstance.interpolate(viewInstance.iconParentPxOnlyIcon, viewInstance.iconParentPxWithName, fraction))

                if (viewInstance.localDataList.size > index && (
                        viewInstance.localDataList[index] is AppServiceItemData ||
                            viewInstance.localDataList[index] is ActivityItemData ||
                            viewInstance.localDataList[index] is RecommendADItemData
                        )
                ) {
                    icon.updateWidth(viewInstance.interpolate(viewInstance.serviceAppIconPxOnlyIcon, viewInstance.serviceAppIconPxWithName, fraction))
                    icon.updateHeight(viewInstance.interpolate(viewInstance.serviceAppIconPxOnlyIcon, viewInstance.serviceAppIconPxWithName, fraction))
                } else {
                    icon.updateWidth(viewInstance.interpolate(viewInstance.iconPxOnlyIcon, viewInstance.iconPxWithName, fraction))
                    icon.updateHeight(viewInstance.interpolate(viewInstance.iconPxOnlyIcon, viewInstance.iconPxWithName, fraction))
                }
                if (index != 0) {
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    if (isRtl) {
                        // A margin already at the with-name value skips the rest of this child's
                        // update; since margins are the last step for each child, no other work is
                        // skipped.
                        if (layoutParams.rightMargin == viewInstance.decorationPxWithName) {
                            return@forEachIndexed
                        }
                        layoutParams.rightMargin = currentDecorationPxWidthValue
                    } else {
                        if (layoutParams.leftMargin == viewInstance.decorationPxWithName) {
                            return@forEachIndexed
                        }
                        layoutParams.leftMargin = currentDecorationPxWidthValue
                    }
                }
            }
            // A fling added no extra room and has no scroll-follow action, so only the resizing
            // above happens.
            if (isFling.element) {
                return
            }
            if (isRtl) {
                // With one item or none, zoomIn added no right margin in RTL, so there is nothing
                // to unwind.
                if (viewInstance.localDataList.size <= 1) {
                    return
                }
                // The last child's right margin shrinks from scrollDistance to 0 as the items grow
                // into that space. Example: 260 at fraction 125 gives 130.
                val finalScrollDistance = viewInstance.interpolate(scrollDistance, DEFAULT_VALUE, fraction)
                (viewInstance.llRecommContanier.children.lastOrNull()?.layoutParams as? LinearLayout.LayoutParams)
                    ?.rightMargin = finalScrollDistance
                scrollAdjuster?.onFrame(
                    currentNamePxWidthValue,
                    currentDecorationPxWidthValue,
                    padding,
                    fraction
                )
            } else {
                // The spacer shrinks from the extra room back to its width before zoomIn. Example:
                // scrollDistance 260, emptyWidth 100, fraction 125 gives 180.
                viewInstance.emptyView?.updateWidth(
                    viewInstance.interpolate(
                        scrollDistance,
                        emptyWidth,
                        fraction
                    )
                )
                scrollAdjuster?.onFrame(
                    currentNamePxWidthValue,
                    currentDecorationPxWidthValue,
                    padding,
                    fraction
                )
            }
        }

        @JvmStatic
        public fun reportExposure(viewInstance: LocalRecommendView, position: String, data: LocalData) {
            val map = LinkedHashMap<String, String>()
            val packageName = when (data) {
                is AppItemData -> data.packageName
                is AppServiceItemData -> data.packageName
                is RecommendADItemData -> data.adWrapper?.ad?.appPackage ?: ""
                else -> ""
            }
            viewInstance.fillTrackingParams(position, packageName, data, map)
            AnalyticsHolder.tracker.onEvent("881301167", map)
        }
    }

    /**
     * An item counts as shown when some part of it is visible on screen with non-zero height, and
     * the visible width is more than half of the view width minus the current mode's padding.
     * Example: width 100, padding 16 needs more than 42 px visible.
     */
    private fun isViewShown(view: View): Boolean {
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) &&
            rect.height() > DEFAULT_VALUE &&
            rect.width() > (
                view.width - if (currentShowType == "ONLYICON") paddingPxOnlyIcon else paddingPxWithName
                ) / 2
    }

    /**
     * True only when root insets are available and report the soft keyboard as visible.
     */
    private fun isKeyboardShown(view: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(view)
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    /**
     * True only when the host is a HomeActivity whose currentPage is 1; any other host or page
     * gives false.
     */
    private fun isMatchPage(): Boolean {
        val activity = context.findLifecycleOwner() as? HomeActivity
        return activity != null && activity.currentPage == 1
    }

    /**
     * Removes the spacer only if it is still attached to the row, and then drops the reference so
     * later identity checks no longer skip it.
     */
    private fun removeEmptyView() {
        if (emptyView != null && llRecommContanier.indexOfChild(emptyView) != -1) {
            llRecommContanier.removeView(emptyView)
            emptyView = null
            LogUtils.i(LOCALRECOMMENDVIEW, "remove empty view")
        }
    }

    /**
     * Highlights the typed input inside the title, then truncates the result with a trailing
     * ellipsis to the name slot width, using the target view's paint for measuring.
     */
    private fun setHighlightedTitle(itemNameView: HwTextView, input: String, fullText: String) {
        val ellipsizeWidth = appNamePxWidth
        val highlightColor = R.color.magic_control_normal_2
        val builder = TextHighlightUtils.highlight(input, fullText, highlightColor)
        itemNameView.text = TextHighlightUtils.ellipsize(builder, itemNameView.paint, ellipsizeWidth, TextUtils.TruncateAt.END)
    }

    /**
     * Click events reuse the exposure fields and add the item's request ID and the tracker's round
     * ID; the data must be a LocalCommonData or the cast throws.
     */
    private fun reportItemClick(position: String, packageName: String, data: LocalData) {
        val map = LinkedHashMap<String, String>()
        fillTrackingParams(position, packageName, data, map)
        map["b_request_id"] = (data as LocalCommonData).requestId
        map["b_round_id"] = AnalyticsHolder.tracker.roundId()
        AnalyticsHolder.tracker.onEvent("881301106", map)
    }

    /**
     * Shared binding for app and service items: the name row follows the current mode and the
     * title is highlighted. The icon comes from base64 thumbnail data when present, otherwise from
     * the package's pms icon. Service icons also get the service size, a border and rounded
     * corners.
     */
    private fun bindItemView(data: LocalCommonData, item: View, realPackageName: String, isService: Boolean) {
        val nameText = item.findViewById<HwTextView>(R.id.tvAppName)
        val name = item.findViewById<LinearLayout>(R.id.llAppName)
        if (currentShowType == "ONLYICON") {
            name.visibility = View.GONE
        } else {
            name.visibility = View.VISIBLE
        }
        data.title?.let {
            setHighlightedTitle(nameText, viewModel.inputWord(), it)
            item.contentDescription = "$it。"
        }
        val icon = item.findViewById<HwImageView>(R.id.ivAppIcon)
        if (isService) {
            (icon.layoutParams as FrameLayout.LayoutParams).run {
                val size = if (currentShowType == "ONLYICON") {
                    serviceAppIconPxOnlyIcon
                } else {
                    serviceAppIconPxWithName
                }
                height = size
                width = size
                icon.layoutParams = this
            }
            val localUrl: String
            if (data.thumbnailData.isNullOrBlank()) {
                localUrl = IconUrlFactory.buildUrl("pms", realPackageName, true)
            } else {
                localUrl = IconUrlFactory.buildUrl("base64", data.thumbnailData ?: "", true)
            }
            icon.loadImage(
                url = localUrl,
                placeholder = R.drawable.bg_content_card_img,
                transformations = arrayOf(
                    IconBorderTransformation(1),
                    RoundedCornersTransformation(radius)
                )
            )
        } else {
            val iconUrl: String
            if (data.thumbnailData.isNullOrBlank()) {
                iconUrl = IconUrlFactory.buildUrl("pms", realPackageName, false)
            } else {
                iconUrl = IconUrlFactory.buildUrl("base64", data.thumbnailData ?: "", false)
            }
            icon.loadImage(url = iconUrl, placeholder = R.drawable.bg_content_card_img)
        }
    }

    /**
     * Reports every ad in the current data that was not yet exposed, both as an exposure and as an
     * event, and records it so a second call does not report it again.
     */
    private fun exposureAdBeforeExit() {
        if (localDataList.size > DEFAULT_VALUE) {
            LogUtils.i(LOCALRECOMMENDVIEW, "exposureAdBeforeExit")
            for (data in localDataList) {
                if (data is RecommendADItemData && !exposedAdData.contains(data)) {
                    LogUtils.i(LOCALRECOMMENDVIEW, "exposure ad b: ${data.title}")
                    AdEventReporter.instance.onExposure(30036, data.adWrapper)
                    AdEventReporter.instance.onEvent("4", 30036, data.adWrapper)
                    exposedAdData.add(data)
                }
            }
        }
    }

    /**
     * Cancelling an animator fires its listeners, so the end callbacks of an interrupted zoom or
     * show still run before the list is emptied.
     */
    private fun cancelZoomAnimators() {
        zoomAnimators.forEach {
            it.cancel()
        }
        zoomAnimators.clear()
    }

    /**
     * Fills the fields shared by exposure and click events: fixed page identifiers, item count and
     * position, title, package, the package's cid, an item type code, and the configured mode.
     * Activities add their activity ID, and ads add their request, unit, media and ad fields.
     */
    private fun fillTrackingParams(position: String, packageName: String, data: LocalData, map: LinkedHashMap<String, String>) {
        map["tp_id"] = "H01"
        map["tp_name"] = "match_page"
        map["floor_id"] = "2"
        map["item_count"] = localDataList.size.toString()
        map["item_pos"] = position
        // A null title from any type becomes an empty string.
        map["app_name"] = when (data) {
            is AppItemData -> data.title
            is AppServiceItemData -> data.title
            is ActivityItemData -> data.title
            is RecommendADItemData -> data.title
            else -> ""
        } ?: ""
        map["package_name"] = packageName
        map["cid"] = AppComponent.cidRepository().getCid(packageName)
        // App items derive their type from the intent URI; activities, ads and all other types get
        // fixed codes.
        map["item_type"] = when (data) {
            is AppItemData -> ItemTypeResolver.resolve(data.intentUri)
            is ActivityItemData -> "23"
            is RecommendADItemData -> "21"
            else -> "22"
        }
        map["sub_type"] = ""
        map["ab_test"] = abTestShowType
        if (data is ActivityItemData) {
            map["card_id"] = data.activityId ?: ""
        }
        if (data is RecommendADItemData) {
            map["ad_req_id"] = data.adWrapper?.ad?.requestId ?: ""
            map["ad_unit_id"] = data.adWrapper?.adUnitId ?: ""
            map["media_id"] = data.adWrapper?.mediaId ?: ""
            map["ad_sdk_version"] = "1.0.19.300"
            map["ad_id"] = data.adWrapper?.ad?.adId ?: ""
            map["req_id"] = data.adWrapper?.reqId ?: ""
            map["ad_type"] = data.adWrapper?.ad?.adType ?: ""
            map["promotion_purpose"] = data.adWrapper?.ad?.promotionPurpose.toString()
        }
    }

    /**
     * Shows a not-installed toast and posts an event on the shared app bus asking for the match
     * recommendation to be hidden.
     */
    private fun onAppNotInstalled() {
        ToastUtil.show(context.resources.getString(UtilsR.string.not_installed), 0)
        AppEventBus.post(AppEventScope.get(), MessageEvent("hideMatchRecommendAppSoft"))
    }
}
