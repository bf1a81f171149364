/*
 * Converts between dp, sp and px, reads screen and window sizes, and tells the launcher about the
 * search window mode. Every size query writes into the single shared screenSize Point and returns
 * fields from it. A failed query therefore returns whatever an earlier call stored, or 0 before
 * any call. Screen queries use maximum window metrics from API 30 (R) onward and the display's
 * real size before that. Window queries use current window metrics or the display's app size.
 * setScreenFlag caches the last flag so that the launcher is called only when the value changes.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.view.WindowMetrics
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.CompletableFuture

object ScreenUtils {

    /**
     * Starts at 0,0 and is overwritten in part or in whole by each size query.
     */
    val screenSize: Point by lazy { Point() }
    /**
     * The supplier starts on the common ForkJoin pool as soon as the object initializes.
     */
    var pointFuture: CompletableFuture<*> = CompletableFuture.supplyAsync(
        ThreadLocalFactory(0) as java.util.function.Supplier<Any?>
    )
    /**
     * The last value sent to the launcher; it starts null, so an initial setScreenFlag(null) sends
     * nothing.
     */
    private var screenFlag: Boolean? = null

    /** The launcher's search gesture version (ThreadLocalFactory 0 asks the launcher once per thread). */
    @JvmField
    val gestureVersion: ThreadLocal<Any?> = ThreadLocal.withInitial(ThreadLocalFactory(0) as java.util.function.Supplier<Any?>)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // Rounds half up for positive values: density 2.75 with 16 dp gives 44.0, plus 0.5 gives
        // 44.5, truncated to 44.
        return ((context.getResources().getDisplayMetrics().density * dp) + 0.5f).toInt()
    }

    /**
     * The Int and Float overloads below all delegate to dpToPx(Context, Float).
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    fun dpIntToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    /** The display size of context's resources (the window's display for an activity). */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(): Int {
        try {
            val systemService = AppContextHolder2.getAppContext().getSystemService(Context.WINDOW_SERVICE)
            val windowManager = systemService as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.getMaximumWindowMetrics()
                // Only y is updated on R and later, so x keeps whatever an earlier call left in
                // it.
                screenSize.y = metrics.getBounds().height()
            } else {
                windowManager.getDefaultDisplay().getRealSize(screenSize)
            }
        } catch (ignored: Throwable) {
            Result.failure<Unit>(ignored)
        }
        return screenSize.y
    }

    /**
     * The third field is 0 when height exceeds width and 1 otherwise, so 1080x2400 gives 0 and a
     * square screen gives 1.
     */
    fun getScreenSizeInfo(): ScreenSizeInfo {
        var i: Int
        try {
            val systemService = AppContextHolder2.getAppContext().getSystemService(Context.WINDOW_SERVICE)
            val windowManager = systemService as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.getMaximumWindowMetrics()
                screenSize.x = metrics.getBounds().width()
                screenSize.y = metrics.getBounds().height()
            } else {
                windowManager.getDefaultDisplay().getRealSize(screenSize)
            }
        } catch (ignored: Throwable) {
            Result.failure<Unit>(ignored)
        }
        
        if (screenSize.y > screenSize.x) {
            i = 0
        } else {
            i = 1
        }
        val x = screenSize.x
        val y = screenSize.y
        return ScreenSizeInfo(x, y, i)
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        try {
            val systemService = AppContextHolder2.getAppContext().getSystemService(Context.WINDOW_SERVICE)
            val windowManager = systemService as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.getMaximumWindowMetrics()
                screenSize.x = metrics.getBounds().width()
            } else {
                windowManager.getDefaultDisplay().getRealSize(screenSize)
            }
        } catch (ignored: Throwable) {
            Result.failure<Unit>(ignored)
        }
        return screenSize.x
    }

    /**
     * Current metrics follow the app window, so in split screen this returns the window's height
     * rather than the display's.
     */
    @JvmStatic
    fun getWindowHeight(context: Context): Int {
        try {
            val systemService = context.getSystemService(Context.WINDOW_SERVICE)
            val windowManager = systemService as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.getCurrentWindowMetrics()
                screenSize.y = metrics.getBounds().height()
            } else {
                windowManager.getDefaultDisplay().getSize(screenSize)
            }
        } catch (ignored: Throwable) {
            // Unlike the screen-size queries, window-size failures are logged.
            LogUtils.e("ContextExtend", "getWindowHeight", ignored)
        }
        return screenSize.y
    }

    @JvmStatic
    fun getWindowWidth(context: Context): Int {
        try {
            val systemService = context.getSystemService(Context.WINDOW_SERVICE)
            val windowManager = systemService as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.getCurrentWindowMetrics()
                screenSize.x = metrics.getBounds().width()
            } else {
                windowManager.getDefaultDisplay().getSize(screenSize)
            }
        } catch (ignored: Throwable) {
            LogUtils.e("ContextExtend", "getWindowWidth", ignored)
        }
        return screenSize.x
    }

    fun pxToDp(context: Context, px: Float): Int {
        // Density 2.75 with 44 px gives 16.0, plus 0.5 gives 16.5, truncated to 16.
        return ((px / context.getResources().getDisplayMetrics().density) + 0.5f).toInt()
    }

    /**
     * Returns 1 when height exceeds width and 2 otherwise, the same values as
     * Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE. It uses current window metrics
     * on R and later but the real display size before that.
     */
    fun getScreenOrientation(): Int {
        try {
            val systemService = AppContextHolder2.getAppContext().getSystemService(Context.WINDOW_SERVICE)
            val windowManager = systemService as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.getCurrentWindowMetrics()
                screenSize.x = metrics.getBounds().width()
                screenSize.y = metrics.getBounds().height()
            } else {
                windowManager.getDefaultDisplay().getRealSize(screenSize)
            }
        } catch (ignored: Throwable) {
            Result.failure<Unit>(ignored)
        }
        
        if (screenSize.y > screenSize.x) {
            return 1
        }
        return 2
    }

    @JvmStatic
    fun setScreenFlag(screenFlag: Boolean?) {
        // null and false count as different values here, so the sequence false then null makes two
        // launcher calls that both send false.
        if (ScreenUtils.screenFlag == screenFlag) {
            return
        }
        ScreenUtils.screenFlag = screenFlag
        setWindowModeToLauncher(screenFlag)
    }

    /**
     * Tells the launcher's search provider the window mode, with null sent as false (LazyValueFactory's
     * default kind calls this too). A call failure is logged and ignored.
     */
    @JvmStatic
    fun setWindowModeToLauncher(windowMode: Boolean?) {
        LogUtils.i("DisplayUtil", "setWindowModeToLauncher " + windowMode)
        try {
            val contentResolver = AppContextHolder2.getAppContext().contentResolver
            val bundle = Bundle()
            bundle.putBoolean("searchWindowMode", windowMode ?: false)
            contentResolver.call("com.hihonor.android.launcher.globalsearch.AllAppsProvider", "searchWindowMode", null, bundle)
        } catch (throwable: Throwable) {
            LogUtils.w("DisplayUtil", "call launcher error " + throwable.message)
        }
    }

    fun spToPx(context: Context, sp: Float): Int {
        // scaledDensity includes the user's font scale; a scale of 2.75 with 10 sp gives 27.5,
        // plus 0.5 gives 28.
        return ((context.getResources().getDisplayMetrics().scaledDensity * sp) + 0.5f).toInt()
    }
}
