package unnamed

import android.view.View
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment

/**
 * The web tab's attach listeners by kind: 0 on its root view (the root's tree observer carries the
 * pre-draw exposure check while attached), 1 on its web view (the JS bridge's status follows the
 * view's attachment and the page is told).
 */
class WebTabAttachListener(
    private val fragment: WebTabFragment,
    private val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        if (kind == 0) {
            fragment.onRootAttachChanged(v, true)
        } else {
            fragment.getJsBridge().notifyWebViewStatus("onAttached", null, true)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (kind == 0) {
            fragment.onRootAttachChanged(v, false)
        } else {
            fragment.getJsBridge().notifyWebViewStatus("onDetached", null, false)
        }
    }
}
