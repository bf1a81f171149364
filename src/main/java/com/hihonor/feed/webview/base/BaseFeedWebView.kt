package com.hihonor.feed.webview.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.servicecore.utils.Logger
import kotlin.math.abs
import kotlin.math.atan
import unnamed.WebViewKeyListener

/**
 * BaseWebView封装，使用JSBridge进行通信；
 *
 */
abstract class BaseFeedWebView<T : IBaseFeedJsCallback> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Compared against the absolute arctangent of dy/dx, so a move counts as horizontal when its
     * angle to the x axis is under this value.
     */
    companion object {
        /**
         * Horizontal swipe angle threshold: 30 degrees in radians
         */
        private const val FACTOR_9 = 0.5235988f

        private const val INVALID_POINTER = -1

        /** The web view's key listener (WebViewKeyListener): no key is consumed here. */
        @JvmStatic
        fun handleKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean = false
    }

    /**
     * The platform touch slop, so small movements do not pass the slop checks below.
     */
    private var mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var mLastMotionY: Int = 0
    private var startX = 0f
    private var startY = 0f
    /**
     * Only ever reset to false in this class; while true, every ACTION_MOVE is intercepted before
     * the pointer checks run.
     */
    var mIsBeingDragged = false
    private var mActivePointerId = INVALID_POINTER
    var isTouchDownAndMove = false

    var mIJSCallback: T? = null

    open val mTag: String = "BaseFeedWebView"
    open val pluginName: String = "HonorFeedJs"

    /**
     * Runs during the WebView constructor, before subclass properties are initialised, so an
     * overridden pluginName or mTag is still unset at this point.
     */
    init {
        onInit()
    }

    private fun onInit() {
        clearCache(true)
        FeedWebViewManager.initWebViewSettings(this, true)
        // Match parent width and wrap content height; reapplied in clear() so a reused view does
        // not keep a size from the previous page.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        settings.setGeolocationEnabled(false)
        setOnKeyListener(WebViewKeyListener())
        // The view registers itself, so every @JavascriptInterface method below is callable from
        // page script under pluginName.
        addJavascriptInterface(this, pluginName)
    }

    @SuppressLint("SensitiveBehaviorDetector")
    fun clear() {
        Logger.i(mTag, "clearWebView webView")
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // A fresh default client and a null chrome client detach the previous listeners before
        // about:blank loads, so its callbacks do not reach them.
        webViewClient = WebViewClient()
        webChromeClient = null
        stopLoading()
        stopNestedScroll()
        loadUrl("about:blank")
        clearHistory()
        clearAnimation()
        clearFormData()
        removeAllViews()
    }

    @JavascriptInterface
    fun onClickJump(url: String) {
        mIJSCallback?.onClickJump(url)
    }

    open fun setJsCallback(callback: T) {
        mIJSCallback = callback
    }

    @JavascriptInterface
    fun getWebColumnWidth(): Int {
        // Returns 0 when no callback is set yet, so the page always gets a number.
        val style = mIJSCallback?.getWebColumnWidth() ?: 0
        Logger.i(mTag, "getWebColumnWidth:$style")
        return style
    }

    @JavascriptInterface
    fun isNightMode(): Boolean {
        Logger.d(mTag, " call isNightMode:${isDarkMode()}")
        return isDarkMode()
    }

    override fun destroy() {
        // Removed before super.destroy(), which leaves the WebView unusable for later calls.
        removeJavascriptInterface(pluginName)
        super.destroy()
    }

    /**
     * Runs before the parent can intercept; a mostly horizontal move asks the parents not to take
     * the gesture so the page keeps its side swipe.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            startX = ev.x
            startY = ev.y
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val endX = ev.x
            val endY = ev.y
            // Added a gradient angle to solve the left- right slide conflict.
            val dx = endX - startX
            val dy = endY - startY
            // Skipping small dx also keeps dy / dx away from a division by zero.
            if (abs(dx) > mTouchSlop) {
                // Example: dx = 100 and dy = 40 give atan(0.4), about 0.38 rad, under 0.52, so the
                // parents are told not to intercept; dy = 100 gives about 0.79 rad and they may
                // intercept.
                val tan = abs(atan((dy / dx).toDouble()).toFloat())
                // the default horizontal sliding range 30
                if (tan < FACTOR_9) {
                    Logger.d(mTag, "dispatchTouchEvent requestDisallowInterceptTouchEvent")
                    requestDisallowInterceptTouchEvent(true)
                }
            }
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            // Clearing the disallow flag on up or cancel lets parents intercept the next gesture
            // again.
            startX = 0f
            startY = 0f
            requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun isInterceptEvent() = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        /*
         * This method JUST determines whether we want to intercept the motion.
         * If we return true, onMotionEvent will be called and we do the actual scrolling there.
         */

        /*
         * Shortcut the most recurring case: the user is in the dragging
         * state and he is moving his finger. We want to intercept this
         * motion.
         */
        val action = ev.action
        if (action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true
        }
        // Masking strips the pointer index bits, so secondary pointer actions fall through here
        // unchanged.
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                isTouchDownAndMove = true
                /*
                 * Locally do absolute value. mLastMotionY is set to the y value
                 * of the down event.
                 */
                val activePointerId = mActivePointerId
                // No down event was recorded for this gesture, so the current drag state is
                // returned unchanged.
                if (activePointerId == INVALID_POINTER) {
                    // If we don't have a valid id, the touch down wasn"t on
                    // the ScrollView. Leave the drag logic to the child.
                    return mIsBeingDragged
                }
                // The pointer may have been lifted since the down event; -1 means it is no longer
                // in this event.
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex == -1) {
                    Log.e(mTag, "Invalid pointerId=$activePointerId in onInterceptTouchEvent")
                    return mIsBeingDragged
                }
                val y = ev.getY(pointerIndex).toInt()
                val yDiff = abs(y - mLastMotionY)
                // Only updates the last Y past the slop; the result still depends only on
                // mIsBeingDragged.
                if (yDiff > mTouchSlop) {
                    mLastMotionY = y
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isTouchDownAndMove = false
                mIsBeingDragged = false
                mActivePointerId = INVALID_POINTER
            }
            MotionEvent.ACTION_DOWN -> {
                /*
                 * Remember location of down touch. ACTION_DOWN always refers to
                 * pointer index 0.
                 */
                isInterceptEvent()
                mLastMotionY = ev.y.toInt()
                // Index 0 is the first finger on ACTION_DOWN; its id is kept so later moves follow
                // that finger even if indices shift.
                mActivePointerId = ev.getPointerId(0)
                isTouchDownAndMove = true
            }
        }
        return mIsBeingDragged
    }
}
