package unnamed

import androidx.fragment.app.Fragment

/**
 * An activity whose pages register with it while their views exist (HomeFragment registers in
 * onCreateView and unregisters in onDestroyView), so the activity's page events reach them.
 */
interface FragmentLifecycleHost {
    fun registerFragment(fragment: Fragment)

    fun unregisterFragment(fragment: Fragment)
}
