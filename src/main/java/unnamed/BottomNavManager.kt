package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity

/**
 * The web detail page's bottom navigation bar (back, forward, home, download): each button's click
 * goes to [clickListener] (WebNavClickHandler), which tells them apart by view id.
 */
class BottomNavManager(
    private val binding: WebDetailBinding,
    private val activity: WebDetailActivity,
    private val webView: SafeWebView?,
    private val isYoyoAgent: Boolean,
) {
    var clickListener: ((View?) -> Unit)? = null

    private val buttons: List<View> = listOf(binding.rlBack, binding.rlForward, binding.rlHome, binding.rlDownload)

    init {
        buttons.forEach { button -> button.setOnClickListener { clickListener?.invoke(it) } }
    }

    /** A page starts loading: its progress shows again from zero. */
    fun onLoadStart() {
        binding.loadProgressBar.progress = 0
        binding.loadProgressBar.visibility = View.VISIBLE
    }

    fun destroy() {
        buttons.forEach { it.setOnClickListener(null) }
        clickListener = null
    }
}
