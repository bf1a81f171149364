/*
 * Shows one feedback popup where the user picks a dislike reason for a feed item, sends that
 * choice, and closes the popup. showFeedBackPopUpWindow builds one chip per reason and picks a
 * popup class by device version. It then sets blur and shows the window at a rough spot, and a
 * layout listener moves it once the popup's decor view has real measured sizes. mPopupWindow and
 * adFlayCloseView are shared state: isShowing reads them, and the dismiss paths clear them and
 * unregister the status-bar observer added at show time. Callers normally reach the class through
 * getInstance, a lazily created singleton.
 */
package com.hihonor.feed.ui.feedback

import com.jeremyliao.liveeventbus.LiveEventBus
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hihonor.adsdk.base.widget.base.AdFlagCloseView
import com.hihonor.android.widget.HwPopupWindow
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdContextListManager
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.toFeedBack
import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.DislikeRequest
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.repository.ReportTypesRepository
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil
import com.hihonor.feed.utils.BlurUtil
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.VendorViewUtil
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.feed.widget.CustomConstraintLayout
import com.hihonor.feed.widget.feedback.AutoNextLineLinearLayout
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.dp2px
import com.hihonor.servicecore.utils.extension.getScreenHeight
import com.hihonor.servicecore.utils.getObjectFiled
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedBackHwPopupWindowManager {
    /**
     * Created on first use, so no repository exists until a dislike is actually posted.
     */
    private val mRemote by lazy { ReportTypesRepository() }
    /**
     * Set from outside through setAdFlayCloseView; it counts toward isShowing and is closed by
     * hwPopupWindowDismiss, so one call clears both the popup and this view.
     */
    private var adFlayCloseView: AdFlagCloseView? = null

    /**
     * Returns a single reason with the localized default text and an empty second field. It is
     * used when the item's reason list is present but empty, and picks from it are never posted to
     * the server.
     */
    fun getDefaultDislikeReasons(context: Context) =
        listOf(
            DislikeReasonsJson(
                context.resources.getString(R.string.feedback_dislike_default_content),
                ""
            )
        )

    /**
     * 关闭反馈PopupWindow
     */
    fun hwPopupWindowDismiss() {
        // The window is dismissed only when it is on screen, but the field is nulled either way,
        // so isShowing stops counting a popup that was already hidden.
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow?.dismiss()
        }
        mPopupWindow = null
        // Balances the observeForever call at the start of showFeedBackPopUpWindow; it needs the
        // same observer instance to match.
        LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT").removeObserver(mStatusBarClickObserver)

        adFlayCloseView?.dismissDislike()
        adFlayCloseView = null
    }

    /**
     * Kept as one stable val because registration and every removal must pass the same instance.
     * Only the confirm payload closes the popup; any other string is ignored.
     */
    val mStatusBarClickObserver = Observer<String> {
        Logger.d(TAG, "mStatusBarClickObserver RECEIVER")
        when (it) {
            "STATUS_BAR_CLICK_EVENT_CONFIRM" -> hwPopupWindowDismiss()
            else -> {
                // DO NOTHING
            }
        }
    }

    /**
     * The popup currently tracked as open, or null; the reflective blur helpers act on whatever
     * this holds.
     */
    var mPopupWindow: PopupWindow? = null

    fun postDislikeRequest(
        data: DislikeAndReport,
        clickReason: DislikeReasonsJson,
        clientName: String = HiFeedManager.getClientName(),
        sceneCode: String
    ) {
        // Missing fields are filled with empty values: infoId becomes InfoIdJson("") and cpId
        // becomes "". Only the clicked reason is sent, stamped with the current time in
        // milliseconds.
        val request = DislikeRequest(
            data.infoId ?: InfoIdJson(""),
            data.cpId ?: "",
            data.categoryId,
            listOf(clickReason),
            System.currentTimeMillis(),
            ClientNameUtil.getPersonalizeRecommendSwitch(
                clientName,
                sceneCode
            ),
            DeviceTypeUtil.getDeviceType()
        )
        request.sessionStartMode = data.sessionStartMode
        // Fire-and-forget on the IO dispatcher; the caller gets no result, and the outcome only
        // shows up in the log.
        CoroutineScope(Dispatchers.IO).launch {
            val result = mRemote.postDislikeReasons(
                request,
                clientName
            )
            // The repository returns a Result: success logs an info line, and failure logs the
            // exception message.
            if (result.isSuccess) {
                Logger.i(TAG, "postDislikeRequest onSuccess")
            }
            result.exceptionOrNull()?.let {
                Logger.e(TAG, "postDislikeRequest exception ${it.message}")
            }
        }
    }

    fun setAdFlayCloseView(adFlayCloseView: AdFlagCloseView?) {
        this.adFlayCloseView = adFlayCloseView
    }

    fun getAdFlayCloseView() = adFlayCloseView

    /**
     * Checks only whether the references are non-null, not whether the window is actually
     * displayed.
     */
    fun isShowing() = mPopupWindow != null || adFlayCloseView != null

    /**
     * Reflective path for low-version devices: the vendor class name is built from
     * DeviceUtils.EM_VENDOR, and the call goes to the popup being shown.
     */
    private fun setBlurEnabled(isEnable: Boolean, maskColor: Int) {
        // The class name is put together at runtime. Class.forName and getMethod throw if the
        // class or method is absent, and nothing here catches that.
        val vendorPopupWindowClass =
            Class.forName("${DeviceUtils.EM_VENDOR}" + ".android.widget.HwPopupWindow")
        val vendorPopupWindow = mPopupWindow
        val method = vendorPopupWindowClass.getMethod(
            "setBlurEnabled",
            Boolean::class.java,
            Int::class.java
        )
        method.invoke(vendorPopupWindow, isEnable, maskColor)
    }

    /**
     * Same reflective lookup as setBlurEnabled, but for the single-int setBlurStyle method on the
     * stored popup.
     */
    private fun setBlurStyle(positionDuplicateUI: Int) {
        val vendorPopupWindowClass =
            Class.forName("${DeviceUtils.EM_VENDOR}" + ".android.widget.HwPopupWindow")
        val vendorPopupWindow = mPopupWindow
        val method = vendorPopupWindowClass.getMethod("setBlurStyle", Int::class.java)
        method.invoke(vendorPopupWindow, positionDuplicateUI)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "RtlHardcoded", "InflateParams")
    fun showFeedBackPopUpWindow(
        context: Context,
        anchorView: View,
        data: DislikeAndReport,
        pos: Int,
        clientName: String = HiFeedManager.getClientName(),
        sceneCode: String = HiFeedManager.getSceneCode()
    ) {
        // Registered first, so each teardown path below must remove it again: chip click, change
        // listener, lifecycle destroy and hwPopupWindowDismiss.
        LiveEventBus.get("STATUS_BAR_CLICK_EVENT", String::class.java)
            .observeForever(mStatusBarClickObserver)

        // Inflated with no parent, so the root gets no layout params from a container; the popup's
        // own WRAP_CONTENT sizing applies instead.
        val popupWindowView =
            LayoutInflater.from(context).inflate(R.layout.hwpopupwindow_view, null, false) as
                CustomConstraintLayout
        val reasonschipgroup =
            popupWindowView.findViewById<View>(R.id.reasonschipgroup)
                as AutoNextLineLinearLayout
        // True only for a non-null empty list. For a null list the flag is false and reasonList is
        // null, so no chips are built at all.
        val reasonAnalyzeFlag = data.dislikeReasons?.isEmpty() == true
        val reasonList = if (reasonAnalyzeFlag) {
            getDefaultDislikeReasons(context)
        } else {
            data.dislikeReasons
        }
        Logger.i(TAG, "DebugLayout reasonList size is ${reasonList?.size}")

        // Low-version devices get the popup from VendorViewUtil and are later driven by
        // reflection; others get HwPopupWindow directly.
        val popupWindow: PopupWindow = if (DeviceUtils.isLowMagicVersion) {
            VendorViewUtil.newPopupWindow(popupWindowView)
        } else {
            HwPopupWindow(
                popupWindowView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Must happen before the blur calls, because the reflective helpers read mPopupWindow
        // rather than the local variable.
        mPopupWindow = popupWindow

        // If the host lifecycle is destroyed while the popup is up, this detaches the layout
        // listener, dismisses the window, clears the field and unregisters the status-bar
        // observer. It is attached only when context is a LifecycleOwner.
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                Logger.i(
                    TAG,
                    "showFeedBackPopUpWindow $context onDestroy, $popupWindow dismiss"
                )
                popupWindowView.setLayoutListener(null)
                popupWindow.dismiss()
                mPopupWindow = null
                val statusBarClickLiveData = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
                statusBarClickLiveData.removeObserver(mStatusBarClickObserver)
            }
        }

        (context as? LifecycleOwner)?.lifecycle?.addObserver(
            lifecycleObserver
        )
        // Reasons with a null name are skipped, so the chip count can be lower than the list size.
        reasonList?.forEach { reason ->
            reason.name?.apply {
                val fb = LayoutInflater.from(context)
                    .inflate(R.layout.item_feed_back, null, false) as TextView
                fb.text = this
                reasonschipgroup.addView(fb)
                fb.setOnClickListener { reasonChip ->
                    Logger.i(TAG, "DebugLayout onClick")
                    // A rapid second tap on a chip returns early, so the dislike is not posted or
                    // tracked twice.
                    val clickReasonIsDoubleClick = DoubleClickUtils.isDoubleClick(reasonChip)
                    if (clickReasonIsDoubleClick) {
                        Logger.i(
                            TAG,
                            "FeedBackHwPopupWindowManager reasonChip isDoubleClick"
                        )
                        return@setOnClickListener
                    }

                    // The item callback fires before any network call and does not wait for the
                    // server.
                    data.actionCallback(true)
                    // Picks from the default list are only reported locally and tracked; they are
                    // not posted.
                    if (!reasonAnalyzeFlag) {
                        postDislikeRequest(data, reason, clientName, sceneCode)
                    }
                    AdContextListManager.feedBack(
                        data.categoryId,
                        data.uniqueId,
                        reason.toFeedBack()
                    )
                    ToastUtils.showMessage(
                        context,
                        context.getString(R.string.feedback_toast)
                    )
                    // Cleanup runs only if the window is still showing; the lifecycle observer is
                    // detached either way.
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                        mPopupWindow = null
                        val statusBarClickLiveData = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
                        statusBarClickLiveData.removeObserver(mStatusBarClickObserver)
                    }
                    (context as? LifecycleOwner)?.lifecycle?.removeObserver(
                        lifecycleObserver
                    )
                    // Records the click with the chosen reason and the item's position pos.
                    TrackEventManager.trackEvent(
                        0,
                        "884701010004",
                        TrackEventManager.exposureData(data, "3", pos, reason)
                    )
                }
            }
        }

        // Holds the anchor's center in screen pixels. For an anchor at (100, 800) sized 200×60, it
        // ends up as (200, 830).
        val targetPosition = IntArray(2)

        anchorView.getLocationOnScreen(targetPosition)
        targetPosition[0] = targetPosition[0] + anchorView.width / DIVIDE_2
        targetPosition[1] = targetPosition[1] + anchorView.height / DIVIDE_2
        Logger.d(
            TAG,
            "anchorView targetPosition X:$${targetPosition[0]}" +
                ", Y:${targetPosition[1]}"
        )

        val screenHeight = context.getScreenHeight()
        val middleScreenHeight = screenHeight / DIVIDE_2
        Logger.d(
            TAG,
            "DebugLayout screenHeight:$screenHeight" +
                ", screenFragment:$middleScreenHeight"
        )

        // With a screen height of 2400 the middle is 1200, so a center y of 830 gives DOWN and
        // 1600 gives UP.
        val region = if (targetPosition[1] < middleScreenHeight) {
            POPUP_DIRECTION_DOWN
        } else {
            POPUP_DIRECTION_UP
        }

        // Touchable, focusable and outside-touchable together let the popup take input and react
        // to touches outside it.
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true // 设置PopupWindow可获得焦点
        popupWindow.isOutsideTouchable = true // 设置PopupWindow可触摸补充区域

        Logger.d(
            TAG,
            "isSupportRealTimeBlur ${BlurUtil.isSupportRealTimeBlur}"
        )
        // Blur is requested only on API level 34 or higher, and only when the device blur switch
        // is on; otherwise false is passed.
        val isOpen = Build.VERSION.SDK_INT >= U &&
            HnBlurSwitch.isDeviceBlurAbilityOn(context)
        if (DeviceUtils.isLowMagicVersion) {
            setBlurEnabled(isOpen, CORNER_SIZE)
        } else {
            (popupWindow as HwPopupWindow).setBlurEnabled(isOpen, CORNER_SIZE)
        }
        // The background drawable comes from the uikit spinner menu resources.
        popupWindow.setBackgroundDrawable(
            context.getDrawable(com.hihonor.uikit.hwspinner.R.drawable.hwspinner_menu_bg)
        )

        // The blur style value is 6 in dark mode and 2 otherwise.
        val positionDuplicateUI = if (isDarkMode()) {
            6
        } else {
            2
        }
        if (DeviceUtils.isLowMagicVersion) {
            setBlurStyle(positionDuplicateUI)
        } else {
            (popupWindow as HwPopupWindow).setBlurStyle(positionDuplicateUI)
        }
        // Setting 0 disables the window animation, so neither the rough first show nor the later
        // reposition animates.
        popupWindow.setAnimationStyle(0)
        // Example for UP: with a screen height of 2400, the first show is shifted up by 2400 / 3 =
        // 800 px.
        if (region == POPUP_DIRECTION_UP) {
            // 先向上偏移三分之一屏高展示，待布局测量完成后再重新定位
            popupWindow.showAsDropDown(
                anchorView,
                0,
                -(screenHeight / Y_DIVIDE),
                Gravity.NO_GRAVITY
            )
        } else {
            popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.NO_GRAVITY) // 默认展示在anchorView下方
        }
        // Reads PopupWindow's private mDecorView by reflection; any failure falls through to the
        // catch below.
        try {
            // popupWindow的mDecorView，popupWindow背景view
            val popupWindowDecorView = getObjectFiled(
                popupWindow,
                Class.forName("android.widget.PopupWindow"),
                "mDecorView"
            ) as? View
            // Fires after the content lays out; on a size change it dismisses the window and shows
            // it again at a position worked out from measured sizes.
            popupWindowView.setLayoutListener { isSizeChanged, _, _ ->
                Logger.i(TAG, "DebugLayout sizeChanged is $isSizeChanged")
                if (isSizeChanged && popupWindowDecorView != null) {
                    popupWindow.dismiss()

                    // For an Activity that is finishing or destroyed it stops after the dismiss. A
                    // context that is not an Activity always goes on to re-show.
                    val activityIsRunning = context is Activity &&
                        context.isFinishing.not() &&
                        context.isDestroyed.not()
                    if (context is Activity && activityIsRunning.not()) {
                        return@setLayoutListener
                    }

                    val achorHeightHalf = anchorView.measuredHeight / DIVIDE_2
                    val anchorWidthHalf = anchorView.measuredWidth / DIVIDE_2

                    val offsetX: Int
                    val offsetY: Int

                    val maxWidth: Int
                    val maxHeight: Int

                    maxWidth = popupWindowDecorView.measuredWidth
                    maxHeight = popupWindowDecorView.measuredHeight
                    // In RTL the left edge is set left of the anchor center; in LTR the right edge
                    // is set to the anchor's right side. Example LTR: 900 + 100 - 600 + 72 (24 dp
                    // at 3x) = 472.
                    offsetX = if (isRTL()) {
                        targetPosition[0] - anchorWidthHalf - popupWindowInnerPadding
                    } else {
                        targetPosition[0] + anchorWidthHalf - maxWidth + popupWindowInnerPadding
                    }
                    // Example at 3x, where the shadow is 30 px. DOWN: 830 + 30 - 30 = 830. UP:
                    // 1600 - 700 - 30 + 30 = 900, for a popup 700 px tall.
                    offsetY = if (region == POPUP_DIRECTION_DOWN) {
                        targetPosition[1] + achorHeightHalf - shadowDiffY
                    } else {
                        targetPosition[1] - maxHeight - achorHeightHalf + shadowDiffY
                    }

                    Logger.d(
                        TAG,
                        "DebugLayout popupWindowDecorView" +
                            " offX:$offsetX, offY:$offsetY" +
                            "with:$maxWidth height:$maxHeight"
                    )

                    // 以mDecorView测量后的尺寸修正窗口大小
                    popupWindow.height = maxHeight
                    // Fixes the window size to the decor view's measured size, so the second show
                    // does not fall back to WRAP_CONTENT.
                    popupWindow.width = maxWidth
                    // Coordinates are absolute with NO_GRAVITY; the anchor only supplies the
                    // window token.
                    popupWindow.showAtLocation(
                        anchorView,
                        Gravity.NO_GRAVITY,
                        offsetX,
                        offsetY
                    ) // 二次展示，定位展示效果
                }
            }

            // Hides the first, roughly placed window while the layout listener waits for measured
            // sizes.
            popupWindowDecorView?.visibility = View.INVISIBLE
        } catch (e: Throwable) {
            // On any failure it shows the popup shifted up by half the screen height, with no
            // later repositioning.
            Logger.e(TAG, e.toString())
            popupWindow.dismiss()
            popupWindow.showAsDropDown(anchorView, 0, -middleScreenHeight, Gravity.NO_GRAVITY)
        }

        // One-shot: the listener removes itself after the first callback, whether or not a dismiss
        // was requested.
        popupWindowView.setChangeListener { isDismissNeeded ->
            if (isDismissNeeded) {
                if (popupWindow.isShowing) {
                    Logger.d(TAG, "popupWindow isDismissNeeded")
                    popupWindow.dismiss()
                    mPopupWindow = null
                    val statusBarClickLiveData = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
                    statusBarClickLiveData.removeObserver(mStatusBarClickObserver)
                }
            } else {
                Logger.d(TAG, "isDismissNeeded is $isDismissNeeded")
            }
            popupWindowView.setChangeListener(null)
        }
    }

    companion object {
        private const val TAG = "FeedBackHwPopupWindowManager"
        private const val DIVIDE_2 = 2
        private const val CORNER_SIZE = 16
        /**
         * Minimum API level needed to turn blur on.
         */
        private const val U = 34

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: FeedBackHwPopupWindowManager? = null
        private const val POPUP_DIRECTION_UP = 0
        private const val POPUP_DIRECTION_DOWN = 1
        private const val Y_DIVIDE = 3

        /**
         * 24 dp in pixels, converted lazily with the global context; it widens the horizontal
         * offset.
         */
        private val popupWindowInnerPadding by lazy {
            serviceCoreGlobalContext.dp2px(24F)
        }

        /**
         * 10 dp in pixels, used to pull the popup toward the anchor vertically.
         */
        private val shadowDiffY by lazy {
            serviceCoreGlobalContext.dp2px(10F)
        }

        /**
         * Double-checked: the fast path reads instance without locking, and creation happens only
         * inside the lock.
         */
        fun getInstance(): FeedBackHwPopupWindowManager {
            return instance ?: synchronized(this) {
                instance ?: FeedBackHwPopupWindowManager().also { instance = it }
            }
        }
    }
}
