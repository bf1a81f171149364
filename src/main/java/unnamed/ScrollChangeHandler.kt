/*
 * Routes one scroll listener to two behaviours chosen by kind. For 0, owner and target are treated
 * as an AiHeadAdapter and its RecyclerView; any other value hands the event to a new
 * ControllerScrollListener built with the same arguments. The casts throw if owner or target do
 * not match the kind.
 */
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.aiso.view.markdown.image.ImageTextFrameLayout
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurController
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView

class ScrollChangeHandler(
    private val owner: Any,
    private val target: View,
    private val kind: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, sx: Int, sy: Int, oldSx: Int, oldSy: Int) {
        when (kind) {
            0 -> {
                val adapter = owner as AiHeadAdapter
                val rv = target as RecyclerView
                val exposureHelper: RecyclerViewExposureHelper? = adapter.exposureHelper
                exposureHelper?.onScroll()
                // Looks four parents up; the scroll is reported for accessibility only when that
                // ancestor is an ImageTextFrameLayout.
                val imageTextFrameLayout = rv.parent.parent.parent.parent as? ImageTextFrameLayout
                // -1 表示宿主视图本身
                imageTextFrameLayout?.hoverHandler
                    ?.sendEventForVirtualView(-1, AccessibilityEvent.TYPE_VIEW_SCROLLED)
            }

            else -> {
                ControllerScrollListener(owner as HnBlurController, target as HwScrollbarView, kind)
                    .onScrollChange(v, sx, sy, oldSx, oldSy)
            }
        }
    }
}
