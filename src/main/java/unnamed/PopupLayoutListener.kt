package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * The "more" popup's layout listener (German locale only, whose longer labels wrap): after the
 * popup content's first real layout it takes the laid-out size as the popup size the box places
 * the popup by, then stops listening and shows the red dots again. Kind 0 is the search box's popup; the dot
 * and spacer views it is handed are the ones updateRedDotVisibility looks up.
 */
class PopupLayoutListener(
    private val popupView: View,
    scopeDotView: View?,
    settingDotView: View?,
    private val box: SearchBoxView,
    spaceView: View?,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (kind != 0 || popupView.width == 0) {
            return
        }
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        box.popupWidth = popupView.width
        box.popupHeight = popupView.height
        box.updateRedDotVisibility()
    }
}
