package unnamed

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.WindowManager
import com.hihonor.servicecore.utils.FrameworkUtils

/**
 * Display helpers of the activities, used by their callers (BaseActivity, LocalItemView):
 * the side-region (cutout) mode of the window, the screen type/rotation callbacks and the
 * minimized navigation bar check. The vendor work is FrameworkUtils'.
 */
object DisplayUtil {

    /** Screen type (normal/ring) and rotation once the window's insets are known. */
    interface ScreenInitListener : FrameworkUtils.ScreenInitCallback

    /** Rotation of the window's display, handed on as onRotationChanged. */
    abstract class ScreenRotationListener : FrameworkUtils.ScreenRotationCallback {
        abstract fun onRotationChanged(rotation: Int)

        override fun onScreenRotationInit(rotation: Int) = onRotationChanged(rotation)
    }

    @JvmStatic
    fun applyDisplayCutoutMode(params: WindowManager.LayoutParams?, mode: Int) {
        FrameworkUtils.setDisplaySideMode(params, mode)
    }

    @JvmStatic
    fun registerScreenCallbacks(
        activity: Activity,
        initListener: ScreenInitListener,
        rotationListener: ScreenRotationListener
    ) {
        FrameworkUtils.initScreen(activity, initListener, rotationListener)
    }

    /** True when the navigation bar is minimized to the bottom edge ("navigationbar_is_min" set). */
    @JvmStatic
    fun isMagicUIMinBottom(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0) != 0
}
