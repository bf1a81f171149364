package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.hihonor.search.R
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurCallBack

/**
 * Blur callback of a settings page's blur pattern: while the top blur is on, the page's toolbar is
 * see-through so the blur shows behind it; when it is off, the toolbar gets the card background.
 * kind tells the pages apart in the log.
 */
class BlurCallbackDispatcher(private val owner: Any?, private val kind: Int = 0) : HnBlurCallBack {

    private fun toolbar(): View? {
        val root = (owner as? ViewBinding)?.root ?: return null
        return findToolbar(root)
    }

    private fun findToolbar(view: View): View? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findToolbar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    override fun topBlurEnabled() {
        toolbar()?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun topBlurDisabled() {
        toolbar()?.let { it.setBackgroundColor(it.context.getColor(R.color.magic_color_bg_cardview)) }
    }

    override fun bottomBlurEnabled() {
        com.hihonor.search.utils.LogUtils.d("BlurCallback", "bottom blur on, page $kind")
    }

    override fun bottomBlurDisabled() {
        com.hihonor.search.utils.LogUtils.d("BlurCallback", "bottom blur off, page $kind")
    }
}
