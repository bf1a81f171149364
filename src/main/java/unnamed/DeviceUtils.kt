package unnamed

import android.animation.ValueAnimator
import android.app.KeyguardManager
import android.content.Context

/**
 * Device state the home page reads beside DeviceUtil2: the keyguard, whether the system plays
 * animations, and the screen-type detection flags that HomeActivity resets when it is destroyed.
 */
object DeviceUtils {
    @JvmField
    var isInit = false

    @JvmField
    var foldChecked = false

    @JvmField
    var screenType = -1

    /** False when the system's animator duration scale is 0 (animations off). */
    @JvmStatic
    val animEnabled: Boolean
        get() = ValueAnimator.areAnimatorsEnabled()

    @JvmStatic
    fun isLocked(): Boolean {
        val keyguard = AppContextHolder2.getAppContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return keyguard?.isKeyguardLocked == true
    }
}
