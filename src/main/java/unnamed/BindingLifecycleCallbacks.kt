package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Drops the delegate's binding when the fragment's view is destroyed, so the next access binds
 * the new view.
 */
class BindingLifecycleCallbacks(
    private val fragment: Fragment,
    private val delegate: FragmentViewBindingDelegate<*>,
    private val fragmentManager: FragmentManager,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        if (f === fragment) {
            delegate.binding = null
        }
    }
}
