/*
 * Wires a web detail page's bottom nav bar and web view to touch, keyboard and click handling, all
 * set up in init. The context, binding and web view are held only through weak references, so
 * every use goes through nullable lookups. Each of the four nav buttons checks getNavStatus and a
 * click throttle, then broadcasts a web-click event on the LiveEventBus and hands the view to
 * navCallback. The web view gets a touch listener that records the press point without consuming
 * events, plus a JavaScript bridge bound to this owner. Callers set navCallback after construction
 * and call destroy when the page closes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import com.hihonor.search.R
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import java.lang.ref.WeakReference

class ClickHandlerOwner(
    bottomNavBarView: WebDetailBinding,
    context: Context,
    nestedScrollingView: SafeWebView?,
    enableInput: Boolean
) {
    /**
     * All three are weak so this owner never keeps the page alive; once one is collected, get()
     * returns null and each use below turns into a no-op through safe calls.
     */
    private val contextRef = WeakReference(context)
    private val navRef = WeakReference(bottomNavBarView)
    private val webRef = WeakReference(nestedScrollingView)
    /**
     * Receives the clicked nav button view; it runs only after the status and throttle checks
     * pass, and destroy clears it.
     */
    var navCallback: ((Any?) -> Unit)? = null
    /** Extra space between the notice view's error layout and the bottom bar (DispatchRunnable5 kind 5). */
    var extraOffset = 0

    /**
     * Resolved once at construction; the cast is to a non-null type, so a null service result
     * fails the cast there.
     */
    private val inputMethodManager = contextRef.get()?.getSystemService(Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    /**
     * Falls back to 0 when the context is no longer available.
     */
    private val bottomPadding = contextRef.get()?.resources?.getDimensionPixelSize(R.dimen.ui_24_dip)?:0
    // 是否启用输入功能
    private val enableInput: Boolean = enableInput
    /**
     * NULL_INSTANCE while the nav animation runs, ANY_INSTANCE when the nav bar (clNavView) is
     * visible, EMPTY_INSTANCE otherwise. Nav buttons act only on ANY_INSTANCE.
     */
    fun getNavStatus(): Status {
        // The running check comes first, so a visible bar that is still animating reports
        // NULL_INSTANCE and its buttons stay inert.
        val navStatus = if (DefaultInstanceHolder2.DEFAULT.animSetByBottomView?.isRunning == true) {
            Status.NULL_INSTANCE
        } else if (getNav()?.clNavView?.isVisible == true) {
            Status.ANY_INSTANCE
        } else {
            Status.EMPTY_INSTANCE
        }
        // Logged on every call, which includes every nav button tap.
        LogUtils.i(
            TAG,
            "BottomNavAnimatorHelper getNavStatus():$navStatus"
        )

        return navStatus
    }

    fun getNav(): WebDetailBinding? {
        // Null once the binding has been collected; every caller uses safe calls on the result.
        return navRef.get()
    }

    /** A page starts loading: its progress shows again from zero. */
    fun onLoadStart() {
        getNav()?.loadProgressBar?.apply {
            progress = 0
            visibility = View.VISIBLE
        }
    }

    /** The page is closing: the nav buttons drop their click listeners and the callback. */
    fun destroy() {
        getNav()?.let { nav -> listOf(nav.rlBack, nav.rlForward, nav.rlHome, nav.rlDownload).forEach { it.setOnClickListener(null) } }
        navCallback = null
    }

    fun hideInput() {
        // Any exception is logged rather than thrown, so callers need no error handling.
        runCatching {
            // The keyboard is hidden only when allowClick returns false for the search input; a
            // true result skips hiding.
            if (!ClickThrottle.allowClick(getNav()?.searchViewInput, false)) {
                val activity = contextRef.get() as? Activity
                // Uses the focused view's window token; with no focused view or no Activity
                // context nothing is hidden.
                activity?.currentFocus?.let { view ->
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }.onFailure {
            Log.e(TAG, "hideInput error", it)
        }
    }

    init {
        getNav()?.searchBlurView?.post {
        }


        // 触摸事件处理
        webRef.get()?.apply {
            // Created once per web view and captured by the touch listener, so their values
            // persist between events.
            val touchStartX = FloatHolder()
            val touchStartY = FloatHolder()
            val isInitialBackState = BooleanHolder()

            setOnTouchListener { _, event ->
                try {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touchStartX.value = event.x
                            touchStartY.value = event.y
                        }

                        MotionEvent.ACTION_MOVE -> {
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onTouchEvent error", e)
                }
                // Returning false leaves the touch unconsumed, so the web view still scrolls and
                // handles clicks normally.
                return@setOnTouchListener false
            }

            // Scripts in the page get an object named "Android" that wraps this owner.
            addJavascriptInterface(WebClickBridge(this@ClickHandlerOwner), "Android")
        }

        // Each nav button ignores taps unless the status is ANY_INSTANCE, then filters repeat
        // taps, then posts a web-click event carrying its own tag and hands the tap to navCallback.
        getNav()?.rlBack?.setOnClickListener {
            LogUtils.i(
                TAG,
                "BottomNavManager backButtonLayout click enen"
            )
            if(getNavStatus()!= Status.ANY_INSTANCE){
                LogUtils.i(
                    TAG,
                    "BottomNavManager backButtonLayout click enen 00"
                )
                return@setOnClickListener
            }
            // A true result from allowClick ends the handler, so neither the event nor the
            // callback follows for that tap.
            if (ClickThrottle.allowClick(it, false)) {
                return@setOnClickListener
            }
            LogUtils.i(
                    TAG,
                    "BottomNavManager backButtonLayout click enen 11"
                )
            // The event is posted before the callback, so bus listeners see the tap even when
            // navCallback is null.
            LiveEventBus.get(HnSearchEvent::class.java)
                .post(
                    HnSearchEvent(
                        HnSearchEventType.HN_SEARCH_EVENT_SO_WEB_CLICK,
                        JsonTag.BACK
                    )
                )
            navCallback?.invoke(it)
        }

        getNav()?.rlForward?.setOnClickListener {
            LogUtils.i(
                    TAG,
                    "BottomNavManager forwardLayout click enen"
                )
            if(getNavStatus()!= Status.ANY_INSTANCE){
                LogUtils.i(
                    TAG,
                    "BottomNavManager forwardLayout click enen 00"
                )
                return@setOnClickListener
            }
            if (ClickThrottle.allowClick(it, false)) {
                return@setOnClickListener
            }
            LogUtils.i(
                    TAG,
                    "BottomNavManager forwardLayout click enen 11"
                )
            LiveEventBus.get(HnSearchEvent::class.java)
                .post(
                    HnSearchEvent(
                        HnSearchEventType.HN_SEARCH_EVENT_SO_WEB_CLICK,
                        JsonTag.FORWARD
                    )
                )
            navCallback?.invoke(it)
        }
        getNav()?.rlHome?.setOnClickListener {
            LogUtils.i(
                    TAG,
                    "BottomNavManager homeLayout click enen"
                )
            if(getNavStatus()!= Status.ANY_INSTANCE){
                LogUtils.i(
                    TAG,
                    "BottomNavManager homeLayout click enen 00"
                )
                return@setOnClickListener
            }
            if (ClickThrottle.allowClick(it, false)) {
                return@setOnClickListener
            }
            LogUtils.i(
                    TAG,
                    "BottomNavManager homeLayout click enen 11"
                )
            LiveEventBus.get(HnSearchEvent::class.java)
                .post(
                    HnSearchEvent(
                        HnSearchEventType.HN_SEARCH_EVENT_SO_WEB_CLICK,
                        JsonTag.HOME
                    )
                )
            navCallback?.invoke(it)
        }
        getNav()?.rlDownload?.setOnClickListener {
            LogUtils.i(
                TAG,
                "BottomNavManager downloadLayout click enen"
            )
            if(getNavStatus()!= Status.ANY_INSTANCE){
                LogUtils.i(
                    TAG,
                    "BottomNavManager downloadLayout click enen 00"
                )
                return@setOnClickListener
            }
            if (ClickThrottle.allowClick(it, false)) {
                return@setOnClickListener
            }
            LogUtils.i(
                    TAG,
                    "BottomNavManager downloadLayout click enen 11"
                )
            LiveEventBus.get(HnSearchEvent::class.java)
                .post(
                    HnSearchEvent(
                        HnSearchEventType.HN_SEARCH_EVENT_SO_WEB_CLICK,
                        JsonTag.DOWNLOAD
                    )
                )
            navCallback?.invoke(it)
        }
        getNav()?.apply {
            // The empty listener makes the bar clickable, so taps on its background are consumed
            // here instead of reaching views beneath it.
            clNavView.setOnClickListener {

            }
        }
    }

    /**
     * The bottom bar's state for its buttons: NULL_INSTANCE while the bar animates, ANY_INSTANCE
     * when the nav bar with its buttons shows, EMPTY_INSTANCE otherwise.
     */
    enum class Status { NULL_INSTANCE, ANY_INSTANCE, EMPTY_INSTANCE }

    companion object {
        private const val TAG = "BottomNavManager"
    }

}
