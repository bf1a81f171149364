/*
 * Handles window insets by reporting the current display rotation and then classifying the screen
 * type through reflection. Afterwards it hands the insets to the view's default handling. The
 * class names come from owner, and the wrapper object is built from the activity's window
 * attributes. The safe insets of the wrapper's display side region decide the type sent to
 * screenInitCallback. Any failure during reflection is caught and reported as type 1.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.Surface.ROTATION_270
import android.view.Surface.ROTATION_90
import android.view.View
import android.view.WindowInsets

class ScreenInsetsListener(
    private val activity: Activity,
    private val screenRotationCallback: RotationCallback,
    private val owner: MagicCompactImpl,
    private val screenInitCallback: ScreenTypeCallback,
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        CompactLog.instance.logger.d("IMagicCompact", "refreshUI initScreen")

        @Suppress("DEPRECATION")
        val rotation = activity.windowManager.defaultDisplay.rotation
        // Rotation is reported before the reflective checks and does not depend on them, so it is
        // delivered even when they throw.
        screenRotationCallback.onScreenRotation(rotation)

        // 通过反射读取显示侧区的安全区域来判断屏幕类型
        try {
            val layoutParamsExClass = Class.forName(owner.getCLASS_NAME_LAYOUTPARAMSEX())
            val displaySideRegionClass =
                Class.forName(owner.getFrameworkInstance().displaySideRegionClassName())
            // If the wrapper comes back null, no screen type is reported for this pass.
            val layoutParamsEx = ObjectUtils.newInstance(layoutParamsExClass, activity.window.attributes)
            if (layoutParamsEx != null) {
                val getDisplaySideRegion =
                    layoutParamsExClass.getMethod("getDisplaySideRegion", WindowInsets::class.java)
                val displaySideRegion = getDisplaySideRegion.invoke(layoutParamsEx, windowInsets)
                if (displaySideRegion == null) {
                    screenInitCallback.logScreenType(1)
                } else {
                    val getSafeInsets = displaySideRegionClass.getMethod("getSafeInsets")
                    val rect = getSafeInsets.invoke(displaySideRegion) as Rect
                    // Landscape rotations report 1. Portrait reports 3 only when both the left and
                    // right safe insets are positive, and reports nothing otherwise.
                    if (rotation == ROTATION_90 || rotation == ROTATION_270) {
                        screenInitCallback.logScreenType(1)
                    } else if (rect.left > 0 && rect.right > 0) {
                        screenInitCallback.logScreenType(3)
                    }
                }
            }
        } catch (e: Throwable) {
            screenInitCallback.logScreenType(1)
            CompactLog.instance.logger.e("IMagicCompact", "initScreen", e)
        }
        return view.onApplyWindowInsets(windowInsets)
    }
}
