package unnamed

import android.view.View

/**
 * Run after layout: asks the bound view (or a binding's root) to lay out again, so a list given its
 * adapter late is measured with the page.
 */
class ViewPostRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (target) {
            is View -> target.requestLayout()
            is androidx.databinding.ViewDataBinding -> target.root.requestLayout()
        }
    }
}
