package unnamed

import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.FrameworkUtils

/**
 * The home activity's screen-rotation callback for the device's screen adaptation (DeviceHelperDelegate.initScreen,
 * beside SearchCallbackHub's screen-type callback): logs the rotation the screen starts in.
 */
class ScreenChangeCallback(private val activity: BaseActivity3) : FrameworkUtils.ScreenRotationCallback {
    override fun onScreenRotationInit(rotation: Int) {
        LogUtils.i("BaseActivity", "rotation=$rotation, ${activity.javaClass.simpleName}")
    }
}
