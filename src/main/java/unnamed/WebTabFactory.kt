/*
 * Builds one of three objects for a WebTabFragment, chosen by kind. Kind 0 gives a WebViewTracker,
 * kind 1 gives the HomeViewModel2 from the binding root's context, and any other value gives a
 * WebTabObserver.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment

class WebTabFactory(
    val fragment: WebTabFragment,
    val kind: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        val __kind = kind
        return if (__kind == 0) {
            val webViewAvailable = fragment.isWebViewAvailable()
            WebViewTracker("webTab", fragment.getSubTpId(), webViewAvailable)
        } else if (__kind == 1) {
            // The binding root's context must be a ViewModelStoreOwner, or this cast throws.
            ViewModelProvider(
                fragment.getBinding().root.context as ViewModelStoreOwner).get(HomeViewModel2::class.java)
        } else {
            WebTabObserver(fragment, 2)
        }
    }
}
