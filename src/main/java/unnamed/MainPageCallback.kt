package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity

/**
 * Panel callbacks of the home page itself, registered by BaseActivity3 with the activity's other
 * panel callbacks. Kind 0 (HomeActivity.decorContainerMainController) keeps the home background
 * behind the panel: shown whenever the panel is attached. Kind 1
 * drops the entry source once the panel is dismissed, so the next entry reports its own source.
 */
class MainPageCallback(private val activity: HomeActivity, private val kind: Int) : SearchPanelCallbacks {
    override fun onAttach(pageTransition: PageTransition?) {
        if (kind == 0) activity.homeBackgroundView?.visibility = android.view.View.VISIBLE
    }

    override fun onDetach(pageTransition: PageTransition?) {
    }

    override fun onDismiss() {
        if (kind == 1) activity.resetFromSource(true)
    }

    override fun onRelease() {
    }
}
